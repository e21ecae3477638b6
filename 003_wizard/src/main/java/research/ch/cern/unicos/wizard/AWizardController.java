package research.ch.cern.unicos.wizard;

import java.awt.event.ActionEvent;

/**
 * Base of the wizard controllers: sends the commands of the buttons' actions to the handler of each
 * button.
 */
public abstract class AWizardController implements IWizardController {

    /** The wizard whose buttons this controller listens to; set by the wizard. */
    protected AWizardGUI wizard;

    /**
     * {@inheritDoc}
     */
    @Override
    public void actionPerformed(final ActionEvent evt) {
        // Commands are matched exactly, and any other command is ignored. Closing the window sends
        // the Exit command through here as well.
        final String command = evt.getActionCommand();
        if ("BackButtonActionCommand".equals(command)) {
            backButtonPressed();
        } else if ("NextButtonActionCommand".equals(command)) {
            nextButtonPressed();
        } else if ("ExitButtonActionCommand".equals(command)) {
            exitButtonPressed();
        }
    }

    protected abstract void backButtonPressed();

    protected abstract void nextButtonPressed();

    protected abstract void exitButtonPressed();
}
