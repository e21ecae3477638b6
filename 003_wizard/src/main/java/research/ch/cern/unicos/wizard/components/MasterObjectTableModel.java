/*
 * Supplies one-column table data, one master object name per row, from a list that
 * setMasterObjects gives all at once.
 */
package research.ch.cern.unicos.wizard.components;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * The names of the master objects of a MasterObjectTable.
 */
public class MasterObjectTableModel extends AbstractTableModel {

    private static final long serialVersionUID = -4140719866052367722L;

    private List<String> masterObjects = new ArrayList<String>();

    public void setMasterObjects(final List<String> masterObjects) {
        // The list is kept by reference and the table is told that all rows changed; row i shows
        // element i.
        this.masterObjects = masterObjects;
        fireTableDataChanged();
    }

    @Override
    public int getRowCount() {
        return masterObjects.size();
    }

    @Override
    public int getColumnCount() {
        return 1;
    }

    @Override
    public String getColumnName(final int col) {
        return "Master Object";
    }

    @Override
    public Object getValueAt(final int rowIndex, final int columnIndex) {
        // The column index is ignored because the model has only one column.
        return masterObjects.get(rowIndex);
    }
}
