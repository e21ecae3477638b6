package research.ch.cern.unicos.wizard.components;

import java.awt.event.ItemEvent;

import javax.swing.JCheckBox;

/**
 * The last box of a CheckBoxList: selecting or clearing it selects or clears the list's other
 * boxes, which share its panel.
 */
public class SelectAllCheckBox extends CheckBox {

    @Override
    public void itemStateChanged(final ItemEvent e) {
        final boolean selected = ((JCheckBox) swingComponent).isSelected();
        for (java.awt.Component sibling : swingComponent.getParent().getComponents()) {
            if (sibling instanceof JCheckBox && sibling != swingComponent) {
                ((JCheckBox) sibling).setSelected(selected);
            }
        }
        super.itemStateChanged(e);
    }
}
