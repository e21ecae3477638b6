package research.ch.cern.unicos.wizard.descriptors;

import research.ch.cern.unicos.wizard.AWizardGUI;
import research.ch.cern.unicos.wizard.IWizardModel;
import research.ch.cern.unicos.wizard.components.WizardPanel;

/**
 * Base of the panel descriptors: a panel, its identifier and its header text. It has no back or
 * next panel and does nothing when displayed; the descriptors of a wizard override what they need.
 */
public class WizardPanelDescriptor implements IPanelDescriptor {

    /** The wizard every descriptor belongs to. */
    private static AWizardGUI wizard;

    private Object identifier;
    private WizardPanel panel;
    /**
     * Empty, not null, until set.
     */
    private String headerDesc = "";

    public WizardPanelDescriptor(final Object identifier, final WizardPanel panel) {
        this.identifier = identifier;
        this.panel = panel;
    }

    /**
     * Sets the wizard for every descriptor at once, since the field is static; call it before
     * getWizardModel.
     */
    public static void setWizard(final AWizardGUI aWizard) {
        wizard = aWizard;
    }

    public AWizardGUI getWizard() {
        return wizard;
    }

    public IWizardModel getWizardModel() {
        // Throws if no wizard has been set.
        return wizard.getModel();
    }

    @Override
    public Object getPanelDescriptorIdentifier() {
        return identifier;
    }

    public void setPanelDescriptorIdentifier(final Object id) {
        identifier = id;
    }

    @Override
    public WizardPanel getPanelComponent() {
        return panel;
    }

    public void setPanelComponent(final WizardPanel aPanel) {
        panel = aPanel;
    }

    @Override
    public String getHeaderDesc() {
        return headerDesc;
    }

    public void setHeaderDesc(final String desc) {
        headerDesc = desc;
    }

    @Override
    public Object getNextPanelIdentifier() {
        // Null means Next has no panel to go to; subclasses return the next identifier.
        return null;
    }

    @Override
    public Object getBackPanelIdentifier() {
        return null;
    }

    @Override
    public void aboutToDisplayPanel() {
    }

    @Override
    public void displayingPanel() {
    }

    @Override
    public void aboutToHidePanel() {
    }
}
