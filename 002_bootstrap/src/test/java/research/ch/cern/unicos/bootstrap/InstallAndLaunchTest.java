/*
 * Installs demo-tool 1.0.0 and 1.1.0 once for the whole class, then drives the same window and
 * home folder through launching and a failed installation. The setup method presses Next, ticks
 * both versions and waits until the progress text reads the completion message. The tests then run
 * in name order, and each one starts on the panel the previous one left: test1 moves to the
 * Launcher panel, test2 and test3 launch from it, and test4 goes back through Update. Running one
 * test alone, or in another order, finds the wrong panel. The progress reference is filled by a
 * listener on the model and read by the setup and by test4.
 */
package research.ch.cern.unicos.bootstrap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static research.ch.cern.unicos.bootstrap.BootstrapTestSupport.answer;
import static research.ch.cern.unicos.bootstrap.BootstrapTestSupport.button;
import static research.ch.cern.unicos.bootstrap.BootstrapTestSupport.currentPanel;
import static research.ch.cern.unicos.bootstrap.BootstrapTestSupport.findAll;
import static research.ch.cern.unicos.bootstrap.BootstrapTestSupport.onEventThread;
import static research.ch.cern.unicos.bootstrap.BootstrapTestSupport.press;
import static research.ch.cern.unicos.bootstrap.BootstrapTestSupport.waitFor;

import java.io.File;
import java.nio.file.Files;
import java.util.Enumeration;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTextPane;
import javax.swing.JTree;
import javax.swing.tree.TreeNode;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runners.MethodSorters;

import com.sun.net.httpserver.HttpServer;

import research.ch.cern.unicos.bootstrap.wizard.BootstrapWizardGUI;
import research.ch.cern.unicos.bootstrap.wizard.BootstrapWizardModel.BootstrapWizardMode;
import research.ch.cern.unicos.bootstrap.wizard.panels.LauncherPanel;
import research.ch.cern.unicos.bootstrap.wizard.panels.tree.ComponentVersion;
import research.ch.cern.unicos.bootstrap.wizard.panels.tree.TreeComponent;
import research.ch.cern.unicos.wizard.components.WizardPanel;

/**
 * Both sample versions installed from the Installation panel, then launched from the
 * Launcher panel, the newer one through its launcher panel; then a version that can't be resolved.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class InstallAndLaunchTest {

    /**
     * A class rule, so the home folder and its installed files last across all four tests.
     */
    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();

    private static HttpServer standIn;
    private static File home;
    private static BootstrapWizardGUI gui;
    /**
     * The latest progressText value. An AtomicReference, because the listener may fire on another
     * thread than the test thread that polls it.
     */
    private static final AtomicReference<String> progress = new AtomicReference<String>();

    @BeforeClass
    public static void install() throws Exception {
        // This folder holds only a pom for broken-tool 1.0.0 and no jar, which is what makes that
        // version unresolvable in test4.
        File broken = folder.newFolder("broken");
        BootstrapTestSupport.write(new File(broken, "cern/uab/components/broken/broken-tool/1.0.0/broken-tool-1.0.0.pom"),
            "<project><modelVersion>4.0.0</modelVersion><groupId>cern.uab.components.broken</groupId>"
            + "<artifactId>broken-tool</artifactId><version>1.0.0</version></project>");
        // The repository manager server on port 18081 serves the sample repository and the broken
        // folder together.
        standIn = BootstrapTestSupport.standIn(BootstrapTestSupport.sampleRepository(), broken);
        home = folder.newFolder("home");
        gui = BootstrapTestSupport.start(home);
        // The listener is added after start has returned; no progress text is produced before
        // Install is pressed, so none is lost.
        gui.getModel().addProgressPropertyChangeListener(evt -> {
            if ("progressText".equals(evt.getPropertyName())) {
                progress.set((String) evt.getNewValue());
            }
        });
        press(gui, "Next");
        selectVersions(true, "demo-tool", "1.0.0", "1.1.0");
        press(gui, "Install");
        // The installation runs in the background; waitFor polls every 100 ms and fails after 60
        // seconds.
        waitFor("the installation", () -> "Installation is complete!".equals(progress.get()));
    }

    /**
     * Ticks or clears versions in the Installation panel's tree, its old versions shown.
     */
    private static void selectVersions(final boolean install, final String component, final String... versions) throws Exception {
        // press only queues the click, so the panel is awaited before its tree is read.
        waitFor("the installation panel", () -> "INSTALLATION_PANEL".equals(currentPanel(gui)));
        JCheckBox showOld = button(gui.getFrame(), JCheckBox.class, "Show old component versions: ");
        // The checkbox toggles, so it is pressed only when clear; pressing it again would hide the
        // old versions, among them 1.0.0. The static flag shows when the click has been handled.
        if (!showOld.isSelected()) {
            press(showOld);
            waitFor("the old versions", () -> TreeComponent.showOldComponentVersions);
        }
        // The root's children are one TreeComponent per component, and each of those has one
        // ComponentVersion child per version.
        TreeNode root = (TreeNode) findAll(gui.getFrame(), JTree.class).get(0).getModel().getRoot();
        for (Enumeration<?> components = root.children(); components.hasMoreElements();) {
            TreeComponent node = (TreeComponent) components.nextElement();
            for (Enumeration<ComponentVersion> nodes = node.children(); nodes.hasMoreElements();) {
                ComponentVersion version = nodes.nextElement();
                for (String wanted : versions) {
                    if (node.getName().equals(component) && version.getVersion().equals(wanted)) {
                        // The tick is set on the node directly, not through a click in the tree. A
                        // version that is not listed keeps its current tick.
                        version.setInstallVersion(install);
                    }
                }
            }
        }
    }

    @AfterClass
    public static void stop() throws Exception {
        // Stops the server with no delay and disposes every window, so later test classes don't
        // find this window.
        standIn.stop(0);
        BootstrapTestSupport.closeWindows();
    }

    @Test
    public void test1InstallsComponentsResourcesAndTheirFiles() throws Exception {
        // All paths are relative to the home folder given with -UABHome.
        String component = "repository/cern/uab/components/demo/demo-tool/";
        for (String file : new String[] {component + "1.0.0/demo-tool-1.0.0.jar", component + "1.0.0/demo-tool-1.0.0.launcher",
            component + "1.1.0/demo-tool-1.1.0.jar", component + "1.1.0/demo-tool-1.1.0.launcher",
            "repository/cern/uab/resources/demo/demo-resources/1.1.0/demo-resources-1.1.0.jar",
            "panels/cern.uab.components.demo/demo-tool/1.1.0.xml", "icons/cern.uab.components.demo/demo-tool/1.1.0.png"}) {
            assertTrue(file, new File(home, file).isFile());
        }
        String registry = new String(Files.readAllBytes(new File(home, "UABRegistry.xml").toPath()), "UTF-8");
        // (?s) lets .* cross lines. The match needs the 1.0.0 entry before the 1.1.0 one, with
        // demo-resources as the first resource of 1.1.0.
        assertTrue(registry, registry.matches("(?s).*<version>1\\.0\\.0</version>.*<version>1\\.1\\.0</version>\\s*<uabResources>\\s*"
            + "<uabResource>\\s*<groupId>cern\\.uab\\.resources\\.demo</groupId>\\s*<artifactId>demo-resources</artifactId>.*"));
        assertEquals(BootstrapWizardMode.Launcher, gui.getModel().getBootstrapMode());
        // The first text pane in the frame holds the installation log.
        String log = findAll(gui.getFrame(), JTextPane.class).get(0).getText();
        assertTrue(log, log.contains("Resolved artifact cern.uab.components.demo:demo-tool:jar:1.1.0"));
        press(gui, "Next");
        waitFor("the launcher panel", () -> "LAUNCHER_PANEL".equals(currentPanel(gui)));
    }

    private static LauncherPanel.BootstrapButton launcher(final String text) throws Exception {
        return button(gui.getFrame(), LauncherPanel.BootstrapButton.class, text);
    }

    /**
     * demo-tool writes the arguments it received to demo-tool.log in the home folder. The result
     * is empty until that file exists.
     */
    private static String demoToolLog() throws Exception {
        File log = new File(home, "demo-tool.log");
        return log.exists() ? new String(Files.readAllBytes(log.toPath()), "UTF-8") : "";
    }

    @Test
    public void test2LaunchesAComponentAndDisablesItsButtonForAWhile() throws Exception {
        LauncherPanel.BootstrapButton button = launcher("demo-tool 1.0.0");
        press(button);
        // 1.0.0 has no launcher panel, so it is started with no arguments, and the log reads [].
        waitFor("the component's output", () -> demoToolLog().contains("demo-tool received: []"));
        // After a launch the button is disabled for a while. Both changes are awaited, so the
        // second press below finds it enabled.
        waitFor("the disabled button", () -> !button.isEnabled());
        waitFor("the enabled button", button::isEnabled);

        // Moving the .launcher file away makes the next launch fail with an error dialog. The file
        // is moved back afterwards, so the installed files stay as the install left them.
        File launcherFile = new File(home, "repository/cern/uab/components/demo/demo-tool/1.0.0/demo-tool-1.0.0.launcher");
        File moved = new File(home, "moved.launcher");
        Files.move(launcherFile.toPath(), moved.toPath());
        press(button);
        assertTrue(answer("OK").startsWith("Exception launching the selected component"));
        Files.move(moved.toPath(), launcherFile.toPath());
    }

    @Test
    public void test3LaunchesWithTheArgumentsOfItsLauncherPanel() throws Exception {
        // 1.1.0 was installed with a panel XML, so its button opens that panel instead of
        // launching.
        press(launcher("demo-tool 1.1.0"));
        waitFor("the launcher panel", () -> "COMPONENT_LAUNCHER_PANEL".equals(currentPanel(gui)));
        WizardPanel panel = gui.getModel().getCurrentPanelDescriptor().getPanelComponent();
        // The fields are set on the event thread. The keys "message" and "output" name the panel's
        // components, and the first combo box is set to slow.
        onEventThread(() -> {
            panel.setComponentValue("message", "hello");
            panel.setComponentValue("output", "/tmp/out.txt");
            findAll(panel, JComboBox.class).get(0).setSelectedItem("slow");
        });
        press(gui, "Run");
        waitFor("the component's output",
            () -> demoToolLog().contains("demo-tool received: [-message=hello, -output=/tmp/out.txt, -mode=slow]"));
        press(gui, "Back");
        waitFor("the launcher panel", () -> "LAUNCHER_PANEL".equals(currentPanel(gui)));
    }

    @Test
    public void test4AVersionThatCannotBeResolvedIsReported() throws Exception {
        // Update goes back from the Launcher panel to the Installation panel.
        press(gui, "Update");
        selectVersions(true, "broken-tool", "1.0.0");
        press(gui, "Install");
        // answer waits for the error dialog, presses OK and returns its text, which lists each
        // unresolved version as groupId:artifactId:version.
        String message = answer("OK");
        assertTrue(message, message.contains("- cern.uab.components.broken:broken-tool:1.0.0"));
        assertEquals("Installation error.", progress.get());

        // Back on the tree, the installed versions start ticked; with them cleared nothing is selected.
        JButton back = button(gui.getFrame(), JButton.class, "Back");
        // Back stays disabled for a while after the error, so a press before it is enabled would
        // be lost.
        waitFor("Back to be enabled", back::isEnabled);
        press(back);
        selectVersions(false, "demo-tool", "1.0.0", "1.1.0");
        press(gui, "Install");
        // With every tick cleared, Install is refused with a dialog instead of starting.
        assertEquals("You must select at least one component to install.", answer("OK"));
    }
}
