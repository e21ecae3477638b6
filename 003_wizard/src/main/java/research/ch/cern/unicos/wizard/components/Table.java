package research.ch.cern.unicos.wizard.components;

import javax.swing.JTable;

/**
 * Base of the components shown as a table.
 */
public abstract class Table extends Component {

    /**
     * Selects every row of the table.
     */
    public void selectAll() {
        ((JTable) swingComponent).selectAll();
    }
}
