/*
 * Shows a warning icon on a label and keeps a static registry of every attached instance, so other
 * code can find the icon for a plugin and application type and show or hide it. The icon image is
 * loaded once when the class loads. Each instance registers itself only when its Swing label is
 * attached, under a key built from its plugin id and application type. Lookup goes through
 * getIncompatibleSpecsIcon, and setVisible does nothing until a label has been attached.
 */
package research.ch.cern.unicos.wizard.components;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.logging.Level;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;

import org.springframework.core.io.ClassPathResource;

import research.ch.cern.unicos.userreport.UABLogger;
import research.ch.cern.unicos.userreport.UserReportGenerator;
import research.ch.cern.unicos.wizard.utilities.IRendererVisitor;

/**
 * Displays an icon when the specs file has been modified since the last generation and the output files may be incompatible.
 */
public class IncompatibleSpecsIcon extends Component {

    private String pluginId;
    private String applicationType = "";
    /**
     * Shared by all instances; it stays null if loading fails, and then the label is given no
     * image.
     */
    private static Icon icon;
    /**
     * Keys are the lowercased concatenation of pluginId and applicationType, and each value is the
     * last instance registered under that key.
     */
    private static Map<String, IncompatibleSpecsIcon> incompatibleSpecsIconMap;

    static
    {
        incompatibleSpecsIconMap=new HashMap<String,IncompatibleSpecsIcon>();

        //retrieve the icon
        try {
            icon = new ImageIcon(
                    new ClassPathResource("/research/ch/cern/unicos/wizard/icons/warning_small.png").getURL());

        } catch(MissingResourceException mre){
            // A missing resource only logs a warning, so the class still loads without an image.
            UABLogger.getLogger("UABLogger").log(Level.WARNING,
                    "Unable to load the Icon resource: " + mre.getKey(), UserReportGenerator.type.ACCESS);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public IncompatibleSpecsIcon() {
        pluginId = "";
        applicationType = "";
    }

    @Override
    public void accept(IRendererVisitor visitor) {
        visitor.render(this);
    }

    /**
     * @param id
     */
    public void setPluginId(String id) {
        this.pluginId = id;
    }

    /**
     * @return String
     */
    public String getPluginId() {
        return this.pluginId;
    }

    /**
     * @param applicationType
     */
    public void setApplicationType(String applicationType) {
        this.applicationType = applicationType;
    }

    /**
     * @return String
     */
    public String getApplicationType() {
        return this.applicationType;
    }

    /**
     * The identifier is lowercased before lookup, so it must be non-null and already combine
     * plugin id and application type. For example, "Foo" and "Bar" are stored under "foobar". The
     * method returns null when nothing is registered under that key.
     */
    public static IncompatibleSpecsIcon getIncompatibleSpecsIcon(String identifier)
    {
        if (IncompatibleSpecsIcon.incompatibleSpecsIconMap.containsKey(identifier.toLowerCase()))
        {
            return IncompatibleSpecsIcon.incompatibleSpecsIconMap.get(identifier.toLowerCase());
        }
        return null;
    }

    /**
     * The registry key is computed here from the current pluginId and applicationType. Both
     * setters must therefore run before this call, or the instance is stored under the wrong key.
     */
    public void setSwingComponent(JComponent label) {

        this.swingComponent = label;

        ((JLabel) this.swingComponent).setIcon(icon);

        ((JLabel) this.swingComponent).setToolTipText(
                "The specs file has been modified since the last generation and the output files may be incompatible.");


        //add the IncompatibleSpecsIcon to the IncompatibleSpecsIcon map to retrieve on the plugin components status change
        IncompatibleSpecsIcon.incompatibleSpecsIconMap.put(pluginId.toLowerCase()+applicationType.toLowerCase(), this);
    }

    public void setVisible(boolean value)
    {
        // Calls made before a label is attached are ignored.
        if (this.swingComponent == null)
        {
            return;
        }

        this.swingComponent.setVisible(value);
    }

}
