package research.ch.cern.unicos.bootstrap.utilities;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Properties;
import java.util.jar.Attributes;
import java.util.jar.JarFile;

import research.ch.cern.unicos.bootstrap.nexussearchresults.Artifact;

/**
 * Writes the launcher file of an installed component beside its jar in the local repository: the
 * main class named by the jar's manifest and the class path of the component and its
 * dependencies.
 */
public class LauncherFileWriter {

    private final String localRepository;

    public LauncherFileWriter(final String localRepository) {
        this.localRepository = localRepository;
    }

    /**
     * Writes the file and records its path on the artifact.
     */
    public void createFile(final Artifact artifact, final String classPath) throws IOException {
        // The jar's path in the local repository; the launcher file goes beside it.
        final String jar = ArtifactLocation.getLocation(localRepository, artifact);
        final JarFile jarFile = new JarFile(jar);
        final Properties launcher = new Properties();
        try {
            // A manifest without Main-Class gives null, and setProperty then throws
            // NullPointerException, so no launcher file is written.
            launcher.setProperty("mainClass", jarFile.getManifest().getMainAttributes().getValue(Attributes.Name.MAIN_CLASS));
        } finally {
            jarFile.close();
        }
        launcher.setProperty("classPath", classPath);
        // Replaces the extension: demo-tool-1.1.0.jar becomes demo-tool-1.1.0.launcher.
        final String launcherFile = jar.substring(0, jar.lastIndexOf('.')) + ".launcher";
        final OutputStream out = new FileOutputStream(launcherFile);
        try {
            // The coordinates go in the comment line, above the timestamp line that store adds.
            launcher.store(out, artifact.getGroupId() + ":" + artifact.getArtifactId() + ":" + artifact.getVersion());
        } finally {
            out.close();
        }
        artifact.setLauncherFile(launcherFile);
    }
}
