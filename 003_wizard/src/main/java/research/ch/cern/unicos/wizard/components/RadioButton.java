package research.ch.cern.unicos.wizard.components;

import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

import research.ch.cern.unicos.wizard.utilities.IRendererVisitor;

/**
 * Class RadioButton (is a subclass of Component). <BR>
 * It represents a radio button of a RadioButtonGroup; its action command is the value it stands
 * for, and its command key names the choice it belongs to.
 */
public class RadioButton extends Component {

    /**
     * Stays -1 until a mnemonic is set.
     */
    private int mnemonic = -1;
    private String actionCommand;
    private String commandKey;
    private ButtonGroup buttonGroup;

    @Override
    public void accept(final IRendererVisitor visitor) {
        visitor.render(this);
    }

    public int getMnemonic() {
        return mnemonic;
    }

    public void setMnemonic(final int mnemonic) {
        this.mnemonic = mnemonic;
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

    public ButtonGroup getButtonGroup() {
        return buttonGroup;
    }

    public void setButtonGroup(final ButtonGroup buttonGroup) {
        this.buttonGroup = buttonGroup;
    }

    /**
     * The value the button stands for when it is selected, otherwise nothing.
     */
    @Override
    protected Object getComponentData() {
        // A cleared button gives null, not its action command.
        return ((JRadioButton) swingComponent).isSelected() ? actionCommand : null;
    }

    @Override
    public void addActionListener(final ActionListener listener) {
        // A listener added before the swing component exists is dropped, not kept for later.
        if (swingComponent != null) {
            ((JRadioButton) swingComponent).addActionListener(listener);
        }
    }

    /**
     * Selects ("true") or clears the button.
     */
    @Override
    public void setValue(final Object value) {
        ((JRadioButton) swingComponent).setSelected(Boolean.parseBoolean(value.toString()));
        // Validates right after the change; any value other than "true" (in any case) clears the
        // button.
        validateData();
    }
}
