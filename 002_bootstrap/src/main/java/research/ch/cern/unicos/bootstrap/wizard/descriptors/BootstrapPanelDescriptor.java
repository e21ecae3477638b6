package research.ch.cern.unicos.bootstrap.wizard.descriptors;

import research.ch.cern.unicos.bootstrap.wizard.BootstrapWizardGUI;
import research.ch.cern.unicos.bootstrap.wizard.BootstrapWizardModel;
import research.ch.cern.unicos.wizard.components.WizardPanel;
import research.ch.cern.unicos.wizard.descriptors.WizardPanelDescriptor;

/**
 * This class extends the WizardPanelDescriptor from the framework.<br/>
 * It has a current execution mode for the bootstrap application, in order to
 * know from all descriptors which is the current mode.<br/>
 * The Bootstrap is mainly used in two modes:<br/>
 * 
 * <ul>
 * <li>Installer mode: The bootstrap will download a package with the main
 * application that the user choose and the resources required for the packages.
 * It can also be used for downloading new resources for the application.</li>
 * <li>Launcher mode: The bootstrap will show all packages downloaded. From this
 * panel, the user will be able to launch the packages, install new packages or
 * uninstall the applications.</li>
 * </ul>
 * 
 * @see BootstrapWizardModel.BootstrapWizardMode
 */
public class BootstrapPanelDescriptor extends WizardPanelDescriptor {

  /**
   * Constructor that instantiate a wizard panel with the indicated identifier
   * and panel.
   *
   * @param identifier
   *          the identifier
   * @param thePanel
   *          the panel
   */
  public BootstrapPanelDescriptor(final Object identifier, final WizardPanel thePanel) {
    super(identifier, thePanel);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public final BootstrapWizardGUI getWizard() {
    // The cast assumes the owning wizard is a BootstrapWizardGUI; any other wizard type makes this
    // throw ClassCastException.
    return (BootstrapWizardGUI) super.getWizard();
  }

  /**
   * Gets the model.
   *
   * @return a BootstrapWizardModel instance.
   */
  public final BootstrapWizardModel getModel() {
    // The cast assumes the wizard model is a BootstrapWizardModel; every descriptor in this
    // package relies on that through getModel and getBootstrapMode.
    return (BootstrapWizardModel) getWizardModel();
  }

  /**
   * Get method for the bootstrap mode to execute.
   *
   * @return A BootstrapWizardMode selected.
   */
  public final BootstrapWizardModel.BootstrapWizardMode getBootstrapMode() {
    // The mode is read from the model on every call, not cached, so a mode change made by one
    // descriptor is seen at once by all others.
    return getModel().getBootstrapMode();
  }
}
