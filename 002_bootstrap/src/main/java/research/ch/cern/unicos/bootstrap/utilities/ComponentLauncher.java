package research.ch.cern.unicos.bootstrap.utilities;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.swing.JOptionPane;

import org.apache.maven.artifact.versioning.DefaultArtifactVersion;

import research.ch.cern.unicos.bootstrap.Bootstrap;
import research.ch.cern.unicos.bootstrap.wizard.BootstrapWizardModel;
import research.ch.cern.unicos.updates.registry.UabComponent;
import research.ch.cern.unicos.utilities.UabRegistryManager;

/**
 * Starts installed components, each in its own Java virtual machine, from the launcher file the
 * installation wrote: java -cp &lt;class path&gt; &lt;main class&gt; &lt;arguments&gt;, in the UAB
 * home, with the component's output going where the bootstrap's goes.
 */
public class ComponentLauncher {

    private final BootstrapWizardModel model;

    /** The component that verify found for the launcher panel. */
    private UabComponent verifiedComponent = null;

    public ComponentLauncher(final BootstrapWizardModel model) {
        this.model = model;
    }

    /**
     * Starts an installed component version without arguments.
     */
    public void execute(final String artifactId, final String version) throws IOException {
        UabComponent found = null;
        // Matches on artifactId and version only; when entries of several groups match, the last
        // one listed wins.
        for (UabComponent component : UabRegistryManager.getInstance().getUabComponents()) {
            if (component.getArtifactId().equals(artifactId) && component.getVersion().equals(version)) {
                found = component;
            }
        }
        if (found == null) {
            throw new FileNotFoundException(artifactId + " v" + version + " is not installed");
        }
        launch(found, new ArrayList<String>());
    }

    /**
     * Finds the newest installed version of the component; when it is not installed or its
     * launcher file is gone, the error is shown and false returned.
     */
    public boolean verify(final String groupId, final String artifactId) {
        // Reset first so a failed check leaves no component from an earlier call.
        verifiedComponent = null;
        for (UabComponent component : UabRegistryManager.getInstance().getUabComponents()) {
            // DefaultArtifactVersion compares by Maven rules, so 1.10.0 beats 1.9.0, which string
            // comparison would not.
            if (component.getGroupId().equals(groupId) && component.getArtifactId().equals(artifactId)
                && (verifiedComponent == null || new DefaultArtifactVersion(component.getVersion())
                    .compareTo(new DefaultArtifactVersion(verifiedComponent.getVersion())) > 0)) {
                verifiedComponent = component;
            }
        }
        String error = null;
        if (verifiedComponent == null) {
            error = "The component " + groupId + ":" + artifactId + " is not installed.";
        } else if (!getLauncherFile(verifiedComponent).exists()) {
            error = "The launcher file of " + artifactId + " is missing:\n" + getLauncherFile(verifiedComponent);
        }
        if (error != null) {
            JOptionPane.showMessageDialog(null, error + "\nPlease, reinstall the component.", "Error",
                                          JOptionPane.ERROR_MESSAGE);
            return false;
        }
        return true;
    }

    /**
     * Starts the verified component with the commands of the model as its arguments, each as
     * -key=value.
     */
    public void execute() throws IOException {
        final List<String> arguments = new ArrayList<String>();
        // A command Project=p becomes the argument -Project=p.
        for (Map.Entry<String, String> command : model.getCommands().entrySet()) {
            arguments.add("-" + command.getKey() + "=" + command.getValue());
        }
        // verifiedComponent is null unless verify returned true before this call.
        launch(verifiedComponent, arguments);
    }

    private static File getLauncherFile(final UabComponent component) {
        // String.valueOf turns a null path into the name null, so verify reports a missing
        // launcher file instead of throwing.
        return new File(String.valueOf(component.getLauncherFile()));
    }

    private static void launch(final UabComponent component, final List<String> arguments) throws IOException {
        final Properties launcher = new Properties();
        final InputStream in = new FileInputStream(getLauncherFile(component));
        try {
            launcher.load(in);
        } finally {
            in.close();
        }
        final List<String> command = new ArrayList<String>();
        // Uses the java binary of the running virtual machine, so the component runs on the same
        // Java as the bootstrap.
        command.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java");
        command.add("-cp");
        command.add(launcher.getProperty("classPath"));
        command.add(launcher.getProperty("mainClass"));
        command.addAll(arguments);
        // A launcher file without classPath or mainClass puts null in the command, and start then
        // throws NullPointerException. start does not wait for the component to finish.
        new ProcessBuilder(command).directory(new File(Bootstrap.uabHome)).inheritIO().start();
    }
}
