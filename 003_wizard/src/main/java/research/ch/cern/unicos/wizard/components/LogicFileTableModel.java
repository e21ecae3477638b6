package research.ch.cern.unicos.wizard.components;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.swing.table.AbstractTableModel;

import research.ch.cern.unicos.templateshandling.unity.Device;

/**
 * The devices of a LogicFileTable: those of the device vector that the selected devices and the
 * filter of device types let through, with the logic file of each. The selected rows are the
 * sections to generate.
 */
public class LogicFileTableModel extends AbstractTableModel {

    private static final long serialVersionUID = 2966402212381045712L;

    private final String[] columnNames = { "Device", "Type", "Logic File" };
    private List<Device> devices = new ArrayList<Device>();
    /**
     * Null means every device of the vector is kept.
     */
    private int[] selectedDevices = null;
    /**
     * Null means no type filter; an empty set removes every row.
     */
    private Set<String> filter = null;
    private final List<Device> rows = new ArrayList<Device>();
    /**
     * Cleared on every update, since row positions change.
     */
    private final List<Device> sectionsToGenerate = new ArrayList<Device>();

    public void setDeviceVector(final ArrayList<Device> vector) {
        this.devices = vector;
        // A new vector drops the old positions, which may not fit it.
        this.selectedDevices = null;
        update();
    }

    /**
     * Keeps only the devices at these positions of the device vector.
     */
    public void setSelectedDevices(final int[] selectedDevices) {
        this.selectedDevices = selectedDevices;
        update();
    }

    /**
     * Keeps only the devices of these types.
     */
    public void setFilter(final Set<String> filter) {
        this.filter = filter;
        update();
    }

    private void update() {
        rows.clear();
        if (selectedDevices == null) {
            rows.addAll(devices);
        } else {
            // Each position must lie within the device vector, or get throws.
            for (int index : selectedDevices) {
                rows.add(devices.get(index));
            }
        }
        if (filter != null) {
            // Walks backwards so removals do not shift rows yet to be checked.
            for (int i = rows.size() - 1; i >= 0; i--) {
                if (!filter.contains(rows.get(i).getType())) {
                    rows.remove(i);
                }
            }
        }
        sectionsToGenerate.clear();
        fireTableDataChanged();
    }

    /**
     * Makes the devices of these rows the sections to generate.
     */
    public void setSectionsToGenerate(final int[] indices) {
        // Indices are rows of the filtered view, not positions in the device vector.
        sectionsToGenerate.clear();
        for (int index : indices) {
            sectionsToGenerate.add(rows.get(index));
        }
    }

    public List<Device> getSectionsToGenerate() {
        // Returns the live list, which the next update clears.
        return sectionsToGenerate;
    }

    public String getLogicFileFullPath(final int row) {
        return rows.get(row).getLogicFile();
    }

    @Override
    public int getRowCount() {
        return rows.size();
    }

    @Override
    public int getColumnCount() {
        return columnNames.length;
    }

    @Override
    public String getColumnName(final int col) {
        return columnNames[col];
    }

    @Override
    public Object getValueAt(final int rowIndex, final int columnIndex) {
        final Device device = rows.get(rowIndex);
        if (columnIndex == 0) {
            return device.getName();
        } else if (columnIndex == 1) {
            return device.getType();
        }
        // Any other column shows the logic file's name without its directory; for example,
        // dir/a.xml gives a.xml.
        return new File(device.getLogicFile()).getName();
    }
}
