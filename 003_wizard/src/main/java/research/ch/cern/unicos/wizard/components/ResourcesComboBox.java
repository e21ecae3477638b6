/*
 * Fills a combo box with the versions of the resources that ResourcesManager reports for a plug-in
 * id and version, and gives the chosen version as the component's data. loadResources casts and
 * clears the Swing component directly, so it must run after that component is set; each call
 * replaces the whole item list.
 */
package research.ch.cern.unicos.wizard.components;

import java.awt.event.ActionListener;

import javax.swing.JComboBox;

import research.ch.cern.unicos.resources.ResourcesManager;
import research.ch.cern.unicos.updates.registry.UabResource;
import research.ch.cern.unicos.wizard.utilities.IRendererVisitor;

/**
 * A combo box of the resource versions installed with a component, as the registry lists them.
 */
public class ResourcesComboBox extends Component {

    private String actionCommand;
    private String commandKey;

    @Override
    public void accept(final IRendererVisitor visitor) {
        visitor.render(this);
    }

    public String getActionCommand() {
        return actionCommand;
    }

    public void setActionCommand(final String actionCommand) {
        this.actionCommand = actionCommand;
    }

    public String getCommandKey() {
        return commandKey;
    }

    public void setCommandKey(final String commandKey) {
        this.commandKey = commandKey;
    }

    /**
     * Lists the versions of the resources installed with the component version.
     */
    public void loadResources(final String pluginId, final String version) {
        final JComboBox comboBox = (JComboBox) swingComponent;
        // Clearing first keeps versions from an earlier plug-in or version out of the list.
        comboBox.removeAllItems();
        for (UabResource resource : ResourcesManager.getInstance().getComponentResources(pluginId, version)) {
            comboBox.addItem(resource.getVersion());
        }
        // Validation runs after the items change so it sees the new selection.
        validateData();
    }

    /**
     * The selected version.
     */
    @Override
    protected Object getComponentData() {
        return ((JComboBox) swingComponent).getSelectedItem();
    }

    @Override
    public void addActionListener(final ActionListener listener) {
        // A listener is attached only once the Swing component exists; a call made earlier drops
        // the listener without notice.
        if (swingComponent != null) {
            ((JComboBox) swingComponent).addActionListener(listener);
        }
    }
}
