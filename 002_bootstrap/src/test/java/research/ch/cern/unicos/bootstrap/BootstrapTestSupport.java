package research.ch.cern.unicos.bootstrap;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import com.sun.net.httpserver.HttpServer;

import research.ch.cern.unicos.bootstrap.utilities.ComponentActionMap;
import research.ch.cern.unicos.bootstrap.wizard.BootstrapWizardGUI;
import research.ch.cern.unicos.bootstrap.wizard.panels.tree.TreeComponent;
import standin.repositorymanager.RepositoryManagerStandIn;

/**
 * What the bootstrap tests share: the repository manager stand-in on the port of the tests'
 * repositories.xml, the start of the bootstrap as its main does, and the pressing of its buttons
 * and the answering of its dialogs.
 */
public final class BootstrapTestSupport {

    private BootstrapTestSupport() {
    }

    public static File sampleRepository() {
        // The property must be set for the test run, or new File throws a NullPointerException.
        return new File(System.getProperty("sampleRepository"));
    }

    public static File updateRepository() {
        return new File(System.getProperty("updateRepository"));
    }

    public static HttpServer standIn(final File... folders) throws IOException {
        return RepositoryManagerStandIn.start(Arrays.asList(folders), 18081);
    }

    public static File write(final File file, final String content) throws IOException {
        file.getParentFile().mkdirs();
        final FileWriter writer = new FileWriter(file);
        writer.write(content);
        writer.close();
        return file;
    }

    /**
     * Writes a registry file that lists the components, given as their XML.
     */
    public static void writeRegistry(final File home, final boolean checkUpdates, final String components) throws IOException {
        // checkUpdates is written as the text true or false.
        write(new File(home, "UABRegistry.xml"), "<uabRegistry xmlns='http://www.registry.bootstrap.unicos.cern.ch.research'>"
            + "<config><checkUpdates>" + checkUpdates + "</checkUpdates></config><uabComponents>" + components
            + "</uabComponents></uabRegistry>");
    }

    public static String component(final String version, final String resources) {
        return "<uabComponent><groupId>cern.uab.components.demo</groupId><artifactId>demo-tool</artifactId><version>"
            + version + "</version><uabResources>" + resources + "</uabResources></uabComponent>";
    }

    /**
     * Puts another version of a sample artifact in a repository folder.
     */
    public static void copyVersion(final String path, final String artifactId, final String version, final String newVersion,
                                   final File repository) throws IOException {
        final File from = new File(sampleRepository(), path + "/" + artifactId + "/" + version);
        final File to = new File(repository, path + "/" + artifactId + "/" + newVersion);
        to.mkdirs();
        // Files.copy without REPLACE_EXISTING fails if the target jar exists, so each newVersion
        // can go into a repository folder only once.
        Files.copy(new File(from, artifactId + "-" + version + ".jar").toPath(), new File(to, artifactId + "-" + newVersion + ".jar").toPath());
        // Every occurrence of the version text in the pom is replaced, e.g. "1.1.0" becomes
        // "1.1.3" in its version and anywhere else it appears.
        write(new File(to, artifactId + "-" + newVersion + ".pom"), new String(Files.readAllBytes(
            new File(from, artifactId + "-" + version + ".pom").toPath()), "UTF-8").replace(version, newVersion));
    }

    /**
     * Starts the bootstrap as its main does, and returns its window once the main returned.
     */
    public static BootstrapWizardGUI start(final File home, final String... options) {
        prepare(home);
        // main returns once the window is built, so the window can be read right after it; a start
        // that asks something first blocks here and needs startInBackground instead.
        Bootstrap.main(arguments(home, options));
        return Bootstrap.getWizardGUI();
    }

    /**
     * Starts the bootstrap in a thread of its own, for a start that asks something first.
     */
    public static void startInBackground(final File home, final String... options) {
        prepare(home);
        new Thread(() -> Bootstrap.main(arguments(home, options))).start();
    }

    private static String[] arguments(final File home, final String... options) {
        final List<String> arguments = new ArrayList<String>(Arrays.asList(options));
        // The home comes first and the options follow, e.g. home /tmp/h with "-s" gives
        // [-UABHome=/tmp/h, -s].
        arguments.add(0, "-UABHome=" + home.getAbsolutePath());
        return arguments.toArray(new String[0]);
    }

    /**
     * The launch actions are made once for the program; a test that starts it on another home
     * makes them again for that home.
     */
    private static void prepare(final File home) {
        // Static state left by an earlier start in the same JVM: snapshots need "-s" again, old
        // versions start hidden, and the registry is the one of this home.
        Bootstrap.snapshots = false;
        TreeComponent.showOldComponentVersions = false;
        System.setProperty("registryLocation", new File(home, "UABRegistry.xml").getAbsolutePath());
        ComponentActionMap.getInstance().update();
    }

    /**
     * The current panel, read on the event thread so that a panel being switched to is seen once it shows.
     */
    public static Object currentPanel(final BootstrapWizardGUI gui) throws Exception {
        final Object[] identifier = new Object[1];
        // A one-element array, since the lambda cannot assign a local variable.
        onEventThread(() -> identifier[0] = gui.getModel().getCurrentPanelDescriptor().getPanelDescriptorIdentifier());
        return identifier[0];
    }

    public static void waitFor(final String what, final Callable<Boolean> condition) throws Exception {
        // Polls every 100 ms for at most 60 seconds.
        final long end = System.currentTimeMillis() + 60000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting for " + what);
            }
            Thread.sleep(100);
        }
    }

    /**
     * The components of the type in the container, looked up on the event thread as the program may be replacing them.
     */
    public static <T extends Component> List<T> findAll(final Container container, final Class<T> type) throws Exception {
        final List<T> found = new ArrayList<T>();
        // Off the event thread, the search reruns itself on the event thread and hands back its
        // result.
        if (!SwingUtilities.isEventDispatchThread()) {
            onEventThread(() -> found.addAll(findAll(container, type)));
            return found;
        }
        for (Component child : container.getComponents()) {
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            }
            if (child instanceof Container) {
                // A matching container is both added and searched, so nested matches come after
                // their parent.
                found.addAll(findAll((Container) child, type));
            }
        }
        return found;
    }

    /**
     * Waits for the shown button with the text.
     */
    public static <T extends AbstractButton> T button(final Container container, final Class<T> type, final String text)
        throws Exception {
        final List<T> shown = new ArrayList<T>();
        waitFor("the button " + text, () -> {
            for (T button : findAll(container, type)) {
                if (button.isShowing() && text.equals(button.getText())) {
                    shown.add(button);
                }
            }
            return !shown.isEmpty();
        });
        // The first showing match in component order, when several have the same text.
        return shown.get(0);
    }

    /**
     * Something done with the shown window, on the event thread as a user does it.
     */
    public interface SwingAction {
        void run() throws Exception;
    }

    public static void onEventThread(final SwingAction action) throws Exception {
        final Exception[] failure = new Exception[1];
        // invokeAndWait throws an Error when called on the event thread, so this must be called
        // from a test thread.
        SwingUtilities.invokeAndWait(() -> {
            try {
                action.run();
            } catch (Exception e) {
                // Only Exceptions are carried back to the caller; an Error thrown by the action
                // reaches the caller wrapped by invokeAndWait.
                failure[0] = e;
            }
        });
        if (failure[0] != null) {
            throw failure[0];
        }
    }

    /**
     * Presses the button on the event thread without waiting, as a dialog may follow.
     */
    public static void press(final AbstractButton button) {
        // invokeLater keeps the test thread free when the click opens a modal dialog that would
        // block invokeAndWait until it closes.
        SwingUtilities.invokeLater(button::doClick);
    }

    public static void press(final BootstrapWizardGUI gui, final String text) throws Exception {
        press(button(gui.getFrame(), AbstractButton.class, text));
    }

    /**
     * Waits for a dialog, presses its button and returns its message.
     */
    public static String answer(final String buttonText) throws Exception {
        final JDialog[] dialog = new JDialog[1];
        waitFor("a dialog", () -> {
            for (Window window : Window.getWindows()) {
                if (window instanceof JDialog && window.isShowing() && !findAll((JDialog) window, JOptionPane.class).isEmpty()) {
                    dialog[0] = (JDialog) window;
                    return true;
                }
            }
            return false;
        });
        final String message = String.valueOf(findAll(dialog[0], JOptionPane.class).get(0).getMessage());
        // A shown JOptionPane resets its value when it handles its own shown event: the button is
        // pressed after that.
        Thread.sleep(300);
        // The empty task returns only after every event queued before it, including the pane's
        // shown event, has run.
        SwingUtilities.invokeAndWait(() -> { });
        press(button(dialog[0], AbstractButton.class, buttonText));
        // Waiting for the close keeps the next answer from finding this same dialog.
        waitFor("the dialog to close", () -> !dialog[0].isShowing());
        return message;
    }

    /**
     * Turns System.exit into a SecurityException and records its status.
     */
    public static final class ExitTrap extends SecurityManager {

        /**
         * Written by the thread calling System.exit and read by the test thread; null until an
         * exit was tried.
         */
        public volatile Integer status = null;

        @Override
        public void checkPermission(final Permission permission) {
        }

        @Override
        public void checkExit(final int exitStatus) {
            status = exitStatus;
            throw new SecurityException("exit " + exitStatus);
        }
    }

    public static void closeWindows() throws Exception {
        onEventThread(() -> {
            for (Window window : Window.getWindows()) {
                // Every window the JVM knows, hidden ones included, so the next start begins
                // without leftovers.
                window.dispose();
            }
        });
    }
}
