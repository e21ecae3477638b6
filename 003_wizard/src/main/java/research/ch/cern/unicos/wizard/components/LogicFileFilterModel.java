package research.ch.cern.unicos.wizard.components;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

/**
 * LogicFileFilterModel class.
 * This class is used in the main section of the wizard to filter the Logic Objects class.
 *
 */
public class LogicFileFilterModel extends AbstractTableModel {

    private static final long serialVersionUID = -6630471794012113027L;
    /**
     * Every column returns the same row string, so adding a column repeats the filter value.
     */
    private String[] columnNames = { "Filter" }; //Add columns as needed
    private ArrayList<String> data = null;

    /*
     * (non-Javadoc)
     *
     * @see javax.swing.table.TableModel#getColumnCount()
     */
    public int getColumnCount() {
        return this.columnNames.length;
    }

    /*
     * (non-Javadoc)
     *
     * @see javax.swing.table.TableModel#getRowCount()
     */
    public int getRowCount() {
        // With no data set, the table is empty.
        if (this.data == null) {
            return 0;
        }

        return this.data.size();
    }

    /*
     * (non-Javadoc)
     *
     * @see javax.swing.table.AbstractTableModel#getColumnName(int)
     */
    public String getColumnName(int col) {

        if (col >= columnNames.length) {
            return "";
        }

        return columnNames[col];
    }

    /*
     * (non-Javadoc)
     *
     * @see javax.swing.table.TableModel#getValueAt(int, int)
     */
    public Object getValueAt(int rowIndex, int columnIndex) {

        // Rows or columns out of range give an empty string instead of an exception.
        if ((this.data == null) || (rowIndex >= this.data.size())
                || (columnIndex >= this.columnNames.length))
        {
            return "";
        }

        return this.data.get(rowIndex);
    }

    /**
     * @param data
     */
    public void setData(ArrayList<String> data) {
        // The list is kept by reference and no table change event is fired; callers refresh the
        // view themselves.
        this.data = data;
    }

}
