/*
 * Shows the device types of a device list with their counts, and reacts to its own row selection
 * and to its Select all and Edit Specs. buttons.
 */
package research.ch.cern.unicos.wizard.components;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import research.ch.cern.unicos.templateshandling.unity.Device;
import research.ch.cern.unicos.wizard.utilities.IRendererVisitor;

/**
 * The device types to process, with the number of instances of each; the selected rows are the
 * types to process.
 */
public class TypesToProcessTable extends Table implements ListSelectionListener {

    @Override
    public void accept(final IRendererVisitor visitor) {
        visitor.render(this);
    }

    /**
     * The counting is done by the table's TypesToProcessModel, which must be the Swing table's
     * model or the cast fails.
     */
    public void setDeviceVector(final ArrayList<Device> devices) {
        ((TypesToProcessModel) ((JTable) swingComponent).getModel()).setDevices(devices);
    }

    @Override
    public void valueChanged(final ListSelectionEvent e) {
        // Data is marked valid only once a selection settles on at least one row; clearing the
        // selection does not mark it invalid here.
        if (!e.getValueIsAdjusting() && ((JTable) swingComponent).getSelectedRowCount() > 0) {
            setDataValid(true);
        }
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        if ("SelectAll".equals(e.getActionCommand())) {
            selectAll();
        } else if ("Edit Specs.".equals(e.getActionCommand())) {
            EditSpecsButton.editSpecsFile();
        }
    }
}
