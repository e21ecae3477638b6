package research.ch.cern.unicos.wizard.descriptors;

import research.ch.cern.unicos.wizard.components.WizardPanel;

/**
 * A panel of a wizard, with its place among the others and the callbacks of its display.
 */
public interface IPanelDescriptor {

    /**
     * Identifies the panel; other descriptors name it as their next or back panel.
     */
    Object getPanelDescriptorIdentifier();

    WizardPanel getPanelComponent();

    String getHeaderDesc();

    /** The identifier of the panel Next leads to, or null when there is none. */
    Object getNextPanelIdentifier();

    /** The identifier of the panel Back leads to, or null when there is none. */
    Object getBackPanelIdentifier();

    /**
     * Display callbacks; the base descriptor leaves all three empty.
     */
    void aboutToDisplayPanel();

    void displayingPanel();

    void aboutToHidePanel();
}
