package research.ch.cern.unicos.wizard.components;

import java.awt.event.ItemEvent;
import java.util.List;

import javax.swing.JCheckBox;

/**
 * The last box of a CheckBoxList: selecting or clearing it selects or clears the list's other
 * boxes.
 */
public class SelectAllCheckBox extends CheckBox {

    /**
     * Held as given, so later changes to the list take effect.
     */
    private final List<CheckBox> checkBoxes;

    public SelectAllCheckBox(final List<CheckBox> checkBoxes) {
        this.checkBoxes = checkBoxes;
    }

    @Override
    public void itemStateChanged(final ItemEvent e) {
        final boolean selected = ((JCheckBox) swingComponent).isSelected();
        for (CheckBox checkBox : checkBoxes) {
            ((JCheckBox) checkBox.swingComponent).setSelected(selected);
        }
        // The other boxes are set first, then this box's own change is handled like any
        // CheckBox's.
        super.itemStateChanged(e);
    }
}
