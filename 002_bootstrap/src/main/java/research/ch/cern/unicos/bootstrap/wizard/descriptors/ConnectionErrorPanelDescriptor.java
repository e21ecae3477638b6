package research.ch.cern.unicos.bootstrap.wizard.descriptors;

import research.ch.cern.unicos.bootstrap.wizard.BootstrapWizardModel;
import research.ch.cern.unicos.bootstrap.wizard.panels.ConnectionErrorPanel;
import research.ch.cern.unicos.wizard.components.WizardPanel;

/**
 * The wizard panel definition shown when the repository is not available. It
 * shows the repository location that could not be reached.
 *
 */
public class ConnectionErrorPanelDescriptor extends BootstrapPanelDescriptor {

    /** Identifier for using this panel */
    public static final String IDENTIFIER = "CONNECTION_ERROR_PANEL";

    /**
     * Constructor, creates the panel with the identifier and the given panel.
     *
     * @param panel
     *            The panel of type ConnectionErrorPanel
     */
    public ConnectionErrorPanelDescriptor(final WizardPanel panel) {
        super(ConnectionErrorPanelDescriptor.IDENTIFIER, panel);
        // The header is fixed at construction and is not changed by aboutToDisplayPanel.
        setHeaderDesc("Connection error.");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object getBackPanelIdentifier() {
        // In Installer mode the user came from the introduction; in any other mode, including
        // BootstrapUpdater, Back goes to the launcher.
        if (getBootstrapMode().equals(BootstrapWizardModel.BootstrapWizardMode.Installer)) {
            return IntroductionPanelDescriptor.IDENTIFIER;
        } else {
            return LauncherPanelDescriptor.IDENTIFIER;
        }
    }

    /**
     * Method called before displaying the panel.
     */
    public void aboutToDisplayPanel() {
        // Any failure, including the panel not being a ConnectionErrorPanel, is printed and the
        // panel is shown without the location.
        try {
            final BootstrapWizardModel model = getModel();
            ((ConnectionErrorPanel) getPanelComponent()).setRepositoryLocation(model.getRepositoryManagerLocation());
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }
}
