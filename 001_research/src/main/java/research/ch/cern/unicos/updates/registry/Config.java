package research.ch.cern.unicos.updates.registry;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The bootstrap's settings kept in the registry.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "checkUpdates"
})
@XmlRootElement(name = "config")
public class Config {

    // A missing checkUpdates element leaves this false, so updates are checked only when the
    // registry says true.
    protected boolean checkUpdates;

    /**
     * Whether the bootstrap looks for updates when it shows the Launcher panel.
     */
    public boolean isCheckUpdates() {
        return checkUpdates;
    }

    public void setCheckUpdates(boolean value) {
        this.checkUpdates = value;
    }

}
