package research.ch.cern.unicos.wizard.components;

import cern.fesa.tools.Config;
import cern.fesa.tools.common.core.validation.AttributeLocation;
import cern.fesa.tools.common.core.validation.ElementLocation;
import cern.fesa.tools.common.core.validation.XMLValidator;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.IOException;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentListener;

import org.springframework.core.io.ClassPathResource;
import org.springframework.core.io.Resource;

import research.ch.cern.unicos.core.CoreManager;
import research.ch.cern.unicos.plugins.interfaces.IPlugin;
import research.ch.cern.unicos.pluginsmanagement.IPluginsManagement;
import research.ch.cern.unicos.utilities.XMLConfigMapper;
import research.ch.cern.unicos.wizard.IWizard;
import research.ch.cern.unicos.wizard.utilities.IRendererVisitor;

/**
 * Class Component (is an abstract class). <br>
 * It represents a component with a label, connection to the XML configuration file and it defines its position in the grid.
 */
public abstract class Component implements ActionListener, ChangeListener {

    /**
     * component label
     */
    protected String label;
    /**
     * component XPath element
     */
    protected String xPath;
    /**
     * root of the XML nodes that have to be validated
     */
    protected String locationRoot;
    /**
     * XML element that has to be validated
     */
    protected String locationElement;
    /**
     * XML attribute that has to be validated
     */
    protected String locationAttribute;

    // The position of the component in the grid
    /**
     * width of the component
     */
    protected int width = 175;
    /**
     * height of the component
     */
    protected int height = 20;
    /**
     * x (column) Position of the component in the grid
     */
    protected int gridX = 0;
    /**
     * y (row) Position of the component in the grid
     */
    protected int gridY = 0;
    /**
     * The width of the component. It is used in case the component spans over more than 1 column.
     */
    protected int gridWidth = 1;
    /**
     * The height of the component. It is used in case the component spans over more than 1 row.
     */
    protected int gridHeight = 1;
    /**
     * A disabled component fails canBeValidated, so validateData marks it valid without checking.
     */
    private boolean enabled = true;

    /**
     * the swing component
     */
    protected JComponent swingComponent = null;
    /**
     * the label that displays the status icon of the validation result
     */
    protected JLabel validationLabel = null;
    /**
     * the label the associated the text to a component
     */
    protected JLabel textLabel = null;

    /**
     * These sizes are public fields and can also be read and written through the label getters and
     * setters.
     */
    public int labelWidth = 130;
    public int labelHeight = 20;

    /**
     * the horizontal alignment of the text inside the label
     */
    private int labelHorizontalAlignment = javax.swing.SwingConstants.RIGHT;

    /**
     * holds an old value of the nodes the component is connected to. May be used when setting node values.
     */
    protected Object oldValue;

    /**
     * schema to which validate he XML file
     */
    protected static Resource schema;

    /**
     * the XML configuration. It is static to avoid multiple instances in memory.
     */
    protected static volatile XMLConfigMapper configMapper;

    /**
     * tells whether the value in the wizard is valid or invalid
     */
    protected Boolean dataValid = null;

    /**
     * PropertyChangeSupport
     */
    private PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

    /**
     * Show validation result. Disabled by default.
     */
    protected static boolean showValidationResult;

    /**
     * Error icon definition.
     */
    static 
    {
        // This block runs before the later ERROR_ICON declaration. That declaration has no
        // initializer, so the value assigned here stands; adding "= null" to it would reset the
        // icon.
        try 
        {
            ERROR_ICON = new ImageIcon( new ClassPathResource("/research/ch/cern/unicos/wizard/icons/errorIcon.png").getURL() );
        } 
        catch (IOException e) 
        {
            // If the image cannot be found, ERROR_ICON stays null, and invalid entries then show
            // no icon.
            e.printStackTrace();
        }
    }

    /**
     * Error Icon. To be shown when the current entry is invalid.
     */
    public static Icon ERROR_ICON;

    /**
     * Validation message. If set this message will be shown as tooltip of the validation label instead of the validation result.
     */
    protected String validationMessage;
    
    /**
     * The main frame instance.
     */
    protected static JFrame wizardFrame;

    /**
     * Constructs a Component object and sets the wizard frame from the first loaded plugin.
     */
    public Component() {
        // Every component construction rereads the frame into the shared static field. If a plugin
        // list is present, its first plugin must be an IWizard; an empty list throws.
        IPluginsManagement pluginManagement = CoreManager.getIPluginsManagement();
        if (pluginManagement != null) {
            Vector<IPlugin> pluginsVector = pluginManagement.getPluginsVector();
            if (pluginsVector != null) {
                IWizard wizard = (IWizard)pluginsVector.get(0);
                wizardFrame = wizard.getWizardGUI().getFrame();
            }
        }
    }

    /**
     * This method must be overwritten and call the right render from IRendererVisitor interface
     * @param visitor the IRenderVisitor
     */
    public abstract void accept(final IRendererVisitor visitor) throws Exception;

    /**
     * To decide whether the component should mark is state in the GUI .
     * @param aValue if the state should be shown in the GUI.
     */
    public static void setShowValidationResult(boolean aValue) {
        // The flag is static, so it applies to every component, including ones already shown.
        showValidationResult = aValue;
    }

    /**
     * Gets the value. If the component should mark is state in the GUI returns true, false otherwise.
     * @return the value.
     */
    public static boolean getShowValidationResult() {
        return showValidationResult;
    }

    /**
     * Sets the schema to which the XML will be validated.
     * @param aSchema the schema
     */
    public static void setSchema(Resource aSchema) {
        // The schema is shared by all components; while it is null, canBeValidated returns false
        // for all of them.
        schema = aSchema;
    }

    /**
     * Sets the configMapper variable (should be synchronized).
     * 
     * @param config the XMLConfigMapper instance
     */
    public synchronized static void setConfigMapper(final XMLConfigMapper config) {
        // The field is volatile, so code that reads configMapper directly, without this lock,
        // still sees the latest mapper.
        configMapper = config;
    }

    /**
     * Gets the configMapper variable (should be synchronized).
     * 
     * @return the XMLConfigMapper instance
     */
    public synchronized static XMLConfigMapper getConfigMapper() {
        return configMapper;
    }

    /**
     * Gets the component label.
     * @return the component label
     */
    public String getLabel() {
        return label;
    }

    /**
     * Sets the component label.
     * @param label the component label
     */
    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Gets the component XPath.
     * @return XPath the component XPath
     */
    public String getXPath() {
        return xPath;
    }

    /**
     * Sets the path variable.
     * @param path XPath
     */
    public void setXPath(final String path) {
        xPath = path;
    }

    /**
     * Gets the root of the XML nodes that have to be validated.
     * @return the root of the XML nodes that have to be validated.
     */
    public String getLocationRoot() {
        return locationRoot;
    }

    /**
     * Sets the root of the XML nodes that have to be validated.
     * @param root the root of the XML nodes that have to be validated.
     */
    public void setLocationRoot(String root) {
        locationRoot = root;
    }

    /**
     * Gets the XML element that has to be validated.
     * @return the XML element that has to be validated.
     */
    public String getLocationElement() {
        return locationElement;
    }

    /**
     * Sets the XML element that has to be validated.
     * @param element the XML element that has to be validated.
     */
    public void setLocationElement(String element) {
        locationElement = element;
    }

    /**
     * Gets the XML element's attribute that has to be validated.
     * @return the XML element's attribute that has to be validated.
     */
    public String getLocationAttribute() {
        return locationAttribute;
    }

    /**
     * Sets the XML element's attribute that has to be validated.
     * @param attribute the XML element's attribute that has to be validated.
     */
    public void setLocationAttribute(String attribute) {
        locationAttribute = attribute;
    }

    /**
     * Gets the width of the component.
     * @return width the width of the component.
     */
    public int getWidth() {
        return width;
    }

    /**
     * Sets the width of the component.
     * @param width the width of the component.
     */
    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * Gets the height of the component.
     * @return height the height of the component.
     */
    public int getHeight() {
        return height;
    }

    /**
     * Sets the height of the component.
     * @param height the height of the component.
     */
    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Gets the x (column) position of the component in the grid.
     * @return x the x (column) position of the component in the grid.
     */
    public int getGridX() {
        return gridX;
    }

    /**
     * Sets the x (column) position of the component in the grid.
     * @param x the x (column) position of the component in the grid.
     */
    public void setGridX(int x) {
        gridX = x;
    }

    /**
     * Gets the width (in columns) of the component in the grid.
     * @return the width (in columns) of the component in the grid.
     */
    public int getGridWidth() {
        return gridWidth;
    }

    /**
     * Sets the width (in columns) of the component in the grid.
     * @param aWidth the width (in columns) of the component in the grid.
     */
    public void setGridWidth(int aWidth) {
        this.gridWidth = aWidth;
    }

    /**
     * Gets the height (in rows) of the component in the grid.
     * @return the height (in rows) of the component in the grid.
     */
    public int getGridHeight() {
        return gridHeight;
    }

    /**
     * Sets the height (in rows) of the component in the grid.
     * @param aHeight the height (in rows) of the component in the grid.
     */
    public void setGridHeight(int aHeight) {
        this.gridHeight = aHeight;
    }

    /**
     * Gets the y (row) position of the component in the grid.
     * @return the y (row) position of the component in the grid.
     */
    public int getGridY() {
        return gridY;
    }

    /**
     * Sets the y (row) position of the component in the grid.
     * @param y the y (row) position of the component in the grid.
     */
    public void setGridY(int y) {
        gridY = y;
    }

    /**
     * Gets the swingComponent variable.
     * 
     * @return swingComponent swingComponent
     */
    public JComponent getSwingComponent() {
        return swingComponent;
    }

    /**
     * Sets the swingComponent variable.
     * 
     * @param component swingComponent
     */
    public void setSwingComponent(JComponent component) {
        swingComponent = component;
    }

    /**
     * Sets the validationLabel variable.
     * @param component validationLabel
     */
    public void setValidationLabel(JLabel component) {
        validationLabel = component;
    }

    /**
     * Gets the validationLabel variable.
     * @return validationLabel validationLabel
     */
    public JLabel getValidationLabel() {
        return validationLabel;
    }

    /**
     * Sets the textLabel variable.
     * 
     * @param component textLabel
     */
    public void setTextLabel(JLabel component) {
        textLabel = component;
    }

    /**
     * Gets the textLabel variable.
     * @return textLabel
     */
    public JLabel getTextLabel() {
        return textLabel;
    }

    /**
     * Sets the width of the textLabel.
     * @param aValue the width value
     */
    public void setLabelWidth(final int aValue) {
        this.labelWidth = aValue;
    }

    /**
     * Gets the width of the textLabel.
     * @return the width value
     */
    public int getLabelWidth() {
        return this.labelWidth;
    }

    /**
     * Sets the height of the textLabel.
     * @param aValue the height value
     */
    public void setLabelHeight(final int aValue) {
        this.labelHeight = aValue;
    }

    /**
     * Gets the height of the textLabel.
     * @return the height value
     */
    public int getLabelHeight() {
        return this.labelHeight;
    }

    /**
     * Sets the enabled variable. This method should be overwritten for components which need special behaviour.
     * 
     * @param value the enabled value
     */
    public void setEnabled(final boolean value) {
        // The flag is stored first, so canBeValidated sees the new state even if a Swing call
        // below throws.
        enabled = value;

        // some components have a text label (JLabel) associated too
        if (textLabel != null) {
            textLabel.setEnabled(value);
        }

        // set the enabled state for the associated component
        if (swingComponent != null) {
            swingComponent.setEnabled(value);
        }

        // clear old value
        if (false == enabled) {
            // Clearing oldValue means that after re-enabling, the same value is validated again
            // instead of being skipped as a repeat.
            oldValue = null;
        }
    }

    /**
     * Gets the enabled variable.
     * 
     * @return enabled the enabled value
     */
    public boolean getEnabled() {
        return enabled;
    }

    /**
     * Returns the component's data The children component should overwrite this method according its specifications.
     * 
     * @return the data
     */
    protected Object getComponentData() {
        // By default the Swing component is cast to JTextField. Subclasses with other Swing types
        // must override this method.
        return ((JTextField)swingComponent).getText();
    }

    /**
     * Gets the component description from the XML configuration according the xPath.
     * @return the description
     */
    public String getComponentDescription() {
        // An empty string is returned when there is no mapper or no xPath.
        String description = "";
        if ((configMapper != null) && (xPath != null)) {
            description = configMapper.getNodeDescription(xPath);
        }
        return description;
    }

    /**
     * Loads the corresponding node (according the path) value into the simple text-field.
     * 
     */
    public void loadData() {
        // Unlike CheckBox.loadData, an empty xPath returns here without validating.
        if ((xPath == null) || (xPath.equals(""))) {
            return;
        }

        Object value = configMapper.getNodeValue(xPath);
        if ((value != null) && (swingComponent != null)) {

            if (value.equals("")) {
                // need to set a space character for descriptions texts ... to get visible!.
                ((JTextField)swingComponent).setText(" ");
            }
            ((JTextField)swingComponent).setText(value.toString());
        }
    }

    /**
     * Cleans the simple text-field.
     */
    public void clean() {
        if (swingComponent != null) {
            ((JTextField)swingComponent).setText("");
        }
    }

    /**
     * Set the listener for the component. It calls the validateData method.
     * 
     * @param e the ActionEvent instance
     */
    public void actionPerformed(final ActionEvent e) {
        // Any action event, such as Enter in the text field, triggers revalidation.
        validateData();
    }

    /**
     * Gets the dataValid variable.
     * 
     * @return dataValid
     */
    public boolean getDataValid() {
        // A component that has never been validated reads as invalid.
        if (dataValid == null) {
            return false;
        }

        return dataValid;
    }

    /**
     * This method adds an ActionListener.
     * 
     * @param listener the ActionListener
     */
    public void addActionListener(final ActionListener listener) {
        if (swingComponent != null) {
            ((JTextField)swingComponent).addActionListener(listener);
        }
    }

    /**
     * This method removes an ActionListener.
     * 
     * @param listener the ActionListener
     */
    public void removeActionListener(final ActionListener listener) {
        if (swingComponent != null) {
            ((JTextField)swingComponent).removeActionListener(listener);
        }
    }

    /**
     * This method adds an DocumentListener. The works for JTextComponents components only, that's why this method has to be overwritten to provide a specific implementation.
     * 
     * @param l the DocumentListener
     */
    public void addDocumentListener(final DocumentListener l) {
    }

    /**
     * This method removes an DocumentListener. The works for JTextComponents components only, that's why this method has to be overwritten to provide a specific implementation.
     * 
     * @param l the DocumentListener
     */
    public void removeDocumentListener(final DocumentListener l) {
    }

    /**
     * Test that locationRoot, locationElement and schema variables were initialized.
     * 
     * @return true if yes, false otherwise
     */
    protected boolean canBeValidated() {
        // Disabled components are never checked against the schema.
        if (false == enabled) {
            return false;
        }

        if ((locationRoot == null) || (locationRoot.equals("")) || (locationElement == null) || (locationElement.equals("")) || (schema == null) || (schema.equals(""))) {
            return false;
        }
                
        return true;
    }

    /**
     * The method validates the data introduced in the simple text-field. It is called when the panel is closed, or when an event occurs on the component (keys pressed, a menu item is
     * selected, etc.), or when the user presses the "Next" button. If the data introduced is valid, the value of the according node in the DOM object is set.
     * 
     */
    public void validateData() {
        String validationResult = "";

        // no validation performed, set data as valid
        if (!canBeValidated()) {
            // A component that cannot be validated is reported valid and shown without an error
            // mark.
            setDataValid(true);
            setValidationResult("");
            return;
        }
        
        try {
            Object value = getComponentData();
            // No data (nothing rendered yet) leaves dataValid unchanged.
            if (value == null) {
                return;
            }

            // prevents call twice for the same event.
            if (value.equals(oldValue)) {
                // A repeat of the last checked value returns early and keeps the previous
                // dataValid.
                return;
            }

            // With no attribute set, the whole element is validated; otherwise only the attribute
            // is.
            if ((locationAttribute == null) || (locationAttribute.equals(""))) {
                ElementLocation location = new ElementLocation(locationRoot, locationElement);
                validationResult = XMLValidator.validateElement(location, schema.getURI().toString(), value.toString(), new Config());

            } else {
                AttributeLocation location = new AttributeLocation(locationRoot, locationElement, locationAttribute);
                validationResult = XMLValidator.validateAttribute(location, schema.getURI().toString(), value.toString(), new Config());
            }

            // set the validation Result in the GUI
            setValidationResult(validationResult);

            if (validationResult.length() == 0) {
                // Only values that pass validation are written to the configuration.
                setNodeValue(value);
            }
            // oldValue is updated for invalid values too, so the same invalid value is not checked
            // again until it changes.
            oldValue = value;

        } catch (Exception ex) {
            // A value that could not be checked is marked invalid, with the exception as its
            // result.
            ex.printStackTrace();
            validationResult = String.valueOf(ex.getMessage());
            setValidationResult(validationResult);
        }
        
        // An empty result means valid. For example, a schema error message of any length marks the
        // component invalid.
        setDataValid(validationResult.length() == 0);
    }

    /**
     * This method sets the node value according the configMapper and the xPath variable.
     * 
     * @param value value
     */
    protected void setNodeValue(Object value) {
        // Without a mapper or a non-empty xPath, nothing is written.
        if ((configMapper != null) && (xPath != null) && (xPath.length() > 0)) {
            configMapper.setNodeValue(xPath, value.toString());
        }
    }

    /**
     * Set the validation result in the interface according to
     * the value set in showValidationResult variable.
     * 
     * @param validationResult the validation result
     */
    protected void setValidationResult(final String validationResult) {
        // the show result feature is disabled. Set layout of the component as valid.
        if (false == getShowValidationResult()) {
            // When results are hidden, the component always gets the normal border, whatever the
            // result.
            if (swingComponent != null) {
                javax.swing.border.Border emptyBorder = BorderFactory.createEmptyBorder(2,2,2,2);
                swingComponent.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(new Color(127, 157, 185)), emptyBorder));
            }

            if (validationLabel != null) {
                validationLabel.setIcon(null);
            }

            return;
        }

        // Without a validation label, the border is left as it was.
        if (validationLabel == null) {
            return;
        }

        if (validationResult.length() != 0) {
            javax.swing.border.Border emptyBorder = BorderFactory.createEmptyBorder(2,2,2,2);
            swingComponent.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.red), emptyBorder));
            validationLabel.setIcon(ERROR_ICON);
            validationLabel.setVisible(true);
            // set validationMessage if exists.
            if(validationMessage == null || validationMessage.equals("")){
                validationLabel.setToolTipText(validationResult);
            }else{
                validationLabel.setToolTipText(validationMessage);
            }
        } else {
            javax.swing.border.Border emptyBorder = BorderFactory.createEmptyBorder(2,2,2,2);
            swingComponent.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(new Color(127, 157, 185)), emptyBorder));
            validationLabel.setIcon(null);
        }
    }

    /**
     * Sets the component value.
     * 
     * @param aValue the value to be set
     * @throws Exception the exception
     */
    public void setValue(Object aValue) throws Exception {
    }

    /**
     * Sets the dataValid flag. Notifies all listeners of the change. The listeners are added via addPropertyChange(...) method.
     * 
     * @param newValue the new enabled value.
     * @see addPropertyChangeListener
     */
    public void setDataValid(boolean newValue) {
        // An event is fired only on a real change. The first call, from null, fires with the
        // opposite value as the old value.
        if ((dataValid == null) || (dataValid.booleanValue() != newValue)) {
            dataValid = new Boolean(newValue);
            firePropertyChange("dataValid", !newValue, newValue);
        }
    }

    /**
     * {@inheritDoc}
     */
    public void stateChanged(final javax.swing.event.ChangeEvent e) {
    }

    /**
     * Adds a PropertyChangeListener to the listener list for the specified property.
     * 
     * @param propertyName one of the property names listed above
     * @param listener to be added
     */
    public void addPropertyChangeListener(final String propertyName,final PropertyChangeListener listener) {
        // Listeners are registered per property name, for example "dataValid", which CheckBox
        // uses.
        propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
    }

    /**
     * Removes a PropertyChangeListener for a specific property.
     *
     * @param propertyName one of the property names listed above
     * @param listener to be removed
     */
    public void removePropertyChangeListener(final String propertyName,final PropertyChangeListener listener) {
        propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
    }

    /**
     * Fire property change
     * @param propertyName property name
     * @param oldValue old value
     * @param newValue new value
     */
    protected void firePropertyChange(final String propertyName, final Object oldValue, final Object newValue) {
        propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
    }
    
    /**
     * Gets the value of the horizontal label alignment property.
     * @return One of the following constants:
     * <ul>
     * <li>SwingConstants.LEFT,</ul>
     * <li>SwingConstants.CENTER,</ul>
     * <li>SwingConstants.RIGHT (default),</ul>
     * <li>SwingConstants.LEADING,</ul>
     * <li>SwingConstants.TRAILING.</ul>
     */
    public int getLabelHorizontalAlignment() {
        return labelHorizontalAlignment;
    }
    
    /**
     * Sets the horizontal position of the text relative to the label.
     * @param labelHorizontalAlignment One of the following constants:
     * <ul>
     * <li>SwingConstants.LEFT,</ul>
     * <li>SwingConstants.CENTER,</ul>
     * <li>SwingConstants.RIGHT (default),</ul>
     * <li>SwingConstants.LEADING,</ul>
     * <li>SwingConstants.TRAILING.</ul>
     */
    public void setLabelHorizontalAlignment(int labelHorizontalAlignment) {
        this.labelHorizontalAlignment = labelHorizontalAlignment;
    }
    
    /**
     * Get the validation message. 
     * 
     * @return the validation message
     */
    public String getValidationMessage() {
        return validationMessage;
    }
    public void setValidationMessage(String validationMessage) {
        this.validationMessage = validationMessage;
    }
}
