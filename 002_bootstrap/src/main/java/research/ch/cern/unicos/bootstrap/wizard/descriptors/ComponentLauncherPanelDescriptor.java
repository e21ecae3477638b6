package research.ch.cern.unicos.bootstrap.wizard.descriptors;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComboBox;
import javax.swing.JRadioButton;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

import research.ch.cern.unicos.bootstrap.wizard.BootstrapActionMap;
import research.ch.cern.unicos.wizard.components.WizardPanel;

/**
 * This panel descriptor shows and handles a panel which will allow the user to launch a component
 * in the OS.<br/>
 * The panel allows the user to define an argument list that will be appended to the command.
 *
 */
public class ComponentLauncherPanelDescriptor extends BootstrapPanelDescriptor
    implements ActionListener, DocumentListener, PropertyChangeListener {

  /** Identifier for using this panel. */
  public static final String IDENTIFIER = "COMPONENT_LAUNCHER_PANEL";

  /** The group id of the selected component. */
  private String groupId;

  /** The artifact id of the selected component. */
  private String artifactId;

  /**
   * Constructor that instantiates the wizard panel with the identifier
   * stored in IDENTIFIER and the panel indicated by parameter.<br/>
   * It adds the panel as a DocumentListener, ActionListener and as a
   * PropertyChangeListener for the dataValid property.
   *
   * @param thePanel
   *          the panel.
   */
  public ComponentLauncherPanelDescriptor(final WizardPanel thePanel) {
    super(ComponentLauncherPanelDescriptor.IDENTIFIER, thePanel);

    // Listen on data validation property changes, for activating the
    // panel's Next/Finish button when all data is valid
    thePanel.addActionListener(this);
    thePanel.addDocumentListener(this);
    thePanel.addPropertyChangeListener("dataValid", this);
  }

  /**
   * Gets the group id of the selected component.
   *
   * @return The group id of the selected component.
   */
  public String getGroupId() {
    return groupId;
  }

  /**
   * Sets the group id of the selected component.
   *
   * @param groupId
   *          Group id to set.
   */
  public void setGroupId(final String groupId) {
    this.groupId = groupId;
  }

  /**
   * Gets the artifact id of the selected component.
   *
   * @return The artifact id of the selected component.
   */
  public String getArtifactId() {
    return artifactId;
  }

  /**
   * Sets the artifact id of the selected component.
   *
   * @param artifactId
   *          The artifact to set.
   */
  public void setArtifactId(final String artifactId) {
    this.artifactId = artifactId;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Object getBackPanelIdentifier() {
    return LauncherPanelDescriptor.IDENTIFIER;
  }

  /**
   * Method called before displaying the panel.
   *
   * Assign the Next/Finish action to the wizard button.
   */
  public void aboutToDisplayPanel() {

    final BootstrapActionMap actionMap = BootstrapActionMap.getInstance();
    // The run action replaces whatever Next/Finish action the previous panel installed, so this
    // must run each time the panel is shown.
    getModel().setNextFinishButtonAction(actionMap.get(BootstrapActionMap.RUN_ACTION_ID));

    // The button state follows the panel's current dataValid flag, since the property change
    // listener only fires on later changes.
    setNextButton();

  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void actionPerformed(final ActionEvent e) {
    final Object source = e.getSource();
    if (source instanceof JComboBox) {
      final JComboBox comboBox = (JComboBox) source;

      // The component name is the command key, so each input component needs a distinct name or
      // its values overwrite each other in the model.
      final String commandKey = ((Component) source).getName();
      // getSelectedItem returns null on an empty combo box, which makes toString throw here.
      final String commandValue = comboBox.getSelectedItem().toString();

      getModel().setCommand(commandKey, commandValue);
    } else if (source instanceof JRadioButton) {
      final String commandKey = ((Component) source).getName();
      // For radio buttons the stored value is the action command, not the label, and the button
      // name is the key shared by the group.
      final String commandValue = e.getActionCommand();

      getModel().setCommand(commandKey, commandValue);
    }
  }

  /**
   * Sets the state of the panel's Next button according to whether the data in
   * all of the fields is valid.
   */
  private void setNextButton() {
    getModel().setNextFinishButtonEnabled(getPanelComponent().getDataValid());
  }

  /**
   * Auxiliary method, called from the document notification methods to store
   * the text of the source component as a command in the model, keyed by the
   * component's name.
   *
   * @param e
   *          The document event.
   */
  private void setSelectedDocument(final DocumentEvent e) {
    try {
      final Document doc = e.getDocument();
      // Only documents that carry a "source" property pointing at a Component are recorded; other
      // documents are ignored without error.
      final Object source = doc.getProperty("source");
      if ((source != null) && (source instanceof Component)) {
        final String commandKey = ((Component) source).getName();
        // The whole text is re-read on every change, so the model always holds the full current
        // value rather than the edited fragment.
        final String commandValue = doc.getText(0, doc.getLength());

        getModel().setCommand(commandKey, commandValue);
      }
    } catch (final BadLocationException ble) {
      // getText over 0..length cannot normally fail; the exception is only printed and the model
      // keeps its previous value.
      ble.printStackTrace();
    }
  }

  /* Methods for the DocumentListener interface */
  @Override
  public void changedUpdate(final DocumentEvent e) {
    setSelectedDocument(e);
  }

  @Override
  public void insertUpdate(final DocumentEvent e) {
    setSelectedDocument(e);
  }

  @Override
  public void removeUpdate(final DocumentEvent e) {
    setSelectedDocument(e);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void propertyChange(final PropertyChangeEvent evt) {
    // Return if not the current panel
    if (!getModel().getCurrentPanelDescriptor().getPanelDescriptorIdentifier()
        .equals(ComponentLauncherPanelDescriptor.IDENTIFIER)) {
      // The panel fires dataValid even when another panel is current; acting then would toggle a
      // button that belongs to a different panel.
      return;
    }

    final String propertyName = evt.getPropertyName();
    final Object propertyValue = evt.getNewValue();

    if ((propertyName != null) && propertyName.equals("dataValid")) {
      // Assumes the new value is a non-null Boolean; any other type throws ClassCastException.
      final boolean value = ((Boolean) propertyValue).booleanValue();
      getWizard().setNextFinishButtonEnabled(value);
    }
  }
}
