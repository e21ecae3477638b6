package research.ch.cern.unicos.wizard.components;

import java.util.List;

/**
 * The description of a wizard panel: its type and its groups of components, which Renderer turns
 * into a WizardPanel.
 */
public class PanelDescriptor {

    /**
     * Both fields stay null until their setters are called.
     */
    private Object panelType;
    private List<Group> groups;

    public Object getPanelType() {
        return panelType;
    }

    public void setPanelType(final Object panelType) {
        this.panelType = panelType;
    }

    /**
     * Returns the list itself, not a copy.
     */
    public List<Group> getGroups() {
        return groups;
    }

    public void setGroups(final List<Group> groups) {
        this.groups = groups;
    }
}
