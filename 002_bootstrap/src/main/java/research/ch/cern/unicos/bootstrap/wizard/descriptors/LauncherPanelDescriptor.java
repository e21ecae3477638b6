package research.ch.cern.unicos.bootstrap.wizard.descriptors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JOptionPane;

import research.ch.cern.unicos.bootstrap.wizard.BootstrapActionMap;
import research.ch.cern.unicos.bootstrap.wizard.BootstrapWizardModel;
import research.ch.cern.unicos.bootstrap.wizard.panels.LauncherPanel;
import research.ch.cern.unicos.updates.registry.UabComponent;
import research.ch.cern.unicos.utilities.UabRegistryManager;
import research.ch.cern.unicos.wizard.actions.WizardActionMap;
import research.ch.cern.unicos.wizard.components.WizardPanel;

/**
 * This panel is launch just in the launcher mode. It shows a table with the
 * packages installed in the machine with the date and version installed, and
 * allows the user to execute or uninstall any of the packages or install new
 * packages. In the launcher mode, this panel will be the first panel and the
 * wizard panel that is reached after the installer mode downloads the main
 * package.
 * 
 * 
 */
public class LauncherPanelDescriptor extends BootstrapPanelDescriptor implements ActionListener {

  /** Identifier for using this panel */
  public static final String IDENTIFIER = "LAUNCHER_PANEL";

  /** Identifies that the previous updates has been already shown to the user. */
  private boolean updateMessageShown = false;

  /**
   * Constructor, creates the panel with the indicated header title, identifier and panel.
   * 
   * @param panel
   *            The panel of type LauncherPanel
   */
  public LauncherPanelDescriptor(final WizardPanel panel) {
    super(LauncherPanelDescriptor.IDENTIFIER, panel);

    setHeaderDesc("Select the components to execute.");
    setPanelDescriptorIdentifier(IDENTIFIER);
    setPanelComponent(panel);

    // Add a listener for the checkbox of the updates
    getPanel().addCheckUpdateListener(this);
  }

  /**
   * Auxiliary method to get and cast the panel.
   * 
   * @return The cached LauncherPanel instance.
   */
  private LauncherPanel getPanel() {
    return (LauncherPanel) getPanelComponent();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Object getNextPanelIdentifier() {
    // Only Launcher mode has a Next target; in Installer and BootstrapUpdater modes a null
    // identifier means no next panel.
    if (getBootstrapMode().equals(BootstrapWizardModel.BootstrapWizardMode.Launcher)) {
      if (getModel().getRepositoryAvailable()) {
        return InstallationPanelDescriptor.IDENTIFIER;
      } else {
        return ConnectionErrorPanelDescriptor.IDENTIFIER;
      }
    } else {
      return null;
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Object getBackPanelIdentifier() {
    // After an installation, Back returns to the component tree; in launcher mode this is the
    // first panel and has no Back target.
    if (getBootstrapMode().equals(BootstrapWizardModel.BootstrapWizardMode.Installer)) {
      return InstallationPanelDescriptor.IDENTIFIER;
    } else {
      return null;
    }
  }

  /**
   * Method called before showing the panel.
   *
   * It gets the updates checked and creates the components launchers with the given arguments.
   *
   * Additionally, it adds the back, cancel and next buttons.
   */
  public void aboutToDisplayPanel() {

    // The panel is refreshed from the model each time it is shown, so components installed by the
    // progress panel appear on return.
    BootstrapWizardModel model = getModel();
    // Set the updates checkbox
    getPanel().setCheckUpdates(model.getCheckUpdates());

    // Add the buttons listeners
    getPanel().addLauncherButtonListeners(model.getLauncherButtonListeners());

    // Set the uab components
    getPanel().setUabComponents(model.getUabComponents());

    // Install the buttons listeners
    final BootstrapActionMap actionMap = BootstrapActionMap.getInstance();
    getModel().setBackButtonAction(actionMap.get(WizardActionMap.BACK_ACTION_ID));
    getModel().setCancelButtonAction(actionMap.get(WizardActionMap.EXIT_ACTION_ID));
    // In Installer mode, Next moves on; otherwise the same button triggers an update.
    if (getBootstrapMode().equals(BootstrapWizardModel.BootstrapWizardMode.Installer)) {
      getModel().setNextFinishButtonAction(actionMap.get(WizardActionMap.NEXT_ACTION_ID));
    } else {
      getModel().setNextFinishButtonAction(actionMap.get(BootstrapActionMap.UPDATE_ACTION_ID));
    }
  }

  /**
   * Method is called when the panel is displayed.
   *
   * If it is on the launch mode, it performs the check update option.
   */
  public void displayingPanel() {

    // Nothing is done while the panel is hidden, which avoids update dialogs over another panel.
    if (getPanel().isVisible()) {
      final BootstrapWizardModel model = getModel();
      // The prompt appears at most once per descriptor instance because of updateMessageShown, and
      // only when update checks are enabled.
      if ((getBootstrapMode().equals(BootstrapWizardModel.BootstrapWizardMode.Launcher) ||
          getBootstrapMode().equals(BootstrapWizardModel.BootstrapWizardMode.BootstrapUpdater)) &&
          model.getCheckUpdates() && !updateMessageShown) {
        // Bootstrap updates take priority; component and resource updates are offered only when no
        // bootstrap update exists, and at most one dialog is shown.
        if (model.areBootstrapUpdatesAvailable()) {
          final int retVal =
              JOptionPane.showConfirmDialog(null,
                  "There is a new UAB Bootstrap version available.\nDo you want to update?",
                  "New updates available", JOptionPane.YES_NO_OPTION);
          if (retVal == JOptionPane.YES_OPTION) {
            getWizard().getWizardController().updateBootstrap();
          } else {

            // Check if launcher or installer mode.
            List<UabComponent> components = null;
            try {
              // Declining the bootstrap update re-reads the registry to choose the mode: with
              // components installed it stays in Launcher, otherwise it switches to Installer.
              components =
                  UabRegistryManager.getInstance().getUabComponents();
            } catch (Exception e) {
              // No components could be read; handled as an empty registry below.
            } finally {
              // A registry read failure leaves components null and is treated as an empty
              // registry, which means Installer mode.
              if ((components != null) && (components.size() > 0)) {
                getModel().setBootstrapMode(BootstrapWizardModel.BootstrapWizardMode.Launcher);
                getModel().setNextFinishButtonEnabled(true);
              } else {
                getModel().setBootstrapMode(BootstrapWizardModel.BootstrapWizardMode.Installer);
                // Go to installation panel.
                getWizard().setCurrentPanel(InstallationPanelDescriptor.IDENTIFIER);
              }
            }
          }
        } else if (model.areComponentUpdatesAvailable()) {
          final int retVal =
              JOptionPane.showConfirmDialog(null,
                  "There are new updates available for the installed components.\nDo you want to update?",
                  "New updates available", JOptionPane.YES_NO_OPTION);
          if (retVal == JOptionPane.YES_OPTION) {
            getWizard().setCurrentPanel(InstallationPanelDescriptor.IDENTIFIER);
          }
        } else if (model.areResourceUpdatesAvailable()) {
          final int retVal =
              JOptionPane.showConfirmDialog(null,
                  "There are resource packages available for the installed components.\nDo you want to update?",
                  "New updates available", JOptionPane.YES_NO_OPTION);
          if (retVal == JOptionPane.YES_OPTION) {
            // The progress panel is shown before the update starts so its listeners are attached
            // when progress events arrive.
            getWizard().setCurrentPanel(ProgressPanelDescriptor.IDENTIFIER);
            getWizard().getWizardController().updateResources();
          }

        }
        // Set after any dialog or none, so declining or finding no updates still suppresses the
        // check on later displays.
        updateMessageShown = true;
      }
    }
  }

  /**
   * Sets the updates model.
   */
  public void actionPerformed(final ActionEvent e) {
    getModel().setCheckUpdates(getPanel()
        .isCheckUpdatesSelected());
  }
}
