package research.ch.cern.unicos.bootstrap.utilities;

import javax.swing.ActionMap;
import javax.swing.ImageIcon;

import research.ch.cern.unicos.updates.registry.UabComponent;
import research.ch.cern.unicos.utilities.UabRegistryManager;
import research.ch.cern.unicos.wizard.actions.KeyboardAction;

/**
 * The launch actions of the installed components, one for each component version, as the Launcher
 * panel's buttons show them: the component's icon, name and version.
 */
public class ComponentActionMap extends ActionMap {

    private static final long serialVersionUID = -4571946447281745224L;

    /**
     * Created on first getInstance, under the class lock; the constructor fills the map from the
     * registry.
     */
    private static ComponentActionMap myself = null;

    private ComponentActionMap() {
        update();
    }

    public static synchronized ComponentActionMap getInstance() {
        if (myself == null) {
            myself = new ComponentActionMap();
        }
        return myself;
    }

    /**
     * The key of a component version's action and launcher panel.
     */
    public static String getKey(final String groupId, final String artifactId, final String version) {
        // For example g, a and 1.0.0 give g:a:1.0.0.
        return groupId + ":" + artifactId + ":" + version;
    }

    /**
     * Makes the actions again from the components the registry lists.
     */
    public synchronized void update() {
        // Clearing first drops actions of versions the registry no longer lists.
        clear();
        for (UabComponent component : UabRegistryManager.getInstance().getUabComponents()) {
            // Two installed versions of one component get distinct names, such as a 1.0.0 and a
            // 1.1.0.
            final String name = component.getArtifactId() + " " + component.getVersion();
            put(getKey(component.getGroupId(), component.getArtifactId(), component.getVersion()),
                new KeyboardAction(name,
                                   component.getImageLocation() == null ? null : new ImageIcon(component.getImageLocation()),
                                   "LaunchButtonActionCommand",
                                   "Launch " + name,
                                   null));
        }
    }
}
