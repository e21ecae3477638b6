/*
 * Drives the bootstrap end to end against an HttpServer that serves sample repositories, and
 * answers its dialogs by button text. Each test gives the bootstrap a home folder and, where it
 * needs one, a registry written there first. It then checks what the run leaves on disk, in the
 * registry file and on the wizard's panels. Any test that expects System.exit installs exitTrap
 * before the exit, so the status is recorded in exitTrap.status for the test to read.
 */
package research.ch.cern.unicos.bootstrap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static research.ch.cern.unicos.bootstrap.BootstrapTestSupport.answer;
import static research.ch.cern.unicos.bootstrap.BootstrapTestSupport.button;
import static research.ch.cern.unicos.bootstrap.BootstrapTestSupport.component;
import static research.ch.cern.unicos.bootstrap.BootstrapTestSupport.currentPanel;
import static research.ch.cern.unicos.bootstrap.BootstrapTestSupport.press;
import static research.ch.cern.unicos.bootstrap.BootstrapTestSupport.startInBackground;
import static research.ch.cern.unicos.bootstrap.BootstrapTestSupport.waitFor;
import static research.ch.cern.unicos.bootstrap.BootstrapTestSupport.writeRegistry;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JLabel;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.sun.net.httpserver.HttpServer;

import research.ch.cern.unicos.bootstrap.wizard.BootstrapWizardGUI;
import research.ch.cern.unicos.updates.registry.UabComponent;
import research.ch.cern.unicos.updates.registry.UabResource;
import research.ch.cern.unicos.utilities.UabRegistryManager;

/**
 * The updates offered on the Launcher panel, the check-updates box kept in the registry
 * and the exit.
 */
public class UpdatesTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Assigned at the start of each test, so that stop can shut it down afterwards.
     */
    private HttpServer standIn;
    private final BootstrapTestSupport.ExitTrap exitTrap = new BootstrapTestSupport.ExitTrap();

    /**
     * Clears the security manager first, so a later exit in another test is not caught by this
     * test's trap, then stops the server and closes the windows that remain.
     */
    @After
    public void stop() throws Exception {
        System.setSecurityManager(null);
        standIn.stop(0);
        BootstrapTestSupport.closeWindows();
    }

    private static BootstrapWizardGUI started() throws Exception {
        // The wizard is built in the background, so this polls until it exists and its frame is
        // showing before any component is looked up.
        waitFor("the wizard", () -> Bootstrap.getWizardGUI() != null && Bootstrap.getWizardGUI().getFrame().isShowing());
        return Bootstrap.getWizardGUI();
    }

    private static String read(final File file) throws Exception {
        // Decodes the whole file as UTF-8 so the tests can search its text.
        return new String(Files.readAllBytes(file.toPath()), "UTF-8");
    }

    @Test
    public void installsANewerBootstrap() throws Exception {
        // The update repository is served next to the sample one; it is what makes a newer
        // bootstrap version available.
        standIn = BootstrapTestSupport.standIn(BootstrapTestSupport.sampleRepository(), BootstrapTestSupport.updateRepository());
        File home = folder.newFolder("home");
        // The trap is installed before the start, because the update ends the program from inside
        // the bootstrap's own run.
        System.setSecurityManager(exitTrap);
        startInBackground(home);
        assertTrue(answer("Yes").contains("There is a new UAB Bootstrap version available."));
        assertTrue(answer("OK").contains("The bootstrap update has been completed."));
        waitFor("the exit", () -> exitTrap.status != null);
        // Status 0 marks the exit that follows a completed bootstrap update.
        assertEquals(0, exitTrap.status.intValue());

        // The new version is unpacked into a folder named after it under the home, and the home's
        // start.bat is rewritten to call its bootstrap.bat.
        File installation = new File(home, "uab-bootstrap-1.3.0");
        assertTrue(read(new File(installation, "bin/bootstrap.bat")).contains("AppassemblerBooter"));
        String daemon = read(new File(installation, "etc/bootstrap.xml"));
        assertTrue(daemon, daemon.contains("<relativePath>../../repository/org/codehaus/mojo/appassembler/appassembler-booter/1.10/"
            + "appassembler-booter-1.10.jar</relativePath>"));
        assertTrue(new File(installation, "repo/appassembler-booter-1.10.jar").isFile());
        assertTrue(new File(installation, "repo/uab-bootstrap-1.3.0.jar").isFile());
        assertTrue(read(new File(home, "bin/start.bat")).contains(new File(installation, "bin/bootstrap.bat").getPath()));
    }

    @Test
    public void aNewerComponentLeadsToTheInstallationPanel() throws Exception {
        standIn = BootstrapTestSupport.standIn(BootstrapTestSupport.sampleRepository());
        File home = folder.newFolder("home");
        // A registry that holds component version 1.0.0 with check-updates set, so the sample
        // repository has a newer version to offer.
        writeRegistry(home, true, component("1.0.0", ""));
        startInBackground(home);
        assertTrue(answer("Yes").contains("There are new updates available for the installed components."));
        BootstrapWizardGUI gui = started();
        waitFor("the installation panel", () -> "INSTALLATION_PANEL".equals(currentPanel(gui)));
    }

    @Test
    public void newerResourcesAreInstalled() throws Exception {
        File resources = folder.newFolder("resources");
        // Publishes the demo resources again as 1.1.1, one version above the 1.1.0 that the
        // registry lists, so a resource update is offered.
        BootstrapTestSupport.copyVersion("cern/uab/resources/demo", "demo-resources", "1.1.0", "1.1.1", resources);
        standIn = BootstrapTestSupport.standIn(BootstrapTestSupport.sampleRepository(), resources);
        File home = folder.newFolder("home");
        String launcherFile = new File(home, "demo-tool-1.1.0.launcher").getPath();
        // The launcherFile element is spliced into the component's XML so the test can check that
        // the reinstall keeps it.
        writeRegistry(home, true, component("1.1.0", "<uabResource><groupId>cern.uab.resources.demo</groupId>"
            + "<artifactId>demo-resources</artifactId><version>1.1.0</version></uabResource>")
            .replace("</uabComponent>", "<launcherFile>" + launcherFile + "</launcherFile></uabComponent>"));
        startInBackground(home);
        assertTrue(answer("Yes").contains("There are resource packages available for the installed components."));
        BootstrapWizardGUI gui = started();
        // Completion shows up only as a label text, so every JLabel of the frame is scanned until
        // one reads "Installation is complete!".
        waitFor("the installation", () -> {
            for (JLabel label : BootstrapTestSupport.findAll(gui.getFrame(), JLabel.class)) {
                if ("Installation is complete!".equals(label.getText())) {
                    return true;
                }
            }
            return false;
        });
        // Read back from the registry file, which must now list resource 1.1.1 and still carry the
        // launcher file.
        UabComponent installed = UabRegistryManager.getInstance().getUabComponents().get(0);
        assertEquals(launcherFile, installed.getLauncherFile());
        List<String> versions = new ArrayList<String>();
        for (UabResource resource : installed.getUabResources().getUabResource()) {
            versions.add(resource.getVersion());
        }
        assertTrue(versions.toString(), versions.contains("1.1.1"));
        assertTrue(new File(home, "repository/cern/uab/resources/demo/demo-resources/1.1.1/demo-resources-1.1.1.jar").isFile());
        assertEquals("PROGRESS_PANEL", currentPanel(gui));
    }

    @Test
    public void theClearedCheckUpdatesBoxIsKeptByTheExitAndNothingIsOffered() throws Exception {
        standIn = BootstrapTestSupport.standIn(BootstrapTestSupport.sampleRepository());
        File home = folder.newFolder("home");
        writeRegistry(home, true, component("1.0.0", ""));
        startInBackground(home);
        // Declining the offered update leaves the wizard on the Launcher panel with the installed
        // 1.0.0.
        answer("No");
        BootstrapWizardGUI gui = started();
        JCheckBox checkUpdates = button(gui.getFrame(), JCheckBox.class, "Check for updates");
        assertTrue(checkUpdates.isSelected());
        press(checkUpdates);
        // The model is updated from the box's event, so this waits for its value rather than
        // reading it at once.
        waitFor("the cleared box", () -> !gui.getModel().getCheckUpdates());

        // The trap covers only the Exit press and is removed right after, so the restart below is
        // not trapped.
        System.setSecurityManager(exitTrap);
        press(gui, "Exit");
        waitFor("the exit", () -> exitTrap.status != null);
        System.setSecurityManager(null);
        // The Exit button ends the program with status 1, unlike the 0 of a completed update.
        assertEquals(1, exitTrap.status.intValue());
        assertFalse(gui.getFrame().isDisplayable());
        String registry = read(new File(home, "UABRegistry.xml"));
        // The exit rewrote the registry with the cleared setting and kept the installed
        // component's version.
        assertTrue(registry, registry.contains("<checkUpdates>false</checkUpdates>") && registry.contains("<version>1.0.0</version>"));

        // With check-updates now false, no update question is asked and the wizard opens straight
        // on the Launcher panel with the box left cleared.
        BootstrapWizardGUI restarted = BootstrapTestSupport.start(home);
        assertEquals("LAUNCHER_PANEL", currentPanel(restarted));
        assertFalse(button(restarted.getFrame(), JCheckBox.class, "Check for updates").isSelected());
    }
}
