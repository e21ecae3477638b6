package research.ch.cern.unicos.bootstrap.wizard.descriptors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import research.ch.cern.unicos.bootstrap.wizard.BootstrapActionMap;
import research.ch.cern.unicos.bootstrap.wizard.panels.IntroductionPanel;
import research.ch.cern.unicos.wizard.actions.WizardActionMap;
import research.ch.cern.unicos.wizard.components.WizardPanel;

/**
 * This panel is launch just in installation mode. It shows a welcome message
 * describing where the files will be located.
 * 
 * 
 */
public class IntroductionPanelDescriptor extends BootstrapPanelDescriptor implements ActionListener {

  /** Identifier for the panel. */
  public static final String IDENTIFIER = "INTRODUCTION_PANEL";

  /**
   * Constructor, sets the header name and the identifiers of the panel.
   * 
   * @param thePanel
   *          the Java panel defined on the xml file - MUST be a IntroductionPanel instance.
   * @throws ClassCastException
   *           an exception is thrown if the thePanel isn't a IntroductionPanel.
   */
  public IntroductionPanelDescriptor(final WizardPanel thePanel) throws ClassCastException {
    super(IntroductionPanelDescriptor.IDENTIFIER, thePanel);
    // The identifier and panel set by the super constructor are set again here with the same
    // values.
    setPanelDescriptorIdentifier(IDENTIFIER);
    ((IntroductionPanel) thePanel).addButtonActionListener(this);

    // The panel is registered as the button listener before the header is set; construction fails
    // with ClassCastException if it is not an IntroductionPanel.
    setPanelComponent(thePanel);
    setHeaderDesc("UAB components installation.");

  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Object getNextPanelIdentifier() {

    // Repository availability is checked when Next is pressed, so an unreachable repository leads
    // to the error panel instead of the component tree.
    if (!getModel().getRepositoryAvailable()) {
      return ConnectionErrorPanelDescriptor.IDENTIFIER;
    } else {
      return InstallationPanelDescriptor.IDENTIFIER;
    }
  }

  /**
   * Method that is executed before the panel is displayed.
   * 
   * Set the back, next and exit actions to the buttons and enable the next button.
   */
  public void aboutToDisplayPanel() {
    final BootstrapActionMap actionMap = BootstrapActionMap.getInstance();
    getModel().setBackButtonAction(actionMap.get(WizardActionMap.BACK_ACTION_ID));
    getModel().setNextFinishButtonAction(actionMap.get(WizardActionMap.NEXT_ACTION_ID));
    getModel().setCancelButtonAction(actionMap.get(WizardActionMap.EXIT_ACTION_ID));
    // Next is always enabled on this panel; there is no input to validate.
    setNextButtonEnabled();
  }

  /**
   * Enables the next button whenever a button of the panel is pressed.
   */
  @Override
  public void actionPerformed(final ActionEvent e) {
    // Any button press on the panel re-enables Next, which undoes a disable made elsewhere while
    // this panel is shown.
    setNextButtonEnabled();
  }

  /**
   * Enables the panel's Next button.
   */
  private void setNextButtonEnabled() {
    getWizard().setNextFinishButtonEnabled(true);
  }
}
