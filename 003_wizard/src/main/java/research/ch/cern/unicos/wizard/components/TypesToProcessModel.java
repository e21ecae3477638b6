/*
 * Turns a list of devices into rows of device type and instance count, sorted by type name, for a
 * two-column table of strings. Each setDevices call rebuilds all the rows.
 */
package research.ch.cern.unicos.wizard.components;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.table.AbstractTableModel;

import research.ch.cern.unicos.templateshandling.unity.Device;

/**
 * The device types of a TypesToProcessTable with the number of instances of each.
 */
public class TypesToProcessModel extends AbstractTableModel {

    private static final long serialVersionUID = 8807347061305402911L;

    private final String[] columnNames = { "Device Type", "Instances" };
    private final List<String[]> rows = new ArrayList<String[]>();

    /**
     * Counts the devices of each type.
     */
    public void setDevices(final List<Device> devices) {
        // A TreeMap keeps the types in ascending name order, so the devices AI, DO, AI become the
        // rows AI 2 and DO 1.
        final Map<String, Integer> counts = new TreeMap<String, Integer>();
        for (Device device : devices) {
            final Integer count = counts.get(device.getType());
            // A type seen for the first time has no entry yet, so it starts at 1.
            counts.put(device.getType(), count == null ? 1 : count + 1);
        }
        rows.clear();
        for (Map.Entry<String, Integer> entry : counts.entrySet()) {
            rows.add(new String[] { entry.getKey(), entry.getValue().toString() });
        }
        fireTableDataChanged();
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
        // The column index picks from the two-element row array; any index other than 0 or 1
        // throws.
        return rows.get(rowIndex)[columnIndex];
    }
}
