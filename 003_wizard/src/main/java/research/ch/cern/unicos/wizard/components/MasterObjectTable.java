package research.ch.cern.unicos.wizard.components;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import research.ch.cern.unicos.parametershandling.AParameter;
import research.ch.cern.unicos.parametershandling.ParameterList;
import research.ch.cern.unicos.wizard.utilities.IRendererVisitor;

/**
 * The master objects to generate, bound to a parameter list of the configuration: each parameter
 * is a master object, and its value says whether it is selected. The table can only be used while
 * sections of the LogicFileTable are selected.
 */
public class MasterObjectTable extends Table implements ListSelectionListener {

    /**
     * Set while loadData selects rows, so valueChanged does not write back the selection being
     * read.
     */
    private boolean loading = false;

    @Override
    public void accept(final IRendererVisitor visitor) {
        visitor.render(this);
    }

    public void setSelectedSections(final boolean selectedSections) {
        swingComponent.setEnabled(selectedSections);
    }

    @Override
    public void loadData() {
        loadData(false);
    }

    /**
     * Reads the master objects and their selection from the configuration; without reload, a
     * table that already holds them is left as it is.
     */
    public void loadData(final boolean reload) {
        final JTable table = (JTable) swingComponent;
        final MasterObjectTableModel model = (MasterObjectTableModel) table.getModel();
        // Without an xPath there is no bound list; without reload, an already filled table keeps
        // the user's selection.
        if ((xPath == null) || (xPath.equals("")) || (!reload && model.getRowCount() > 0)) {
            return;
        }
        // The node at xPath must be a ParameterList of AParameter items.
        final List<?> items = ((ParameterList) configMapper.getNode(xPath)).getItems();
        final List<String> names = new ArrayList<String>();
        for (Object item : items) {
            names.add(((AParameter) item).getName());
        }
        loading = true;
        // Rows follow the order of the items, so row i below is item i.
        model.setMasterObjects(names);
        for (int row = 0; row < items.size(); row++) {
            // Only the value "true", in any case, selects the row.
            if (Boolean.parseBoolean(((AParameter) items.get(row)).getValue())) {
                table.addRowSelectionInterval(row, row);
            }
        }
        loading = false;
    }

    /**
     * Writes the selection to the configuration.
     */
    @Override
    public void valueChanged(final ListSelectionEvent e) {
        final JTable table = (JTable) swingComponent;
        if (loading || e.getValueIsAdjusting() || (xPath == null) || (xPath.equals(""))) {
            return;
        }
        // Writes every row, selected or not, so cleared rows are stored as false.
        for (int row = 0; row < table.getRowCount(); row++) {
            configMapper.setNodeValue(xPath + "/items[name='" + table.getValueAt(row, 0) + "']", table.isRowSelected(row));
        }
        // Any selection, even an empty one, counts as valid.
        setDataValid(true);
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        if ("SelectAll".equals(e.getActionCommand())) {
            selectAll();
        }
    }
}
