package research.ch.cern.unicos.templateshandling.unity;

/**
 * A device instance of the specs, as the logic generation lists it: its name, its device type
 * and the logic file generated for it.
 */
public class Device {

    /**
     * All three values are fixed at construction. A null is kept as given.
     */
    private final String name;
    private final String type;
    private final String logicFile;

    public Device(final String name, final String type, final String logicFile) {
        this.name = name;
        this.type = type;
        this.logicFile = logicFile;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    /**
     * The full path of the device's logic file.
     */
    public String getLogicFile() {
        return logicFile;
    }
}
