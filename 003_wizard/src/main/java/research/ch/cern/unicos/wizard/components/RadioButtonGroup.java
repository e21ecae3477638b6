package research.ch.cern.unicos.wizard.components;

import javax.swing.ButtonGroup;

/**
 * A group whose radio buttons exclude each other.
 */
public class RadioButtonGroup extends Group {

    /**
     * One ButtonGroup per group, made once, so its buttons exclude each other.
     */
    private final ButtonGroup buttonGroup = new ButtonGroup();

    public ButtonGroup getButtonGroup() {
        return buttonGroup;
    }
}
