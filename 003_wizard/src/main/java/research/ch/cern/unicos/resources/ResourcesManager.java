package research.ch.cern.unicos.resources;

import java.util.Collections;
import java.util.List;

import org.apache.maven.artifact.versioning.DefaultArtifactVersion;

import research.ch.cern.unicos.updates.registry.UabComponent;
import research.ch.cern.unicos.updates.registry.UabResource;
import research.ch.cern.unicos.utilities.UabRegistryManager;

/**
 * The resource packages installed with the components, as the registry lists them.
 */
public final class ResourcesManager {

    private static ResourcesManager myself = null;

    private ResourcesManager() {
    }

    public static synchronized ResourcesManager getInstance() {
        if (myself == null) {
            myself = new ResourcesManager();
        }
        return myself;
    }

    /**
     * The resources installed with a component version; empty when it has none or is not
     * installed.
     */
    public List<UabResource> getComponentResources(final String artifactId, final String version) {
        // The first entry that matches and has resources wins. The list comes from a fresh read of
        // the file, so changes to it are not written back.
        for (UabComponent component : UabRegistryManager.getInstance().getUabComponents()) {
            // Every registry component must carry an artifactId and a version.
            if (component.getArtifactId().equals(artifactId) && component.getVersion().equals(version)
                && component.getUabResources() != null) {
                return component.getUabResources().getUabResource();
            }
        }
        return Collections.emptyList();
    }

    /**
     * The newest resource installed with a component version, or null.
     */
    public UabResource getLastComponentResource(final String artifactId, final String version) {
        UabResource last = null;
        for (UabResource resource : getComponentResources(artifactId, version)) {
            // Maven version order compares the parts as numbers, so 1.10.0 is newer than 1.9.0
            // although the string sorts lower. On a tie, the resource listed first is kept.
            if (last == null || new DefaultArtifactVersion(resource.getVersion())
                .compareTo(new DefaultArtifactVersion(last.getVersion())) > 0) {
                last = resource;
            }
        }
        return last;
    }
}
