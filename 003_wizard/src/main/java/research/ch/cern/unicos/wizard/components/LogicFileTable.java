/*
 * Drives a JTable of logic file rows whose model is a LogicFileTableModel. Model updates from
 * devices, device selections or filters clear the selection, repaint the table and write the new
 * row count into a separate text field. Each selection change passes the selected row indices to
 * the model as the sections to generate and tells the master table whether any section is
 * selected. Buttons trigger select all, opening the specs editor or reloading the master table. A
 * double click on the "Logic File" column opens that file.
 */
package research.ch.cern.unicos.wizard.components;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import research.ch.cern.unicos.templateshandling.unity.Device;
import research.ch.cern.unicos.wizard.utilities.IRendererVisitor;

/**
 * LogicFileTable component of a wizard page.
 */
public class LogicFileTable
        extends
        Table
        implements
        ListSelectionListener,
        MouseListener {


    /**
     * Receives the row count after each model update. It must be set before setSelectedDevices,
     * setDeviceVector or setFilteredObjects are called.
     */
    protected JTextField filteredObjectsComponent;
    protected LogicFileFilter filterTable;
    /**
     * Dereferenced without a null check in valueChanged and setSectionsToGenerate, so it must be
     * set before any selection event arrives.
     */
    protected MasterObjectTable masterTable;

    @Override
    public void accept(IRendererVisitor visitor) {
        visitor.render(this);
    }

    /**
     * @param textField
     */
    public void setFilteredObjectsComponent(JTextField textField) {
        this.filteredObjectsComponent = textField;
    }

    /**
     * @param selectedDevices
     */
    public void setSelectedDevices(int selectedDevices[]) {

        // Assumes swingComponent is already a JTable backed by a LogicFileTableModel; the cast
        // fails otherwise.
        LogicFileTableModel tableModel =
                (LogicFileTableModel) ((JTable) swingComponent).getModel();

        // The selection is cleared after this update because the old row indices no longer match
        // the rows the model now shows.
        tableModel.setSelectedDevices(selectedDevices);

        ((JTable) swingComponent).clearSelection();
        ((JTable) swingComponent).revalidate();
        ((JTable) swingComponent).repaint();

        // The shown count is the model's row count after the update. For example, 12 remaining
        // rows writes "12".
        Integer numObjects = new Integer(tableModel.getRowCount());

        this.filteredObjectsComponent.setText(numObjects.toString());
    }

    /**
     * @param vector
     */
    public void setDeviceVector(ArrayList<Device> vector) {

        LogicFileTableModel tableModel =
                (LogicFileTableModel) ((JTable) swingComponent).getModel();

        tableModel.setDeviceVector(vector);

        ((JTable) swingComponent).clearSelection();
        ((JTable) swingComponent).revalidate();
        ((JTable) swingComponent).repaint();

        Integer numObjects = new Integer(tableModel.getRowCount());

        this.filteredObjectsComponent.setText(numObjects.toString());
    }


    /**
     * Invoked when the table selection is changed.
     *
     * @param e
     */
    public void valueChanged(ListSelectionEvent e) {

        // Skips intermediate events while the user is still dragging, so the model is updated once
        // with the final selection.
        if (e.getValueIsAdjusting()) {
            return;
        }

        int []indices = ((JTable) swingComponent).getSelectedRows();

        LogicFileTableModel tableModel =
                (LogicFileTableModel) ((JTable) swingComponent).getModel();

        // An empty selection yields a zero-length array, so the model gets no sections and the
        // master table is told false.
        tableModel.setSectionsToGenerate(indices);
        this.getMasterTable().setSelectedSections(indices.length>0);

        // This only ever sets the data valid; deselecting every row does not reset validity here.
        if (indices!=null && indices.length>0)
        {
            this.setDataValid(true);
        }
    }

    /**
     * Re-reads the current selection and pushes it to the model and master table. Unlike
     * valueChanged, it does not check for adjusting events and leaves data validity alone.
     */
    public void setSectionsToGenerate()
    {
        int []indices = ((JTable) swingComponent).getSelectedRows();

        LogicFileTableModel tableModel =
                (LogicFileTableModel) ((JTable) swingComponent).getModel();

        tableModel.setSectionsToGenerate(indices);
        this.getMasterTable().setSelectedSections(indices.length>0);
    }

    /**
     * @param filteredObjects
     */
    public void setFilteredObjects(Set<String> filteredObjects) {

        // Called before the table exists, this does nothing and the row count text is not updated.
        if (this.swingComponent != null) {

            LogicFileTableModel tableModel =
                    (LogicFileTableModel) ((JTable) swingComponent).getModel();

            tableModel.setFilter(filteredObjects);

            ((JTable) swingComponent).clearSelection();
            ((JTable) swingComponent).revalidate();
            ((JTable) swingComponent).repaint();

            Integer numObjects = new Integer(tableModel.getRowCount());

            this.filteredObjectsComponent.setText(numObjects.toString());
        }

    }

    /**
     * @param tableFilter
     */
    public void setFilterTable(LogicFileFilter tableFilter) {
        this.filterTable = tableFilter;
        // Links both ways, so the filter can call back into this table.
        tableFilter.setLogicFileTable(this);
    }

    /**
     * @return LogicFileFilter
     */
    public LogicFileFilter getFilterTable() {
        return this.filterTable;
    }

    /**
     * @param table
     */
    public void setMasterTable(MasterObjectTable table) {
        this.masterTable = table;
    }

    /**
     * @return MasterObjectTable
     */
    public MasterObjectTable getMasterTable() {
        return this.masterTable;
    }

    private void editSpecsFile() {
        EditSpecsButton.editSpecsFile();
    }

    /*
     * (non-Javadoc)
     *
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    public void actionPerformed(ActionEvent e) {
        // Assumes every event comes from a JButton. Each branch matches on either the button's
        // text or its action command.
        JButton source = (JButton) e.getSource();

        if ("Select All".equals(source.getText())
                || "SelectAll".equals(e.getActionCommand())) {
            this.selectAll();
        } else if ("Edit Specs.".equals(source.getText())
                || "Edit Specs.".equals(e.getActionCommand())) {
            this.editSpecsFile();
        } else if ("Reload Specs.".equals(source.getText())
                || "Reload Specs.".equals(e.getActionCommand())) {
            if (this.masterTable != null) {
                // Reload is skipped when no master table has been linked.
                this.masterTable.loadData(true);
            }
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see java.awt.event.MouseListener#mouseClicked(java.awt.event.MouseEvent)
     */
    //The user is able to open the specified logic file when perform a double click on them
    public void mouseClicked(MouseEvent e) {

        // Only double clicks on an attached table are handled; single clicks do nothing.
        if ((e.getClickCount() == 2) && (this.swingComponent != null)) {

            Point p = e.getPoint();
            int rowIndex = ((JTable) this.swingComponent).rowAtPoint(p);
            int colIndex = ((JTable) this.swingComponent).columnAtPoint(p);

            LogicFileTableModel tableModel =
                (LogicFileTableModel) ((JTable) this.swingComponent).getModel();

            String columnName = tableModel.getColumnName(colIndex);

            // The column name is compared ignoring case, so a double click in any other column is
            // ignored.
            if (columnName.equalsIgnoreCase("Logic File")) {

                String filePath = tableModel.getLogicFileFullPath(rowIndex);
                File logicFile = new File(filePath);

                // A file missing from disk shows an error dialog and stops before anything is
                // launched.
                if (!logicFile.exists() || (logicFile.length()<0))
                {
                    JOptionPane.showMessageDialog(
                            null,
                            "The selected file doesn't exist in the file system: \n" + logicFile.getAbsolutePath(),
                            "File not found",
                            JOptionPane.ERROR_MESSAGE);

                    return;
                }

                try
                {
                      // Runs the Windows command interpreter's "start" on the file URI, so the
                      // operating system opens it with its associated application. If the launch
                      // fails, the IOException is only printed.
                      String [] commands = {"cmd","/c","start",logicFile.toURI().toString()};
                      Runtime.getRuntime().exec(commands);
                }
                catch(IOException ioe)
                {
                    ioe.printStackTrace();
                }
            }
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see java.awt.event.MouseListener#mouseEntered(java.awt.event.MouseEvent)
     */
    public void mouseEntered(MouseEvent e) {
    }

    /*
     * (non-Javadoc)
     *
     * @see java.awt.event.MouseListener#mouseExited(java.awt.event.MouseEvent)
     */
    public void mouseExited(MouseEvent e) {
    }

    /*
     * (non-Javadoc)
     *
     * @see java.awt.event.MouseListener#mousePressed(java.awt.event.MouseEvent)
     */
    public void mousePressed(MouseEvent e) {
    }

    /*
     * (non-Javadoc)
     *
     * @see java.awt.event.MouseListener#mouseReleased(java.awt.event.MouseEvent)
     */
    public void mouseReleased(MouseEvent e) {
    }


}
