package research.ch.cern.unicos.bootstrap.wizard;

import org.sonatype.aether.RepositoryListener;

import research.ch.cern.unicos.wizard.AWizardGUI;
import research.ch.cern.unicos.wizard.IWizardController;
import research.ch.cern.unicos.wizard.IWizardModel;

/**
 * The bootstrap's wizard window.
 */
public class BootstrapWizardGUI extends AWizardGUI {

    /** Text of the Exit button. */
    public static final String EXIT_TEXT = "Exit";

    /** Text of the Back button. */
    public static final String BACK_TEXT = "Back";

    /** Text of the Next button. */
    public static final String NEXT_TEXT = "Next";

    private final BootstrapWizardController controller;

    public BootstrapWizardGUI(final IWizardModel model, final IWizardController controller) {
        super(model, controller);
        // Throws ClassCastException unless the controller is a BootstrapWizardController, so the
        // GUI must be built with one.
        this.controller = (BootstrapWizardController) controller;
    }

    @Override
    public BootstrapWizardModel getModel() {
        // Likewise, the model must be a BootstrapWizardModel.
        return (BootstrapWizardModel) super.getModel();
    }

    public BootstrapWizardController getWizardController() {
        return controller;
    }

    /**
     * Shows the repository events of the installations to the listener.
     */
    public void setRepositoryListener(final RepositoryListener listener) {
        controller.setRepositoryListener(listener);
    }

    public void setNextFinishButtonEnabled(final boolean enabled) {
        // The state is held in the model, which fires the change to its button listeners.
        getModel().setNextFinishButtonEnabled(enabled);
    }
}
