package research.ch.cern.unicos.bootstrap.wizard.descriptors;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import research.ch.cern.unicos.bootstrap.utilities.TextAreaRepositoryListener;
import research.ch.cern.unicos.bootstrap.wizard.BootstrapActionMap;
import research.ch.cern.unicos.bootstrap.wizard.BootstrapWizardModel;
import research.ch.cern.unicos.bootstrap.wizard.panels.ProgressPanel;
import research.ch.cern.unicos.wizard.actions.WizardActionMap;
import research.ch.cern.unicos.wizard.components.WizardPanel;

/**
 * This panel is the main panel for the installation step .<br/>
 * It shows a progress bar representing the download of each package selected.<br/>
 * Once a package is finished, it continues with the next one. This panel reacts
 * to the model propertyChange event in order to know the description and the
 * progress percentage.<br/>
 * Once the process is finished, it goes directly to the launch panel.
 * 
 * 
 */
public class ProgressPanelDescriptor extends BootstrapPanelDescriptor
    implements PropertyChangeListener {
  /** Identifier of this panel. */
  public static final String IDENTIFIER = "PROGRESS_PANEL";

  /** This is the instance of the repository listener we add to the bootstrap wizard GUI. */
  private TextAreaRepositoryListener repoListener;

  /**
   * Constructor, creates the panel with the indicated header title, identifier and panel.
   * 
   * @param panel
   *          The panel of type ProgressPanel
   */
  public ProgressPanelDescriptor(final WizardPanel panel) {
    super(ProgressPanelDescriptor.IDENTIFIER, panel);
    setHeaderDesc("Installing selected components.");

    setPanelDescriptorIdentifier(IDENTIFIER);
    setPanelComponent(panel);

    // A shared listener instance is bound to this panel's text pane; a later setTextPane call on
    // it redirects output away from this panel.
    repoListener = TextAreaRepositoryListener.getInstance();
    repoListener.setTextPane(((ProgressPanel) panel).getTextPane());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Object getNextPanelIdentifier() {
    return LauncherPanelDescriptor.IDENTIFIER;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Object getBackPanelIdentifier() {
    return InstallationPanelDescriptor.IDENTIFIER;
  }

  /**
   * This method is called before displaying the panel.
   * 
   * Adds the progress listener and reset the progress bar.
   * The Next/Finish button gets the next action.
   *
   */
  public void aboutToDisplayPanel() {

    // Listen on download progress property changes, so we can begin
    // our progress bar animation when appropriate
    getModel().addProgressPropertyChangeListener(this);

    final ProgressPanel panel = (ProgressPanel) getPanelComponent();
    // Progress is reset before the listener is installed on the wizard, so a repeated installation
    // starts from zero with empty text.
    panel.setProgressValue(0);
    panel.setProgressText("");

    getWizard().setRepositoryListener(repoListener);

    panel.startProgress();

    final BootstrapActionMap actionMap = BootstrapActionMap.getInstance();

    // Assign the next action to the Next/Finish button
    getModel().setNextFinishButtonAction(actionMap.get(WizardActionMap.NEXT_ACTION_ID));

    // Only the header and title change for BootstrapUpdater mode; a later display in another mode
    // does not restore them.
    if (getBootstrapMode().equals(BootstrapWizardModel.BootstrapWizardMode.BootstrapUpdater)) {
      setHeaderDesc("Updating application.");
      panel.setTitle("Downloading the UAB Bootstrap updates");
    }
  }

  /**
   * Executed before hiding the panel.
   * 
   * Remove the progress property change listener.
   */
  public void aboutToHidePanel() {
    // Removing the listener here balances the one added in aboutToDisplayPanel, so repeated
    // displays don't add duplicate listeners.
    getModel().removeProgressPropertyChangeListener(this);
  }

  /**
   * Property change for the progress percentage.
   */
  public void propertyChange(final PropertyChangeEvent evt) {
    final ProgressPanel panel = (ProgressPanel) getPanelComponent();
    if (evt.getPropertyName().equals("progressText")) {
      // Assumes the event carries a non-null value; a null value throws NullPointerException.
      panel.setProgressText(evt.getNewValue().toString());
    } else if (evt.getPropertyName().equals("progressValue")) {
      // The value is parsed from its string form, so an Integer or numeric String both work, for
      // example "42" sets the bar to 42; non-numeric text throws NumberFormatException.
      panel.setProgressValue(Integer.parseInt(evt.getNewValue().toString()));
    }
  }

  /**
   * Start the percentage progress bar.
   */
  public void startPercentageProgress() {
    final ProgressPanel panel = (ProgressPanel) getPanelComponent();
    panel.startPercentageProgress();
  }
}
