package research.ch.cern.unicos.wizard.components;

import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import research.ch.cern.unicos.wizard.utilities.IRendererVisitor;

/**
 * Class TextField (is a subclass of Component). <BR>
 * It represents a text field with label and connection to the XML configuration file; its value
 * is validated on every change.
 */
public class TextField extends Component implements DocumentListener {

    private boolean editable = true;
    private String commandKey;

    @Override
    public void accept(final IRendererVisitor visitor) {
        visitor.render(this);
    }

    public boolean getEditable() {
        return editable;
    }

    public void setEditable(final boolean editable) {
        this.editable = editable;
    }

    public String getCommandKey() {
        return commandKey;
    }

    public void setCommandKey(final String commandKey) {
        this.commandKey = commandKey;
    }

    /**
     * The text field is named by the command key and is the source of its document, so the
     * listeners of the document know which value changed.
     */
    @Override
    public void setSwingComponent(final JComponent component) {
        super.setSwingComponent(component);
        // A null command key leaves the field unnamed.
        component.setName(commandKey);
        ((JTextField) component).getDocument().putProperty("source", component);
    }

    @Override
    public void addDocumentListener(final DocumentListener listener) {
        // A listener added before the swing component exists is dropped.
        if (swingComponent != null) {
            ((JTextField) swingComponent).getDocument().addDocumentListener(listener);
        }
    }

    @Override
    public void setValue(final Object value) {
        ((JTextField) swingComponent).setText(value.toString());
    }

    /**
     * Every insertion, removal or attribute change revalidates, so the state follows each
     * keystroke.
     */
    @Override
    public void insertUpdate(final DocumentEvent e) {
        validateData();
    }

    @Override
    public void removeUpdate(final DocumentEvent e) {
        validateData();
    }

    @Override
    public void changedUpdate(final DocumentEvent e) {
        validateData();
    }
}
