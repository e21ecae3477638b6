package research.ch.cern.unicos.wizard.components;

import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;

import research.ch.cern.unicos.wizard.utilities.IRendererVisitor;

/**
 * Class Select (is a subclass of Component). <BR>
 * It represents a combo box of options with label and connection to the XML configuration file.
 */
public class Select extends Component {

    /**
     * Starts empty; setOptionList replaces the list rather than copying it.
     */
    private List<String> optionList = new ArrayList<String>();
    private String actionCommand;
    private String commandKey;

    @Override
    public void accept(final IRendererVisitor visitor) {
        visitor.render(this);
    }

    public List<String> getOptionList() {
        return optionList;
    }

    public void setOptionList(final List<String> optionList) {
        this.optionList = optionList;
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
     * The selected option.
     */
    @Override
    protected Object getComponentData() {
        // Null when nothing is selected.
        return ((JComboBox) swingComponent).getSelectedItem();
    }

    /**
     * Selects the option equal to the value.
     */
    @Override
    public void setValue(final Object value) {
        ((JComboBox) swingComponent).setSelectedItem(value);
    }

    @Override
    public void addActionListener(final ActionListener listener) {
        // Listeners added before the swing component exists are dropped.
        if (swingComponent != null) {
            ((JComboBox) swingComponent).addActionListener(listener);
        }
    }

    /**
     * Selects the option stored in the configuration node.
     */
    @Override
    public void loadData() {
        // Leaves the selection as it is when the component is unbound or not yet built.
        if ((xPath == null) || (xPath.equals("")) || (swingComponent == null)) {
            return;
        }
        final String value = configMapper.getNodeValue(xPath);
        // A missing node value keeps the current selection; a non-editable JComboBox also ignores
        // a value that is not among its options.
        if (value != null) {
            ((JComboBox) swingComponent).setSelectedItem(value);
        }
    }
}
