package research.ch.cern.unicos.bootstrap.wizard.descriptors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

import research.ch.cern.unicos.bootstrap.utilities.ArtifactExt;
import research.ch.cern.unicos.bootstrap.wizard.BootstrapActionMap;
import research.ch.cern.unicos.bootstrap.wizard.BootstrapWizardModel;
import research.ch.cern.unicos.bootstrap.wizard.panels.InstallationPanel;
import research.ch.cern.unicos.bootstrap.wizard.panels.tree.ComponentVersion;
import research.ch.cern.unicos.bootstrap.wizard.panels.tree.TreeRoot;
import research.ch.cern.unicos.updates.registry.UabComponent;
import research.ch.cern.unicos.utilities.UabRegistryManager;
import research.ch.cern.unicos.wizard.actions.WizardActionMap;
import research.ch.cern.unicos.wizard.components.WizardPanel;

/**
 * This panel descriptor shows the panel for downloading the selected packages
 * and resources included in a profile.<br/>
 * There is very few handled by this class, only show the selected tree, the
 * description of the nodes selected and handle the selected node and the back
 * and next action buttons.
 * 
 * 
 */
public class InstallationPanelDescriptor extends BootstrapPanelDescriptor
    implements TreeSelectionListener, ActionListener {

  /** Identifier of this panel. */
  public static final String IDENTIFIER = "INSTALLATION_PANEL";

  /**
   * Constructor, sets the header name and the identifiers.
   * 
   * @param thePanel
   *          the Java panel defined on the xml file - MUST be a InstallationPanel instance.
   * @throws ClassCastException
   *           an exception is thrown if the thePanel isn't a InstallationPanel.
   */
  public InstallationPanelDescriptor(final WizardPanel thePanel) throws ClassCastException {
    super(InstallationPanelDescriptor.IDENTIFIER, thePanel);
    // The cast makes construction fail fast with ClassCastException when the configured panel has
    // the wrong type.
    InstallationPanel panel = (InstallationPanel) thePanel;
    panel.addCheckBoxListener(this);
    setHeaderDesc("Select the components to install.");
  }

  /**
   * Auxiliary method to get and cast the panel.
   * 
   * @return The cached InstallationPanel instance.
   */
  private InstallationPanel getPanel() {
    return (InstallationPanel) getPanelComponent();
  }

  /**
   * {@inheritDoc}
   * 
   * It alway go to the ProgressPanel.
   */
  @Override
  public Object getNextPanelIdentifier() {
    return ProgressPanelDescriptor.IDENTIFIER;
  }

  /**
   * {@inheritDoc}
   * 
   * It depends where was executed the wizard. If it was started as an installer, it goes to the
   * introduction panel. Otherwise it goes to the Launcher panel if there is at least one
   * component installed, and to no panel if there is none or the registry can't be read.
   */
  @Override
  public Object getBackPanelIdentifier() {
    // Installer mode returns to the introduction. Otherwise the registry decides: Back only leads
    // to the launcher when at least one component is installed.
    if (getBootstrapMode().equals(BootstrapWizardModel.BootstrapWizardMode.Installer)) {
      return IntroductionPanelDescriptor.IDENTIFIER;
    } else {
      try {
        List<UabComponent> components =
            UabRegistryManager.getInstance().getUabComponents();
        if ((components != null) && (components.size() > 0)) {
          return LauncherPanelDescriptor.IDENTIFIER;
        }
        // A null identifier means there is no Back target, both for an empty registry and when it
        // can't be read.
        return null;
      } catch (Exception e) {
        return null;
      }

    }
  }

  /**
   * Method that is executed before the panel is displayed.
   * 
   * It gets the list of tree nodes from the model, which contains all the components with all the
   * versions.
   * 
   * Create the new tree root object which contains all the components and from it, create the tree
   * Java object and pass to the returned panel, where it will be added.
   */
  public void aboutToDisplayPanel() {

    final BootstrapActionMap actionMap = BootstrapActionMap.getInstance();

    // Install the buttons listeners
    getModel().setBackButtonAction(actionMap.get(WizardActionMap.BACK_ACTION_ID));
    // The action set is replaced on every display because other panels install their own Back,
    // Next and Cancel actions.
    getModel().setNextFinishButtonAction(actionMap.get(BootstrapActionMap.INSTALL_ACTION_ID));
    getModel().setCancelButtonAction(actionMap.get(WizardActionMap.EXIT_ACTION_ID));

    // Create the tree with the current model.
    // Get the tree list from the model.
    final List<ArtifactExt> uabComponents = getModel().getUabComponents();

    // Get the panel and set the new tree root.
    final InstallationPanel panel = getPanel();
    // A new TreeRoot is built from the model each time, so the tree reflects the current component
    // list and earlier checkbox selections are not kept.
    panel.setTreeRoot(new TreeRoot(uabComponents), this);

    // Clear the component description panel.
    getPanel().clearComponentDescription();
  }

  @Override
  public void valueChanged(TreeSelectionEvent e) {

    // Selections of any node other than a ComponentVersion leave the description as it was.
    Object node = getPanel().getSelectedNode();

    // Check the type of the node selected.
    if (node instanceof ComponentVersion) {

      // Get the component version selected.
      ComponentVersion cv = (ComponentVersion) node;

      // Retrieve the artifact from the object.
      ArtifactExt artifact = (ArtifactExt) cv.getArtifact();

      // Check if it could retrieve the artifact or not.
      if (artifact != null) {

        // Get the artifact description.
        String desc = artifact.getDescription();

        // Show the description in the panel.
        getPanel().setComponentDescription(desc);
      } else {

        // Set the description to 'No description available'.
        getPanel().setComponentDescription("No description available.");
      }
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void actionPerformed(ActionEvent e) {
    // Reads the checkbox state from the panel and pushes it back to the panel so the tree shows or
    // hides older versions.
    boolean showOldComponentVersions =
        getPanel().getShowOldComponentVersions();

    getPanel().showOldComponentVersions(showOldComponentVersions);
  }
}
