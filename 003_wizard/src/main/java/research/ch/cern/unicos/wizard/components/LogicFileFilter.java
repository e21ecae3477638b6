package research.ch.cern.unicos.wizard.components;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import research.ch.cern.unicos.wizard.utilities.IRendererVisitor;

/**
 * The filter of a LogicFileTable: a table of device types, of which the selected ones are the
 * types the LogicFileTable shows.
 */
public class LogicFileFilter extends Table implements ListSelectionListener {

    /**
     * Null until set; selection changes are ignored until then.
     */
    private LogicFileTable logicFileTable;

    @Override
    public void accept(final IRendererVisitor visitor) {
        visitor.render(this);
    }

    public void setLogicFileTable(final LogicFileTable table) {
        this.logicFileTable = table;
    }

    /**
     * Sets the device types to filter by.
     */
    public void setFilterObjects(final ArrayList<String> objects) {
        // The table's model must be a LogicFileFilterModel, or the cast fails.
        final LogicFileFilterModel model = (LogicFileFilterModel) ((JTable) swingComponent).getModel();
        model.setData(objects);
        model.fireTableDataChanged();
    }

    /**
     * The selected device types become the filter of the LogicFileTable.
     */
    @Override
    public void valueChanged(final ListSelectionEvent e) {
        // Skips intermediate events while a selection is being dragged, and does nothing before
        // the table is linked.
        if (e.getValueIsAdjusting() || logicFileTable == null) {
            return;
        }
        final JTable table = (JTable) swingComponent;
        // Keeps the types in row order and drops duplicate names.
        final Set<String> filteredObjects = new LinkedHashSet<String>();
        for (int row : table.getSelectedRows()) {
            filteredObjects.add(table.getModel().getValueAt(row, 0).toString());
        }
        // An empty selection passes an empty set, not null.
        logicFileTable.setFilteredObjects(filteredObjects);
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        // Other commands are ignored.
        if ("SelectAll".equals(e.getActionCommand())) {
            selectAll();
        }
    }
}
