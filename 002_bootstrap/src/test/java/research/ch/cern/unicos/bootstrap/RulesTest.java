/*
 * Checks, without a window, the helpers the installation relies on: ResourcesCompatibility.check,
 * ArtifactOrdering.arrange, ArtifactLocation.getLocation, and the UabRegistryManager singleton
 * writing its file and reading it back. Only the last test touches the disk, through a registry
 * file in a per-test temporary folder named by the registryLocation property.
 */
package research.ch.cern.unicos.bootstrap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import research.ch.cern.unicos.bootstrap.nexussearchresults.Artifact;
import research.ch.cern.unicos.bootstrap.utilities.ArtifactExt;
import research.ch.cern.unicos.bootstrap.utilities.ArtifactLocation;
import research.ch.cern.unicos.bootstrap.utilities.ArtifactOrdering;
import research.ch.cern.unicos.bootstrap.utilities.ResourcesCompatibility;
import research.ch.cern.unicos.resources.ResourcesManager;
import research.ch.cern.unicos.updates.registry.UabComponent;
import research.ch.cern.unicos.utilities.UabRegistryManager;

/**
 * The rules the installation rests on: resource compatibility, the ordering of the versions, the
 * registry written and read back.
 */
public class RulesTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The artifactId is the last dotted segment of the groupId: "g.tool" gives "tool", and
     * "cern.uab.components.demo" gives "demo".
     */
    private static ArtifactExt artifact(final String groupId, final String version, final boolean installed) {
        ArtifactExt artifact = new ArtifactExt();
        artifact.setGroupId(groupId);
        artifact.setArtifactId(groupId.substring(groupId.lastIndexOf('.') + 1));
        artifact.setVersion(version);
        artifact.setInstalled(installed);
        return artifact;
    }

    @Test
    public void resourcesAreCompatibleWithTheSameMajorAndMinorVersion() {
        // Versions are compatible when their first two parts match: 1.2.0 and 1.2.5 pass, while a
        // different minor, a two-part version or null fails.
        assertTrue(ResourcesCompatibility.check("1.2.0", "1.2.5"));
        assertFalse(ResourcesCompatibility.check("1.2.0", "1.3.0"));
        assertFalse(ResourcesCompatibility.check("1.2", "1.2.0"));
        assertFalse(ResourcesCompatibility.check(null, "1.2.0"));
    }

    @Test
    public void arrangeKeepsTheNewestOfEachMinorVersionAndTheInstalledOne() {
        List<ArtifactExt> artifacts = new ArrayList<ArtifactExt>();
        for (String version : new String[] {"1.1.3", "1.0.2", "1.1.0", "1.1.10"}) {
            artifacts.add(artifact("g.tool", version, false));
        }
        artifacts.add(artifact("g.tool", "1.0.0", true));
        // arrange changes the list in place and returns whether a version newer than the installed
        // one exists. For each minor it keeps the newest by number, so 1.1.10 beats 1.1.3 even
        // though it sorts lower as a string. It also keeps the installed 1.0.0 and puts the result
        // in ascending order.
        assertTrue("a newer version than the installed one", ArtifactOrdering.arrange(artifacts));
        List<String> kept = new ArrayList<String>();
        for (Artifact artifact : artifacts) {
            kept.add(artifact.getVersion() + (artifact.isInstalled() ? "*" : ""));
        }
        assertEquals("[1.0.0*, 1.0.2, 1.1.10]", kept.toString());

        List<ArtifactExt> notInstalled = new ArrayList<ArtifactExt>(Collections.singletonList(artifact("g.tool", "2.0.0", false)));
        // With no installed version in the list, arrange returns false, even for 2.0.0.
        assertFalse(ArtifactOrdering.arrange(notInstalled));
    }

    @Test
    public void anArtifactIdWithADotIsOneFolderOfTheRepository() {
        ArtifactExt artifact = artifact("cern.uab.components.demo", "1.1.0", false);
        // Dots in the groupId become folders, but demo.tool stays a single folder.
        artifact.setArtifactId("demo.tool");
        String location = ArtifactLocation.getLocation("repo", artifact);
        // File.getPath turns the expected path into the platform's separators before the
        // comparison.
        assertTrue(location, location.startsWith(new File("repo/cern/uab/components/demo/demo.tool/1.1.0/demo.tool-1.1.0.").getPath()));
    }

    @Test
    public void theRegistryIsWrittenAndReadBack() throws Exception {
        // The property is set before the singleton is fetched.
        System.setProperty("registryLocation", new File(folder.getRoot(), "UABRegistry.xml").getAbsolutePath());
        UabRegistryManager registry = UabRegistryManager.getInstance();
        assertTrue(registry.getUabComponents().isEmpty());
        ArtifactExt component = artifact("cern.uab.components.demo", "1.1.0", true);
        component.setLauncherFile("demo.launcher");
        registry.addArtifact(component, Collections.<Artifact>singleton(artifact("cern.uab.resources.demo", "1.1.0", true)));
        // "1.1" and "1.1.0" count as the same component. The second add merges into one entry and
        // brings a second resource, 1.1.2.
        ArtifactExt sameComponent = artifact("cern.uab.components.demo", "1.1", true);
        registry.addArtifact(sameComponent, Collections.<Artifact>singleton(artifact("cern.uab.resources.demo", "1.1.2", true)));
        registry.generateRegistryFile(false);
        assertEquals("one entry for the equal components", 1, registry.getUabComponents().size());
        registry.clearArtifactsMap();
        // Even after the in-memory map is cleared, the second write still yields the component
        // with both resources, and checkUpdates is true.
        registry.generateRegistryFile(true);

        assertTrue(registry.getUabRegistry().getConfig().isCheckUpdates());
        UabComponent read = registry.getUabComponents().get(0);
        assertEquals("demo 1.1.0 demo.launcher 2", read.getArtifactId() + " " + read.getVersion() + " " + read.getLauncherFile()
            + " " + read.getUabResources().getUabResource().size());
        // Of the two resources, 1.1.0 and 1.1.2, the newer one is returned for demo 1.1.0.
        assertEquals("1.1.2", ResourcesManager.getInstance().getLastComponentResource("demo", "1.1.0").getVersion());
    }
}
