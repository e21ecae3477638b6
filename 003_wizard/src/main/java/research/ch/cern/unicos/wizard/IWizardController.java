package research.ch.cern.unicos.wizard;

import java.awt.event.ActionListener;

/**
 * The controller of a wizard listens to its buttons.
 */
public interface IWizardController extends ActionListener {

    /**
     * Sets the buttons' texts and enabled states as the current panel's back and next identifiers
     * allow.
     */
    void resetButtonsToPanelRules();
}
