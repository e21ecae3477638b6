/*
 * Starts the bootstrap on new temporary home folders, sometimes twice in one test. Each test
 * checks the panel and mode the bootstrap opens on, the components the model gathered from the
 * repository manager merged with the registry, and the dialogs of the Installation panel. After
 * each test, stop shuts down any server, clears repositoryManagerLocation and disposes every
 * window, so the next start begins from nothing. One test runs the main in a separate JVM, because
 * there it ends the process with an exit status.
 */
package research.ch.cern.unicos.bootstrap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static research.ch.cern.unicos.bootstrap.BootstrapTestSupport.answer;
import static research.ch.cern.unicos.bootstrap.BootstrapTestSupport.component;
import static research.ch.cern.unicos.bootstrap.BootstrapTestSupport.currentPanel;
import static research.ch.cern.unicos.bootstrap.BootstrapTestSupport.findAll;
import static research.ch.cern.unicos.bootstrap.BootstrapTestSupport.press;
import static research.ch.cern.unicos.bootstrap.BootstrapTestSupport.start;
import static research.ch.cern.unicos.bootstrap.BootstrapTestSupport.waitFor;
import static research.ch.cern.unicos.bootstrap.BootstrapTestSupport.writeRegistry;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;

import javax.swing.JCheckBox;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.TreeNode;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.sun.net.httpserver.HttpServer;

import research.ch.cern.unicos.bootstrap.utilities.ArtifactExt;
import research.ch.cern.unicos.bootstrap.wizard.BootstrapWizardGUI;
import research.ch.cern.unicos.bootstrap.wizard.BootstrapWizardModel.BootstrapWizardMode;
import research.ch.cern.unicos.bootstrap.wizard.panels.LauncherPanel;

/**
 * The start, the discovery of the repository manager's components, an unreachable manager
 * and the Installation panel.
 */
public class StartTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Stays null in tests that start no server, hence the check in stop.
     */
    private HttpServer standIn;

    @After
    public void stop() throws Exception {
        if (standIn != null) {
            standIn.stop(0);
        }
        System.clearProperty("repositoryManagerLocation");
        BootstrapTestSupport.closeWindows();
    }

    @Test
    public void withoutHomePrintsTheUsageAndFails() throws Exception {
        // A separate JVM on the same class path, started with no arguments, so its exit status can
        // be read without ending the test JVM.
        Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
            System.getProperty("java.class.path"), Bootstrap.class.getName()).redirectErrorStream(true).start();
        InputStream out = process.getInputStream();
        // The \A delimiter makes the scanner return the whole output as one token.
        String output = new Scanner(out, "UTF-8").useDelimiter("\\A").next();
        assertEquals(255, process.waitFor());
        assertTrue(output, output.contains("Usage") && output.contains("-UABHome="));
    }

    @Test
    public void opensOnIntroductionOrLauncherAndLetsSnapshotsThroughWithS() throws Exception {
        File snapshots = folder.newFolder("snapshots");
        BootstrapTestSupport.copyVersion("cern/uab/components/demo", "demo-tool", "1.1.0", "1.2.0-SNAPSHOT", snapshots);
        standIn = BootstrapTestSupport.standIn(BootstrapTestSupport.sampleRepository(), snapshots);

        // The empty home has no registry, so the bootstrap opens in Installer mode on the
        // introduction panel.
        BootstrapWizardGUI gui = start(folder.newFolder("empty"));
        assertEquals("UAB Bootstrap v1.2.1", gui.getFrame().getTitle());
        assertEquals("INTRODUCTION_PANEL", currentPanel(gui));
        assertEquals(BootstrapWizardMode.Installer, gui.getModel().getBootstrapMode());
        // Without -s the 1.2.0-SNAPSHOT copy is filtered out. start resets Bootstrap.snapshots to
        // false each time, so only -s turns it on.
        assertFalse(versions(gui).contains("1.2.0-SNAPSHOT"));

        File installed = folder.newFolder("installed");
        writeRegistry(installed, false, component("1.0.0", ""));
        gui = start(installed, "-s");
        assertEquals("LAUNCHER_PANEL", currentPanel(gui));
        assertEquals(BootstrapWizardMode.Launcher, gui.getModel().getBootstrapMode());
        // Launcher buttons are labelled with the artifactId, a space and the version.
        assertEquals("demo-tool 1.0.0", findAll(gui.getFrame(), LauncherPanel.BootstrapButton.class).get(0).getText());
        assertTrue(versions(gui).contains("1.2.0-SNAPSHOT"));
    }

    private static List<String> versions(final BootstrapWizardGUI gui) {
        List<String> versions = new ArrayList<String>();
        for (ArtifactExt artifact : gui.getModel().getUabComponents()) {
            versions.add(artifact.getVersion());
        }
        return versions;
    }

    @Test
    public void readsTheComponentsOfTheRepositoryManagerMergedWithTheRegistry() throws Exception {
        File versions = folder.newFolder("versions");
        // Adds 1.1.3 and 1.0.5 next to the sample versions. The registry marks 1.0.0 and 0.9.0 as
        // installed.
        BootstrapTestSupport.copyVersion("cern/uab/components/demo", "demo-tool", "1.1.0", "1.1.3", versions);
        BootstrapTestSupport.copyVersion("cern/uab/components/demo", "demo-tool", "1.1.0", "1.0.5", versions);
        standIn = BootstrapTestSupport.standIn(BootstrapTestSupport.sampleRepository(), versions);
        File home = folder.newFolder("home");
        writeRegistry(home, false, component("1.0.0", "") + component("0.9.0", ""));

        BootstrapWizardGUI gui = start(home);
        List<String> found = new ArrayList<String>();
        for (ArtifactExt artifact : gui.getModel().getUabComponents()) {
            found.add(artifact.getVersion() + (artifact.isInstalled() ? " installed" : "") + ": " + artifact.getDescription());
        }
        // The expected list is in ascending order. 0.9.0 appears only in the registry, so it has
        // no description. 1.0.0 is installed and takes its description from the repository. 1.0.5
        // and 1.1.3 are the newest of their minors, which leaves out older versions such as 1.1.0.
        assertEquals("[0.9.0 installed: null, "
            + "1.0.0 installed: Demo tool 1.0.0: a sample UAB component that prints the arguments it is started with., "
            + "1.0.5: Demo tool 1.0.5: a sample UAB component that prints the arguments it is started with., "
            + "1.1.3: Demo tool 1.1.3: a sample UAB component that prints the arguments it is started with.]", found.toString());
        // Versions newer than the installed 1.0.0 exist, so updates are reported.
        assertTrue(gui.getModel().areComponentUpdatesAvailable());
        assertTrue(gui.getModel().getRepositoryAvailable());

        // Old versions hidden, the installed 1.0.0, third of the versions, shows second.
        press(gui, "Update");
        waitFor("the installation panel", () -> "INSTALLATION_PANEL".equals(currentPanel(gui)));
        JTree tree = findAll(gui.getFrame(), JTree.class).get(0);
        TreeNode demoTool = ((TreeNode) tree.getModel().getRoot()).getChildAt(0);
        BootstrapTestSupport.onEventThread(() -> tree.getModel().valueForPathChanged(tree.getPathForRow(3), null));
        // children() still lists every version, while the tree model gives -1 for the one it
        // hides.
        assertEquals("a hidden version", -1, tree.getModel().getIndexOfChild(demoTool, Collections.list(demoTool.children()).get(3)));
    }

    @Test
    public void anUnreachableManagerLeadsToTheConnectionErrorAndTheRegistryStillLists() throws Exception {
        // Nothing listens on port 18082, unlike the server's port 18081. The property is cleared
        // again in stop.
        String location = "http://localhost:18082/nexus";
        System.setProperty("repositoryManagerLocation", location);
        BootstrapWizardGUI gui = start(folder.newFolder("empty"));
        press(gui, "Next");
        // Next tries to reach the manager and, when that fails, switches to the connection error
        // panel.
        waitFor("the connection error", () -> "CONNECTION_ERROR_PANEL".equals(currentPanel(gui)));
        boolean shown = false;
        for (JLabel label : findAll(gui.getFrame(), JLabel.class)) {
            // A label on that panel shows the configured location.
            shown |= label.isShowing() && location.equals(label.getText());
        }
        assertTrue(shown);
        press(gui, "Back");
        waitFor("the introduction", () -> "INTRODUCTION_PANEL".equals(currentPanel(gui)));

        File installed = folder.newFolder("installed");
        writeRegistry(installed, false, component("1.0.0", ""));
        // Even with no reachable manager, a home with a registry opens on the Launcher panel with
        // one button for its single component.
        BootstrapWizardGUI launcher = start(installed);
        assertEquals("LAUNCHER_PANEL", currentPanel(launcher));
        assertEquals(1, findAll(launcher.getFrame(), LauncherPanel.BootstrapButton.class).size());
    }

    @Test
    public void installationPanelShowsTheTreeAndTheMessagesForNoSelectionAndNoComponents() throws Exception {
        standIn = BootstrapTestSupport.standIn(BootstrapTestSupport.sampleRepository());
        BootstrapWizardGUI gui = start(folder.newFolder("empty"));
        press(gui, "Next");
        waitFor("the installation panel", () -> "INSTALLATION_PANEL".equals(currentPanel(gui)));
        JTree tree = findAll(gui.getFrame(), JTree.class).get(0);
        TreeNode demoTool = ((TreeNode) tree.getModel().getRoot()).getChildAt(0);
        // With old versions hidden, only the newest sample version, 1.1.0, is under demo-tool.
        assertEquals(1, demoTool.getChildCount());

        // Selecting a row on the event thread fills the editor pane with that version's
        // description.
        BootstrapTestSupport.onEventThread(() -> tree.setSelectionRow(2));
        String description = findAll(gui.getFrame(), JEditorPane.class).get(0).getText();
        assertTrue(description, description.contains("Demo tool 1.1.0: a sample UAB component"));

        press(BootstrapTestSupport.button(gui.getFrame(), JCheckBox.class, "Show old component versions: "));
        waitFor("the old versions", () -> {
            TreeNode root = (TreeNode) findAll(gui.getFrame(), JTree.class).get(0).getModel().getRoot();
            // Once the old versions are shown, demo-tool has two children.
            return root.getChildAt(0).getChildCount() == 2;
        });

        // Nothing is ticked, so Install brings up the dialog and the panel stays where it was.
        press(gui, "Install");
        assertEquals("You must select at least one component to install.", answer("OK"));
        assertEquals("INSTALLATION_PANEL", currentPanel(gui));

        standIn.stop(0);
        // The server is stopped first because the new one takes the same port. Its folder is
        // empty, so it offers no components.
        standIn = BootstrapTestSupport.standIn(folder.newFolder("no-components"));
        BootstrapWizardGUI withoutComponents = start(folder.newFolder("other"));
        press(withoutComponents, "Next");
        // With no components in the manager, Next shows a dialog and stays on the introduction
        // panel.
        assertTrue(answer("OK").startsWith("There aren't UAB components in the repository manager."));
        assertEquals("INTRODUCTION_PANEL", currentPanel(withoutComponents));
    }
}
