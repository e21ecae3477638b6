package research.ch.cern.unicos.wizard;

import java.beans.PropertyChangeListener;

import research.ch.cern.unicos.wizard.descriptors.IPanelDescriptor;

/**
 * The model of a wizard: the registered panel descriptors, the current one and the state of the
 * Back, Next/Finish and Cancel buttons. A change of a button's state is announced to the listeners
 * under the button's name followed by the kind of state, for example "backButtonEnabled".
 */
public interface IWizardModel {

    /** Name of the Back button in the property names. */
    String BACK_BUTTON = "backButton";

    /** Name of the Next/Finish button in the property names. */
    String NEXT_FINISH_BUTTON = "nextFinishButton";

    /** Name of the Cancel (Exit) button in the property names. */
    String CANCEL_BUTTON = "cancelButton";

    /** Suffix of the property that holds a button's Action. */
    String ACTION = "Action";

    /** Suffix of the property that holds a button's text. */
    String TEXT = "Text";

    /** Suffix of the property that holds whether a button is enabled. */
    String ENABLED = "Enabled";

    /**
     * Registers a descriptor under the identifier that getPanelDescriptor and setCurrentPanel look
     * it up by.
     */
    void registerPanel(Object id, IPanelDescriptor descriptor);

    IPanelDescriptor getPanelDescriptor(Object id);

    /**
     * Makes the descriptor registered under the identifier the current one.
     * @return false when no descriptor is registered under it.
     */
    boolean setCurrentPanel(Object id);

    /**
     * The descriptor that setCurrentPanel last made current.
     */
    IPanelDescriptor getCurrentPanelDescriptor();

    /**
     * The listener receives the button state changes under names such as nextFinishButtonText.
     */
    void addPropertyChangeListener(PropertyChangeListener listener);
}
