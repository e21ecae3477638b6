package research.ch.cern.unicos.wizard.components;

import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;

import research.ch.cern.unicos.wizard.utilities.IRendererVisitor;

/**
 * Class CheckBox (is a subclass of Component). <BR>
 * It represents a checkBox component with label and connection to the XML configuration file
 */
public class CheckBox extends Component implements ItemListener, PropertyChangeListener {    

    /**
     * Linked components for this checkbox
     */
    private List<Component> linkedComponents = null; // list of linked components
    /**
     * Mnemonic to select the checkbox
     */
    private int mnemonic = -1;

    /**
     * -1 means no mnemonic has been set.
     */
    public int getMnemonic() {
        return mnemonic;
    }

    public void setMnemonic(int mnemonic) {
        this.mnemonic = mnemonic;
    }

    /**
     * Constructs his class and sets the dimensions
     */
    public CheckBox() {
        // dimensions
        width = 29;
        // A checkbox needs less room than the Component default of 175 x 20.
        height = 23;
        // The list starts empty rather than null, so enabling linked components before
        // setLinkedComponents is called does nothing.
        linkedComponents = new ArrayList<Component>();
    }

    /**
     * Double dispatch: the visitor's CheckBox overload renders this component.
     */
    @Override
    public void accept(final IRendererVisitor visitor) {
        visitor.render(this);
    }

    /**
     * This method adds an ActionListener
     * @param listener the ActionListener
     */
    @Override
    public void addActionListener(final ActionListener listener) {
        // Does nothing until a renderer sets swingComponent. The cast requires swingComponent to
        // be a JCheckBox.
        if (swingComponent != null) {
            ((JCheckBox)swingComponent).addActionListener(listener);
        }
    }

    /**
     * This method removes an ActionListener
     * @param listener the ActionListener
     */
    public void removeDocumentListener(final ActionListener listener) {
        // This takes an ActionListener, so it overloads rather than overrides
        // Component.removeDocumentListener(DocumentListener), and it removes an action listener.
        if (swingComponent != null) {
            ((JCheckBox)swingComponent).removeActionListener(listener);
        }
    }

    /**
     * Get the state selected/not selected
     * @return the state selected/not selected
     */
    @Override
    protected Object getComponentData() {
        if (swingComponent != null) {
            // The selection state is autoboxed to Boolean. The result is null before rendering,
            // and validateData then stops early.
            return ((JCheckBox)swingComponent).isSelected();
        }
        else {
            return null;
        }
    }

    /**
     * This method sets the checkBox node value
     * @param value the checkbox node value
     */
    @Override
    protected void setNodeValue(final Object value) {
        // The string form is parsed: "true" in any case gives TRUE and anything else gives FALSE.
        // Unlike the base class, a Boolean is stored, not a string.
        Boolean booleanValue = new Boolean(value.toString());
        configMapper.setNodeValue(xPath, booleanValue);
    }

    /**
     * Event handler for a selection/deselection
     * @param e the ItemEvent
     */
    public void itemStateChanged(final ItemEvent e) {
        // Linked components are enabled or disabled to follow the new state before this checkbox
        // validates itself.
        boolean value = Boolean.parseBoolean(getComponentData().toString());
        setLinkedComponentsEnabled(value);
        validateData();
    }

    /**
     * Loads the corresponding node value into the checkBox
     */
    public void loadData() {
        // Even with no xPath, validation still runs, so dataValid gets set.
        if ((xPath == null) || (xPath.equals(""))) {
            validateData();
            return;
        }
        Object value = configMapper.getNodeValue(xPath);
        if ((value != null) && (swingComponent != null)) {
            // A node value of "TRUE" or "true" selects the box; any other value clears it.
            boolean selected = Boolean.parseBoolean(value.toString());
            ((JCheckBox)swingComponent).setSelected(selected);
            // Linked components follow the loaded state, as they do after a user click.
            setLinkedComponentsEnabled(selected);
        }
        validateData();
    }

    /**
     * Cleans the component (sets the selected state to false).
     */
    @Override
    public void clean() {
        // Only the GUI is reset here; the configuration node is not written and validation is not
        // run.
        if (swingComponent != null) {
            ((JCheckBox)swingComponent).setSelected(false);
            setLinkedComponentsEnabled(false);
        }
    }

    /**
     * Set the validation result. In case of a checkbox this method should do nothing.
     * @param validationResult the validation result
     */
    @Override
    protected void setValidationResult(final String validationResult) {
    }

    /**
     * Sets the linked components. They will be enabled/disabled in conjunction with the state of this component.
     * 
     * @param l the List of linked components.
     */
    public void setLinkedComponents(final List<Component> l) {
        // This replaces the list. Listeners registered on components of an earlier list stay
        // registered, and a null list throws in the loop below.
        linkedComponents = l;

        // register the enabled state listeners.
        for (Component c : linkedComponents) {
            // Each linked component's dataValid change calls propertyChange. A component passed in
            // twice is notified twice.
            c.addPropertyChangeListener("dataValid", this);
        }

    }

    /**
     * Gets the linked components.
     * 
     * @return the List of linked components.
     */
    public List<Component> getLinkedComponents() {
        return linkedComponents;
    }

    /**
     * Enables or disables the linked components.
     * @param value the value.
     */
    protected void setLinkedComponentsEnabled(final boolean value) {
        // A null or empty list leaves nothing to update.
        if (linkedComponents == null || linkedComponents.size() == 0) {
            return;
        }

        int size = linkedComponents.size();
        for (int i = 0; i < size; i++) {
            Component component = linkedComponents.get(i);
            if (component != null) {
                // The component is enabled or disabled first. A disabled component fails
                // canBeValidated, so validateData then marks it valid.
                component.setEnabled(value);
                component.validateData();
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    public void propertyChange(final PropertyChangeEvent evt) {
        String propertyName = evt.getPropertyName();
        Object propertyValue = evt.getNewValue();

        // Only dataValid changes matter here; every other property is ignored.
        if (propertyName == null || !propertyName.equals("dataValid")) {
            return;
        }

        // If the new value already equals this checkbox's state, the overall state cannot change.
        boolean value = ((Boolean)propertyValue).booleanValue();
        if (dataValid != null && dataValid.booleanValue() == value) {
            return;
        }

        // Since there are linked components, the new dataValid property should be
        // calculated by looking at the dataValid properties of all the
        // linked components. They all have to be TRUE for this property
        // to be TRUE too.
        if (dataValid != null && dataValid.booleanValue()) {
            // If this checkbox was valid and a linked value now differs, that value is false, so
            // the result is false without a scan.
            setDataValid(false); // ok we know if one changes the value the overall dataValid is set to false
            return;
        }

        // Otherwise this checkbox was invalid or unset and a linked one became valid, so every
        // linked component is rescanned.
        boolean dataValidNewValue = true;
        for (int i = 0; i < linkedComponents.size(); i++) {
            Component component = linkedComponents.get(i);

            // special case: if the component is an instance of RadioButton
            // make sure that at least one radio button is selected.
            if (component instanceof RadioButton) {
                // A radio button counts as valid only when its group has a selection, whether or
                // not it is enabled.
                ButtonGroup buttonGroup = ((RadioButton)component).getButtonGroup();
                if ((buttonGroup == null) || (buttonGroup.getSelection() == null)) {
                    dataValidNewValue = false;
                    break;
                }
            }

            // we need to check also if linked component is enabled or not! If disabled, its invalid data must not make this component invalid.
            else if (component.getEnabled() && (false == component.getDataValid())) {
                // The first enabled, invalid linked component settles the result.
                dataValidNewValue = false;
                break;
            }
        }

        // setDataValid fires its own dataValid event, so whatever listens to this checkbox is
        // notified in turn.
        setDataValid(dataValidNewValue);
    }

}
