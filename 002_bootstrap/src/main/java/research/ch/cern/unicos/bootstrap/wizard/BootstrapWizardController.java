/*
 * Runs the installer, updater and launcher of a Swing wizard whose components are Maven artifacts
 * served by a repository manager. Construction reads the remote repositories from a classpath XML
 * file, asks the repository manager for components, merges them with the ones recorded in the
 * local registry, and sets the component, resource and bootstrap update flags on the shared
 * BootstrapWizardModel. Button events arrive through actionPerformed and either move between
 * panels or launch components. Installing components, updating resources and updating the
 * bootstrap each run on a new thread that resolves dependencies with RepoSys, copies files and
 * rewrites the registry. Those threads share the progress fields: each resets the percentage,
 * derives step from a dependency count and opens the increaseProgressBar gate that
 * incrementPercentage checks.
 */
package research.ch.cern.unicos.bootstrap.wizard;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

import javax.swing.JOptionPane;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

import org.apache.maven.artifact.versioning.DefaultArtifactVersion;
import org.sonatype.aether.RepositoryListener;
import org.sonatype.aether.collection.DependencyCollectionException;
import org.sonatype.aether.graph.Dependency;
import org.sonatype.aether.repository.RemoteRepository;
import org.sonatype.aether.repository.RepositoryPolicy;
import org.sonatype.aether.resolution.ArtifactResolutionException;
import org.springframework.core.io.ClassPathResource;
import org.springframework.core.io.Resource;

import research.ch.cern.unicos.bootstrap.Bootstrap;
import research.ch.cern.unicos.bootstrap.nexussearchresults.Artifact;
import research.ch.cern.unicos.bootstrap.repositories.Repositories;
import research.ch.cern.unicos.bootstrap.repositories.Repository;
import research.ch.cern.unicos.bootstrap.resources.ExternalResources;
import research.ch.cern.unicos.bootstrap.utilities.ArtifactExt;
import research.ch.cern.unicos.bootstrap.utilities.ArtifactLocation;
import research.ch.cern.unicos.bootstrap.utilities.ArtifactOrdering;
import research.ch.cern.unicos.bootstrap.utilities.ComponentActionMap;
import research.ch.cern.unicos.bootstrap.utilities.ComponentLauncher;
import research.ch.cern.unicos.bootstrap.utilities.LauncherFileWriter;
import research.ch.cern.unicos.bootstrap.utilities.LauncherPanelMap;
import research.ch.cern.unicos.bootstrap.utilities.RegistryWriter;
import research.ch.cern.unicos.bootstrap.utilities.RepoSysListener;
import research.ch.cern.unicos.bootstrap.utilities.RepositoryQuery;
import research.ch.cern.unicos.bootstrap.utilities.TextAreaRepositoryListener;
import research.ch.cern.unicos.bootstrap.wizard.descriptors.ComponentLauncherPanelDescriptor;
import research.ch.cern.unicos.bootstrap.wizard.descriptors.InstallationPanelDescriptor;
import research.ch.cern.unicos.bootstrap.wizard.descriptors.IntroductionPanelDescriptor;
import research.ch.cern.unicos.bootstrap.wizard.descriptors.LauncherPanelDescriptor;
import research.ch.cern.unicos.bootstrap.wizard.descriptors.ProgressPanelDescriptor;
import research.ch.cern.unicos.bootstrap.wizard.panels.LauncherPanel;
import research.ch.cern.unicos.bootstrap.wizard.panels.tree.ComponentVersion;
import research.ch.cern.unicos.gui.SplashScreen;
import research.ch.cern.unicos.resources.RepoSys;
import research.ch.cern.unicos.resources.ResourcesManager;
import research.ch.cern.unicos.updates.registry.UabComponent;
import research.ch.cern.unicos.updates.registry.UabRegistry;
import research.ch.cern.unicos.updates.registry.UabResource;
import research.ch.cern.unicos.utilities.IRegistryManager;
import research.ch.cern.unicos.utilities.StreamCopier;
import research.ch.cern.unicos.utilities.UabRegistryManager;
import research.ch.cern.unicos.wizard.AWizardController;
import research.ch.cern.unicos.wizard.IWizardModel;
import research.ch.cern.unicos.wizard.descriptors.IPanelDescriptor;

public class BootstrapWizardController extends AWizardController {

    /**
     * The constructor casts its IWizardModel argument to this type, so any other model class makes
     * construction fail with a ClassCastException.
     */
    private BootstrapWizardModel model = null;

    /**
     * Built in the constructor from the repository manager location as it stands at that point;
     * every component, resource and bootstrap lookup goes through it.
     */
    private RepositoryQuery repositoryQuery = null;
    private RegistryWriter registryWriter = null;
    private IRegistryManager registryManager = null;
    /**
     * Created at the start of each installUabComponents run and used by installArtifacts to write
     * launcher files for UAB components.
     */
    private LauncherFileWriter launcherWriter = null;
    /**
     * True when the registry listed components at construction or after a successful run;
     * exitButtonPressed writes the registry file only while it is true, and failed component
     * installs set it back to false.
     */
    private boolean areArtifactsInstalled = false;
    /**
     * Remote repositories read from repositories.xml, without the entry taken as the UAB
     * repository manager; each RepoSys created in this class receives this list.
     */
    private List<RemoteRepository> repositories = null;
    /**
     * Created in the constructor with this controller and handed to each installing RepoSys;
     * setRepositoryListener adds further listeners to it.
     */
    private RepoSysListener repoListener = null;

    /**
     * Running progress of the current worker run, reset to 0 when the run starts and truncated to
     * int when shown, so 7.5 displays as 7.
     */
    private double installationPercentage = 0;

    /**
     * Percentage added by each incrementPercentage call: the share of the bar given to dependency
     * downloads divided by the counted dependencies. For example, 90 / 36 = 2.5 in
     * installUabComponents, so the 36th increment reaches 90.
     */
    private double step = 0;

    /**
     * Gate for incrementPercentage. installUabComponents and updateBootstrap keep it false while
     * dependencies are counted and before step is set, and createInstallationFolder closes it
     * while it re-resolves the bootstrap dependencies.
     */
    private boolean increaseProgressBar = false;

    /**
     * Holds the thread started by the latest updateResources call; the other runs keep their
     * threads in local variables.
     */
    private Thread updateThread = null;
    
    /**
     * Built from the model's component list by createLauncherPanels; launchButtonPressed reads it
     * for buttons that have a launcher panel, so it must be built before such a button is pressed.
     */
    private LauncherPanelMap launcherPanelMap;
    /**
     * Runs installed components, either by group and artifact after verify, or directly by
     * artifact id and version.
     */
    private ComponentLauncher componentLauncher;

    /**
     * Order matters here. readRepositoriesFile may set the repository manager location from the
     * file, the repositoryManagerLocation system property then overrides it, and only afterwards
     * is RepositoryQuery created with the resulting location. A missing repositories file or
     * manager entry throws out of the constructor, while a failed connect does not.
     */
    public BootstrapWizardController(IWizardModel model) throws Exception {
        this.model = (BootstrapWizardModel) model;
        componentLauncher = new ComponentLauncher(this.model);

        repositories = readRepositoriesFile("repositories.xml");
        if( System.getProperty("repositoryManagerLocation") != null) {
            getModel().setRepositoryManagerLocation(System.getProperty("repositoryManagerLocation"));
        }
        repositoryQuery = new RepositoryQuery(getModel().getRepositoryManagerLocation());
        registryWriter = new RegistryWriter();
        registryManager = UabRegistryManager.getInstance();

        // Anything recorded in the registry counts as installed from the start, so
        // exitButtonPressed rewrites the registry even if nothing is installed in this session.
        areArtifactsInstalled = (this.registryManager.getUabComponents().size() > 0);

        SplashScreen.setProgress(10);

        // Lets launcher buttons deliver their events here; actionPerformed picks them out by the
        // LaunchButtonActionCommand command.
        getModel().addLauncherButtonListener(this);

        repoListener = new RepoSysListener(this);

        // The result is ignored: when the repository manager cannot be reached, connect marks it
        // unavailable and fills the model from the registry alone.
        connect();
        SplashScreen.setProgress(20);

    }

    private BootstrapWizardModel getModel() {
        return model;
    }

    /**
     * Builds the component list shown by the wizard and returns whether the repository manager
     * answered. Description lookups run only for a non-empty answer. The resource and bootstrap
     * checks catch their own exceptions, so they never turn a successful query into false. Any
     * exception from the query, the merge or the ordering sends control to the registry-only
     * fallback.
     */
    private boolean connect() {
        List<ArtifactExt> uabComponents = null;
                /*
         * Connect to the repository manager and retrieve a list of the available UAB components
         */
        try {
            uabComponents = repositoryQuery.getUabComponents();
            // The repository manager answered, even with an empty list, so it is available; an
            // empty list still falls through to merge the installed components from the registry.
            if( uabComponents.size() == 0) {
                getModel().setRepositoryAvailable(true);
            }
            else {
                getModel().setRepositoryAvailable(true);

                // This RepoSys serves only the description lookups, so no listener is attached to
                // it.
                RepoSys repoSys = new RepoSys(Bootstrap.localRepository);
                repoSys.setRepositories(repositories);

                for(ArtifactExt artifact : uabComponents) {
                    // A failed description lookup is swallowed per artifact, so one unreadable
                    // component does not stop the rest of the list from being described.
                    try {
                        artifact.setDescription(repoSys.getArtifactDescription(
                                artifact.getGroupId(),
                                artifact.getArtifactId(),
                                artifact.getVersion()));
                    } catch (Exception e1) {
                    }
                }
            }
            
            // The merge runs before arrange, so components known only to the registry are part of
            // the ordering and of the list stored in the model; the value arrange returns becomes
            // the component-updates flag.
            resolveInstalledComponents(uabComponents);
            boolean areComponentUpdatesAvailable = ArtifactOrdering.arrange(uabComponents);          
            getModel().setComponentUpdatesAvailable(areComponentUpdatesAvailable);
            getModel().setUabComponents(uabComponents);
            
            // Relies on the installed flags set by resolveInstalledComponents, because only
            // installed components are checked for newer resources.
            checkResourcePackageUpdates(uabComponents);
            checkBootstrapUpdates();
            
        return true;
        } catch (Exception e) {
            // Falls back to the components recorded in the registry, so the wizard still lists
            // what is installed while the manager is unreachable.
            getModel().setRepositoryAvailable(false);
            List<ArtifactExt> uabInstalledComponents = createInstalledComponentsList();
            getModel().setUabComponents(uabInstalledComponents);
            return false;
        }
    }

    /**
     * Uses Maven version ordering rather than string comparison, so "1.10" is greater than "1.9".
     * The result is negative when v1 is older, zero when equal and positive when newer.
     */
    private int compareArtifactVersions(String v1, String v2) {
        DefaultArtifactVersion version1 = new DefaultArtifactVersion(v1);
        DefaultArtifactVersion version2 = new DefaultArtifactVersion(v2);
        return version1.compareTo(version2);
    }

    /**
     * For each installed component, fetches the resource artifacts the server offers, takes the
     * last version according to ArtifactOrdering, and compares it with the last resource recorded
     * locally for that component version. The first component whose local resource is missing or
     * older raises the flag and ends the scan. This method only ever sets the flag to true;
     * exceptions are printed and leave it unchanged.
     */
    private void checkResourcePackageUpdates(List<ArtifactExt> uabComponents) {
        try {
            Set<Artifact> resources;

            for (Artifact artifact : uabComponents) {
                if (artifact.isInstalled()) {
                    resources = repositoryQuery.getUabComponentResources(artifact);
                    // Components with no resources on the server are skipped.
                    int numServerResources = resources.size();
                    if ( numServerResources > 0) {
                        List<Artifact> serverResources = new ArrayList<Artifact>(resources);
                        Artifact lastServerResource = ArtifactOrdering.getLastVersion(serverResources);
                        UabResource lastResource =
                            ResourcesManager.getInstance().getLastComponentResource(artifact.getArtifactId(), artifact.getVersion());

                        // Having no recorded resource for this component version counts as an
                        // update, since the server offers at least one.
                        if( lastResource == null ) {
                            getModel().setResourceUpdatesAvailable(true);
                            return;
                        }

                        // Worked example: a server resource at 1.2.0 against a local one at 1.1.5
                        // compares greater than zero, so resources are offered for update; equal
                        // versions give 0 and the scan moves on.
                        if( compareArtifactVersions(lastServerResource.getVersion(), lastResource.getVersion()) > 0) {
                            // A new version of the resources is available in the server
                            getModel().setResourceUpdatesAvailable(true);
                            return;
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks for a bootstrap newer than the running one. Exceptions from the query are printed and
     * leave both flags untouched.
     */
    private void checkBootstrapUpdates() {
        try {
            List<ArtifactExt> uabBootstrapArtifacts = repositoryQuery.getBootstrapArtifacts();
            if ( uabBootstrapArtifacts.size() > 0) {
                // Sorting by ArtifactExt's natural order and then reversing puts the last element
                // of that order at index 0, which is taken as the newest bootstrap.
                Collections.sort(uabBootstrapArtifacts);
                Collections.reverse(uabBootstrapArtifacts);
                // Compare this bootstrap's version with the most recent bootstrap version
                if( compareArtifactVersions(Bootstrap.version, uabBootstrapArtifacts.get(0).getVersion()) < 0 ) {
                    // A new version of the bootstrap is available in the server
                    getModel().setBootstrapUpdateAvailable(true);
                    // Keeps the newest artifact so updateBootstrap knows what to install. For
                    // example, a running 1.3.0 against a server 1.4.0 compares below zero, so
                    // 1.4.0 is recorded.
                    getModel().setBootstrapUpdate(uabBootstrapArtifacts.get(0));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Rebuilds the launcher panel map from the current component list; it is called again whenever
     * the list changes, as installUabComponents and updateResources do.
     */
    public void createLauncherPanels() {
        launcherPanelMap = new LauncherPanelMap(getModel().getUabComponents());
    }
    
    /**
     * Replaces the running bootstrap with the newer one found by checkBootstrapUpdates. Mode and
     * panel are switched on the calling thread so the progress panel shows before work starts. The
     * worker resolves the update, records its dependencies in registryWriter, builds the
     * installation folder and exits the JVM on success. Because System.exit does not return, the
     * finally block runs only after a failure or when no update is recorded; it then picks
     * Launcher mode if the registry lists components and Installer mode otherwise.
     */
    public void updateBootstrap() {
        model.setBootstrapMode(BootstrapWizardModel.BootstrapWizardMode.BootstrapUpdater);
        wizard.setCurrentPanel(ProgressPanelDescriptor.IDENTIFIER);

        Thread thread = new Thread(new Runnable() {

            @Override
            public void run() {

                try {
                    model.setBackButtonEnabled(false);
                    model.setNextFinishButtonEnabled(false);
                    // Progress starts at 0 with the gate closed, so counting dependencies does not
                    // move the bar.
                    installationPercentage = 0;
                    model.setProgressValue( (int) installationPercentage );
                    increaseProgressBar = false;

                    RepoSys repoSys = new RepoSys(Bootstrap.localRepository);
                    repoSys.setRepositories(repositories);
                    repoSys.setRepositoryListener(repoListener);

                    int installedArtifacts = 0;
                    int numDependencies = 0;
                    String errorMessage = "";
                    ArtifactExt artifact = model.getBootstrapUpdate();
                    
                    // With no update artifact recorded nothing is installed, and only the finally
                    // block runs.
                    if( artifact != null ) {
                        getModel().setProgressText("Calculating dependencies ... This operation may take several minutes.");
                        // The count sets step so that the download share ends at 85%; for example,
                        // 17 dependencies give 85 / 17 = 5 per increment.
                        repoSys.countDependencies(artifact.getGroupId(), artifact.getArtifactId(), artifact.getVersion());
                        numDependencies = repoSys.getNumDependencies();
                        step = (double) 85 / numDependencies;
                        increaseProgressBar = true;
                        ProgressPanelDescriptor descriptor = (ProgressPanelDescriptor) model.getPanelDescriptor(ProgressPanelDescriptor.IDENTIFIER);
                        descriptor.startPercentageProgress();

                        try {
                            model.setProgressText(
                                    "Installing application: " +
                                    artifact.getArtifactId() + " v" + artifact.getVersion());
                            repoSys.addDependency(artifact.getGroupId(), artifact.getArtifactId(), artifact.getVersion());
                            // A false return and both resolution exceptions add the same "-
                            // group:artifact:version" line, which the error dialog lists.
                            if( false == repoSys.resolveDependencies() ) {
                                errorMessage += "- " + artifact.getGroupId() + ":" + artifact.getArtifactId() +
                                ":" + artifact.getVersion() + "\n";

                            }
                            else {
                                // The resolved dependencies are stored before clearDependencies,
                                // because createInstallationFolder reads them back from
                                // registryWriter to write etc/bootstrap.xml and to resolve the new
                                // repo folder.
                                registryWriter.addBootstrapDependencies(repoSys.getResolvedDependencies());
                                
                                repoSys.clearDependencies();
                                artifact.setInstalled(true);
                                installedArtifacts++;
                            }
                        } catch (ArtifactResolutionException e) {
                            errorMessage += "- " + artifact.getGroupId() + ":" + artifact.getArtifactId() +
                                ":" + artifact.getVersion() + "\n";
                            e.printStackTrace();
                        } catch (DependencyCollectionException e) {
                            errorMessage += "- " + artifact.getGroupId() + ":" + artifact.getArtifactId() +
                                ":" + artifact.getVersion() + "\n";
                            e.printStackTrace();
                        }

                        model.setProgressValue(90); // 90 % completed at the end of the copy operation to the local repository
                        // Success requires a counted install and an empty error text; the
                        // installation folder is created only then.
                        if (installedArtifacts > 0 && errorMessage.length() == 0) {
                            areArtifactsInstalled = true;

                            createInstallationFolder(repoSys, artifact);

                            model.setProgressValue(100);
                            model.setProgressText("Installation is complete!");

                            JOptionPane.showMessageDialog(
                                    null,
                                    "The bootstrap update has been completed.\n" +
                                    "Please restart the application.",
                                    "Restart application",
                                    JOptionPane.INFORMATION_MESSAGE);
                            // Ends the process so that the user restarts through the start.bat
                            // that createInstallationFolder points at the new bootstrap.
                            System.exit(0);
                        }
                        else {
                            model.setProgressValue(100);
                            model.setBackButtonEnabled(true);
                            model.setProgressText("Installation error.");
                            areArtifactsInstalled = false;

                            if (errorMessage.length() != 0) {
                                JOptionPane.showMessageDialog(wizard.getFrame(),
                                        "The following artifacts were not installed due to \n" +
                                        "a dependency resolution problem:\n\n" + errorMessage + "\n",
                                        "Installation error", JOptionPane.ERROR_MESSAGE);
                            }
                        }
                    }

                }
                catch (Exception e) {
                    // An exception, including one thrown by createInstallationFolder, lands here
                    // and re-enables Back without exiting.
                    model.setProgressValue(100);
                    model.setProgressText("Installation error!");
                    TextAreaRepositoryListener.getInstance().appendErrorText("Exception: " + e.getMessage());
                    model.setBackButtonEnabled(true);
                    e.printStackTrace();
                }
                finally
                {
                    // Chooses the wizard mode from what the registry holds after a failed or empty
                    // update.
                    List<UabComponent> installedComponents = registryManager.getUabComponents();

                    if( installedComponents != null && installedComponents.size() > 0) {
                        model.setBootstrapMode(BootstrapWizardModel.BootstrapWizardMode.Launcher);
                        model.setNextFinishButtonEnabled(true);
                    }
                    else {
                        model.setBootstrapMode(BootstrapWizardModel.BootstrapWizardMode.Installer);
                        model.setNextFinishButtonEnabled(false);
                    }
                }
            }
        });

        thread.start();
    }

    /**
     * Lays out uabHome/artifactId-version/ with bin, etc and repo folders; for artifact bootstrap
     * at version 1.4.0 the base is uabHome/bootstrap-1.4.0/. It writes the dependency file, copies
     * the launch script, resolves appassembler-booter together with the recorded dependencies,
     * copies their files into repo, and points start.bat at the new script.
     */
    private synchronized void createInstallationFolder(RepoSys repo, Artifact artifact) throws Exception {
        String baseDir = Bootstrap.uabHome + File.separator +
        artifact.getArtifactId() + "-" + artifact.getVersion() + File.separator;
        String binDir = baseDir + "bin" + File.separator;
        String etcDir = baseDir + "etc" + File.separator;
        String repoDir = baseDir + "repo" + File.separator;

        new File(binDir).mkdirs();
        new File(etcDir).mkdirs();
        new File(repoDir).mkdirs();

        // Create etc/bootstrap.xml file
        String fileName = etcDir + "bootstrap.xml";
        // Written from the dependencies that updateBootstrap stored in registryWriter.
        registryWriter.generateBootstrapDependenciesFile(fileName);

        // Create bin/bootstrap.bat file
        InputStream is = Bootstrap.class.getClassLoader().getResourceAsStream("bootstrap.bat");
        // Copies the bootstrap.bat bundled on this bootstrap's classpath into the new bin folder.
        StreamCopier.copy(is, binDir + "bootstrap.bat");

        // Include and copy appassembler-booter
        List<Dependency> dependencies =
            repo.getResolvedDependencies("org.codehaus.mojo.appassembler","appassembler-booter");

        // Clearing starts a fresh dependency set that holds only appassembler-booter and the
        // recorded bootstrap dependencies.
        repo.clearDependencies();

        // Keeps this second resolution from moving the progress bar, since updateBootstrap already
        // counted these downloads; the gate reopens before copying.
        increaseProgressBar = false;

        // Only the first returned dependency supplies the booter coordinates; an empty list makes
        // get(0) throw, which updateBootstrap reports as an installation error.
        org.sonatype.aether.artifact.Artifact appassembler = dependencies.get(0).getArtifact();
        repo.addDependency(
                appassembler.getGroupId(),
                appassembler.getArtifactId(),
                appassembler.getVersion());

        for( Dependency d : registryWriter.getBootstrapDependencies()) {
            repo.addDependency(d);
        }

        // The boolean result is not checked; whatever getResolvedDependencies returns is copied.
        repo.resolveDependencies();
        dependencies = repo.getResolvedDependencies();

        increaseProgressBar = true;

        copyDependenciesToDir(dependencies, repoDir);

        // Create start.bat in the UAB home directory
        File file = new File(Bootstrap.uabHome + File.separator + "bin" + File.separator + "start.bat");
        // Creates uabHome/bin if needed. The start.bat holds "@echo off" and a quoted call such as
        // "uabHome\bootstrap-1.4.0\bin\bootstrap.bat" -UABHome="uabHome".
        file.getParentFile().mkdirs();
        FileWriter writer = new FileWriter(file);
        writer.write("@echo off" + System.getProperty("line.separator"));
        writer.write("\"" + binDir + "bootstrap.bat" + "\" -UABHome=\"" + Bootstrap.uabHome + "\"");
        writer.close();
    }

    /**
     * Copies each dependency's file from the local Maven repository into toDir under the flat name
     * artifactId-version.extension, without group folders.
     */
    private void copyDependenciesToDir(List<Dependency> dependencies, String toDir) throws IOException {
        for(Dependency dep : dependencies) {
            org.sonatype.aether.artifact.Artifact artifact = dep.getArtifact();
            String filePath = artifact.getGroupId();

            // Follows the Maven repository layout: group a.b.c, artifact lib, version 2.0 and
            // extension jar map to localRepository/a/b/c/lib/2.0/lib-2.0.jar. The separator is
            // doubled in the replacement because replaceAll treats a backslash there as an escape,
            // so on Windows two backslashes produce one.
            filePath = Bootstrap.localRepository + File.separator +
            filePath.replaceAll("\\.", File.separator + File.separator) + File.separator +
            artifact.getArtifactId() + File.separator +
            artifact.getVersion() + File.separator + artifact.getArtifactId() +
            "-" + artifact.getVersion() + "." + artifact.getExtension();

            File file = new File(filePath);

            // Dependencies whose file is not in the local repository are skipped without notice.
            if( false == file.exists() ) {
                continue;
            }

            String destFile = toDir + artifact.getArtifactId() + "-" + artifact.getVersion() + "." +
            artifact.getExtension();

            StreamCopier.copy(new FileInputStream(file), destFile);
        }
    }

    @Override
    public void actionPerformed(java.awt.event.ActionEvent evt) {
        // Launcher buttons are handled here; every other command goes to the base controller.
        if( "LaunchButtonActionCommand".equals(evt.getActionCommand())) {
            launchButtonPressed(evt.getSource());
        }
        else {
            super.actionPerformed(evt);
        }
    }

    /**
     * The registry file is regenerated only when something is installed, keeping the model's
     * check-updates choice; a JAXB failure is printed and the wizard still exits.
     */
    protected void exitButtonPressed() {
        if( this.areArtifactsInstalled ) {
            try {
                registryManager.generateRegistryFile( getModel().getCheckUpdates() );
            } catch (JAXBException e) {
                e.printStackTrace();
            }
        }
        wizard.exit(1);
    }

    /**
     * Handles Next according to the panel being left, with guards that return and keep the user on
     * the current panel. Only when no guard returns does the wizard move to the next panel;
     * leaving the installation panel then starts installUabComponents.
     */
    protected void nextButtonPressed() {
        BootstrapWizardModel model = getModel();
        IPanelDescriptor descriptor = model.getCurrentPanelDescriptor();
        Object descriptorId = descriptor.getPanelDescriptorIdentifier();

        // With the manager reachable but offering no components, there is nothing to install, so
        // the wizard stays on the Introduction panel; while the manager is unavailable, an empty
        // list does not block.
        if( descriptorId.equals(IntroductionPanelDescriptor.IDENTIFIER) &&
                model.getUabComponents() != null &&
                model.getUabComponents().size() == 0 &&
                model.getRepositoryAvailable()) {
            JOptionPane.showMessageDialog(wizard.getFrame(),
                    "There aren't UAB components in the repository manager.\n" +
                    "The installation can't continue.",
                    "Error",
                    JOptionPane.ERROR_MESSAGE);
            return;
        }

        if( descriptorId.equals(IntroductionPanelDescriptor.IDENTIFIER) || descriptorId.equals(LauncherPanelDescriptor.IDENTIFIER)) {
            connect(); // Re-connect to the repository manager when returning to the Introduction or Launch panels
        }

        if( descriptorId.equals(InstallationPanelDescriptor.IDENTIFIER)) {
            // At least one version must be selected; the cursor is reset and Next re-enabled
            // because the user stays on this panel.
            if( ComponentVersion.getNumVersionsToInstall() == 0 ) {
                JOptionPane.showMessageDialog(wizard.getFrame(),
                                              "You must select at least one component to install.",
                                              "Information",
                                              JOptionPane.INFORMATION_MESSAGE);

                wizard.getFrame().setCursor(Cursor.getDefaultCursor());
                getModel().setNextFinishButtonEnabled(true);

                return;
            }

        }
        
        // On a component launcher panel, Next launches the component instead of moving on; when
        // verify fails, nothing is launched and no message is shown.
        if(descriptorId.equals(ComponentLauncherPanelDescriptor.IDENTIFIER)) {
            ComponentLauncherPanelDescriptor componentDescriptor = (ComponentLauncherPanelDescriptor) descriptor;
            String groupId = componentDescriptor.getGroupId();
            String artifactId = componentDescriptor.getArtifactId();

            if(componentLauncher.verify(groupId, artifactId))
            {
                try {
                    componentLauncher.execute();
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(
                        wizard.getFrame(),
                        "Exception launching the selected component: \n" +
                        e.getMessage() + ".\n" +
                        "Please, reinstall the component.\n",
                        "Error",
                        JOptionPane.ERROR_MESSAGE);
                }
            }
             
            // Restores the cursor and the Next button after a five-second pause on its own thread,
            // whether or not the launch succeeded.
            Thread disableButtonThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(5000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    finally {
                        wizard.getFrame().setCursor(Cursor.getDefaultCursor());
                        getModel().setNextFinishButtonEnabled(true);
                    }
                }
            },"disableButtonThread");
            disableButtonThread.start();

            // Returns without changing panel.
            return;
        }

        Object nextPanelDescriptor = descriptor.getNextPanelIdentifier();

        // descriptor still refers to the panel that was just left, so the following check starts
        // installation only when leaving the installation panel.
        wizard.setCurrentPanel(nextPanelDescriptor);
        if(descriptor.getPanelDescriptorIdentifier().equals(InstallationPanelDescriptor.IDENTIFIER)) {
            installUabComponents();
        }
    }

    /**
     * Moves to the back identifier of the current panel; resetButtonsToPanelRules disables Back on
     * panels whose back identifier is null.
     */
    protected void backButtonPressed() {
        IPanelDescriptor descriptor = getModel().getCurrentPanelDescriptor();
        Object backPanelDescriptor = descriptor.getBackPanelIdentifier();
        wizard.setCurrentPanel( backPanelDescriptor );
    }

    /**
     * The event source must be a LauncherPanel.BootstrapButton. A button with a launcher panel
     * registers that panel's descriptor under the single ComponentLauncherPanelDescriptor
     * identifier, replacing the one from any earlier button, and shows it so that Next launches
     * from there. Other buttons launch directly.
     */
    private void launchButtonPressed(Object source) {
        LauncherPanel.BootstrapButton button = (LauncherPanel.BootstrapButton) source;

        if (button.hasLauncherPanel()) {
            // Requires createLauncherPanels to have run, since launcherPanelMap is null before
            // that.
            IPanelDescriptor descriptor = launcherPanelMap.getLauncherPanelDescriptor(button.getLauncherPanelKey());
            String panelId = ComponentLauncherPanelDescriptor.IDENTIFIER;
            Bootstrap.getWizardGUI().registerWizardPanel(panelId, descriptor);
            wizard.setCurrentPanel(panelId);
        } else {
            try {
                // A launch failure is shown as a dialog asking to reinstall the component, and the
                // button stays enabled.
                componentLauncher.execute(button.getArtifactId(), button.getVersion());

                final LauncherPanel.BootstrapButton disableButton = button;
                // Disables the pressed button for five seconds after a successful launch, and
                // re-enables it in finally even if the sleep is interrupted.
                Thread disableButtonThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            disableButton.setEnabled(false);
                            Thread.sleep(5000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        finally {
                            disableButton.setEnabled(true);
                        }
                    }
                },"disableButtonThread");
                disableButtonThread.start();

            } catch (Exception e) {
                JOptionPane.showMessageDialog(wizard.getFrame(),
                        "Exception launching the selected component: \n" +
                        e.getMessage() + ".\n" +
                        "Please, reinstall the component.\n",
                        "Error", JOptionPane.ERROR_MESSAGE);
            }

        }
    }

    /**
     * Resets the button texts and enables Back and Next exactly when the current panel has a back
     * or next identifier, so a last panel with no next identifier gets a disabled Next.
     */
    public void resetButtonsToPanelRules() {
        BootstrapWizardModel model = getModel();
        IPanelDescriptor descriptor = model.getCurrentPanelDescriptor();

        model.setCancelButtonText(BootstrapWizardGUI.EXIT_TEXT);
        model.setBackButtonText(BootstrapWizardGUI.BACK_TEXT);

        if (descriptor.getBackPanelIdentifier() != null) {
            model.setBackButtonEnabled(Boolean.TRUE);
        }
        else {
            model.setBackButtonEnabled(Boolean.FALSE);
        }

        if (descriptor.getNextPanelIdentifier() != null) {
            model.setNextFinishButtonEnabled(Boolean.TRUE);
        }
        else {
            model.setNextFinishButtonEnabled(Boolean.FALSE);
        }

        model.setNextFinishButtonText(BootstrapWizardGUI.NEXT_TEXT);
    }

    /**
     * Reads the repositories XML from the classpath with JAXB. The first entry flagged as the UAB
     * repository manager while the model has no location becomes that location and is left out of
     * the returned list; every other entry becomes a remote repository. A missing file or no
     * consumed manager entry throws, while JAXB and IO errors are only printed and return the list
     * built so far.
     */
    private List<RemoteRepository> readRepositoriesFile(String fileName) throws Exception {
        boolean uabRepositoryFound = false;
        JAXBContext jc = null;
        Resource repositoriesFile = new ClassPathResource(fileName);
        List<RemoteRepository> repositoryList = new ArrayList<RemoteRepository>();

        if( false == repositoriesFile.exists() ) {
            throw new Exception("The required repositories file is not found in the classpath: " + fileName);
        }

        try {
            jc = JAXBContext.newInstance(Bootstrap.repositoriesContextPath);
            Unmarshaller unmarshaller = jc.createUnmarshaller();

            Repositories repositories = (Repositories) unmarshaller.unmarshal(repositoriesFile.getInputStream());
            for(Repository repository : repositories.getRepository()) {
                // Once the location is set, later manager entries fail this test and are added as
                // ordinary repositories. If the location was already set before this call, the
                // manager entry is added too and the method throws below.
                if(  getModel().getRepositoryManagerLocation() == null && repository.isUabRepositoryManager()) {
                    getModel().setRepositoryManagerLocation(repository.getUrl());
                    uabRepositoryFound = true;
                    continue;
                }

                RemoteRepository remoteRepository = new RemoteRepository(
                        repository.getId(),
                        repository.getType(),
                        repository.getUrl());

                remoteRepository.setRepositoryManager(repository.isRepositoryManager());

                // Snapshots are checked for updates on every resolution ("always") and releases
                // are never re-checked ("never"); checksum mismatches only warn. Each policy is
                // enabled by the entry's own snapshots or releases flag.
                RepositoryPolicy snapshotsPolicy = new RepositoryPolicy(
                        repository.isSnapshotsRepository(),
                        "always",
                "warn");

                RepositoryPolicy releasesPolicy = new RepositoryPolicy(
                        repository.isReleasesRepository(),
                        "never",
                "warn");

                // In this setPolicy the boolean selects the snapshot policy when true and the
                // release policy when false.
                remoteRepository.setPolicy(true, snapshotsPolicy);
                remoteRepository.setPolicy(false, releasesPolicy);

                repositoryList.add(remoteRepository);
            }

            if (false == uabRepositoryFound) {
                throw new Exception("There is no UAB repository manager in the repositories file: " + fileName);
            }

        } catch (JAXBException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return repositoryList;
    }

    /**
     * Merges the registry into the list from the repository manager, changing that list in place.
     * With no registry file, the list and its flags stay untouched. Every available component is
     * first reset to not selected and not installed; then each registry component marks its exact
     * group, artifact and version match as installed and copies its resources, launcher panel,
     * image and launcher file onto it. Registry components the manager does not offer are appended
     * as installed artifacts, without their UAB resources.
     */
    private void resolveInstalledComponents(List<ArtifactExt> availableComponents) {
        List<UabComponent> installedComponents = null;
        File regFile = new File(Bootstrap.registryFileLocation);

        if( false == regFile.exists() ) {
            return;
        }

        UabRegistry registry = this.registryManager.getUabRegistry();

        getModel().setCheckUpdates( registry.getConfig().isCheckUpdates() );

        // Make sure all available components are marked as not installed
        for(Iterator<ArtifactExt> iterator = availableComponents.iterator(); iterator.hasNext(); ) {
            Artifact artifact = iterator.next();
            artifact.setInstallArtifact(false);
            artifact.setInstalled(false);
        }

        installedComponents = registry.getUabComponents().getUabComponent();

        for(UabComponent uabComponent: installedComponents) {
            boolean artifactFound = false;

            for(Iterator<ArtifactExt> iterator = availableComponents.iterator(); iterator.hasNext(); ) {
                Artifact artifact = iterator.next();
                // Matching uses exact string equality, so versions "1.0" and "1.0.0" are different
                // components; only the first match is updated.
                if ( artifact.getGroupId().equals(uabComponent.getGroupId()) &&
                        artifact.getArtifactId().equals(uabComponent.getArtifactId()) &&
                        artifact.getVersion().equals(uabComponent.getVersion()) ) {

                    artifact.setInstalled(true);
                    artifactFound = true;
                    artifact.setUabResources(uabComponent.getUabResources());
                    if(uabComponent.getExternalResources() != null) {
                        artifact.setExternalResources(uabComponent.getExternalResources());
                    }
                    artifact.setLauncherPanel(uabComponent.getLauncherPanel());
                    artifact.setImageLocation(uabComponent.getImageLocation());
                    artifact.setLauncherFile(uabComponent.getLauncherFile());
                    break;
                }
            }

            if( false == artifactFound ) { // then, this component is not available in the repository manager
                ArtifactExt artifact = new ArtifactExt();
                artifact.setGroupId(uabComponent.getGroupId());
                artifact.setArtifactId(uabComponent.getArtifactId());
                artifact.setVersion(uabComponent.getVersion());
                artifact.setInstalled(true);
                artifact.setExternalResources(uabComponent.getExternalResources());
                artifact.setLauncherPanel(uabComponent.getLauncherPanel());
                artifact.setImageLocation(uabComponent.getImageLocation());
                artifact.setLauncherFile(uabComponent.getLauncherFile());
                availableComponents.add(artifact);
            }
        }
    }

    /**
     * Builds the fallback list from the registry alone; without a registry file it is empty.
     * Unlike resolveInstalledComponents, it copies only the coordinates, launcher panel and image,
     * not resources or the launcher file.
     */
    private List<ArtifactExt> createInstalledComponentsList() {
        List<UabComponent> installedComponents = null;
        List<ArtifactExt> retList = new ArrayList<ArtifactExt>();
        File regFile = new File(Bootstrap.registryFileLocation);

        if( false == regFile.exists() ) {
            return retList;
        }

        UabRegistry registry = this.registryManager.getUabRegistry();

        getModel().setCheckUpdates( registry.getConfig().isCheckUpdates() );

        installedComponents = registry.getUabComponents().getUabComponent();

        for(UabComponent uabComponent: installedComponents) {
            ArtifactExt artifact = new ArtifactExt();
            artifact.setGroupId(uabComponent.getGroupId());
            artifact.setArtifactId(uabComponent.getArtifactId());
            artifact.setVersion(uabComponent.getVersion());
            artifact.setInstalled(true);
            artifact.setLauncherPanel(uabComponent.getLauncherPanel());
            artifact.setImageLocation(uabComponent.getImageLocation());
            retList.add(artifact);
        }

        return retList;
    }

    /**
     * Adds up the dependencies of every selected artifact and of the resources the server lists
     * for it, using the counter kept inside repo. The value read at the end is what callers divide
     * their progress share by.
     */
    private synchronized int getNumDependencies(RepoSys repo, List<? extends Artifact> artifacts) throws IOException, DependencyCollectionException {
        for(Artifact artifact : artifacts)  {
            if( artifact.isInstallArtifact() ) {
                repo.countDependencies(artifact.getGroupId(), artifact.getArtifactId(), artifact.getVersion());

                Set<Artifact> resources = repositoryQuery.getUabComponentResources(artifact);
                for( Artifact resource : resources) {
                    repo.countDependencies(resource.getGroupId(), resource.getArtifactId(), resource.getVersion());
                }
            }
        }

        return repo.getNumDependencies();
    }

    /**
     * For each selected jar component present in the local repository, reads
     * bootstrap/Resources.xml from the jar, stores it as the component's external resources, then
     * installs the component's server resources and records them in the registry manager. A
     * component without that entry, or whose file is missing, adds nothing. Returns how many
     * resources went through installArtifacts.
     */
    private synchronized int installExternalResources(
            RepoSys repo, List<? extends Artifact> artifacts, StringBuilder errorMessage) throws IOException, JAXBException
    {
        int installedArtifacts = 0;
        for(Artifact artifact : artifacts) {
            if( artifact.isInstallArtifact() ) {
                String artifactLocation = ArtifactLocation.getLocation(Bootstrap.localRepository, artifact);
                File file = new File(artifactLocation);
                if ( file.exists() && artifact.getPackaging().equalsIgnoreCase("jar")) {
                    JarFile jarFile = new JarFile(file);
                    ZipEntry externalResources = jarFile.getEntry("bootstrap/Resources.xml");
                    if(externalResources != null) {
                        InputStream is = jarFile.getInputStream(externalResources);
                        JAXBContext jc = JAXBContext.newInstance(Bootstrap.resourcesContextPath);
                        Unmarshaller unmarshaller = jc.createUnmarshaller();

                        ExternalResources extResources = (ExternalResources) unmarshaller.unmarshal(is);
                        artifact.setExternalResources(extResources);

                        Set<Artifact> resources = repositoryQuery.getUabComponentResources(artifact);
                        List<Artifact> list = new ArrayList<Artifact>(resources);

                        for(Artifact resource: resources) {
                            // Resources must be marked selected, because installArtifacts skips
                            // unselected artifacts.
                            resource.setInstallArtifact(true);
                        }

                        installedArtifacts += installArtifacts(repo, list, errorMessage);
                        registryManager.addArtifact(artifact, resources);
                    }
                    jarFile.close();
                }
            }
        }
        return installedArtifacts;
    }

    /**
     * Extracts bootstrap/Launcher.xml and bootstrap/icon.png from each selected jar component in
     * the local repository into per-component files, and stores their paths on the artifact. It
     * runs after installArtifacts so the jars are already downloaded. For group g, artifact a and
     * version 1.0, the panel goes to componentPanelsLocation/g/a/1.0.xml, with the dots of the
     * group kept.
     */
    private synchronized void copyBootstrapResources(List<? extends Artifact> artifacts)
    throws IOException, JAXBException {
        for(Artifact artifact : artifacts) {
            if( artifact.isInstallArtifact() ) {
                String artifactLocation = ArtifactLocation.getLocation(Bootstrap.localRepository, artifact);
                File file = new File(artifactLocation);
                if ( file.exists() && artifact.getPackaging().equalsIgnoreCase("jar")) {
                    JarFile jarFile = new JarFile(file);

                    // Check the bootstrap/Launcher.xml file
                    ZipEntry launcherPanelEntry = jarFile.getEntry("bootstrap/Launcher.xml");
                    if(launcherPanelEntry != null) {
                        InputStream is = jarFile.getInputStream(launcherPanelEntry);
                        String launcherPanelFile =
                            Bootstrap.componentPanelsLocation + File.separator +
                            artifact.getGroupId() + File.separator + artifact.getArtifactId() +
                            File.separator + artifact.getVersion() + ".xml";
                        StreamCopier.copy(is, launcherPanelFile);
                        artifact.setLauncherPanel(launcherPanelFile);
                    }

                    // Check the bootstrap/icon.png
                    ZipEntry iconEntry = jarFile.getEntry("bootstrap/icon.png");
                    if(iconEntry != null) {
                        InputStream is = jarFile.getInputStream(iconEntry);
                        String iconFile =
                            Bootstrap.componentImageLocation + File.separator +
                            artifact.getGroupId() + File.separator + artifact.getArtifactId() +
                            File.separator + artifact.getVersion() + ".png";
                        StreamCopier.copy(is, iconFile);
                        artifact.setImageLocation(iconFile);
                    }
                    jarFile.close();
                }
            }
        }
    }

    /**
     * The artifacts that fail are appended to the caller's errorMessage, which the caller shows.
     * Returns how many selected artifacts went through resolution.
     */
    private synchronized int installArtifacts(RepoSys repo, List<? extends Artifact> artifacts, StringBuilder errorMessage) throws IOException {
        int installedArtifacts = 0;
        for(Artifact artifact : artifacts) {
            try {
                // Stays empty in this method, so addArtifact below receives no resources for the
                // component.
                Set<Artifact> resources = new LinkedHashSet<Artifact>();
                
                // Unselected artifacts are passed over and keep their installed flag.
                if( artifact.isInstallArtifact() ) {

                    // Already installed artifacts are resolved again too; only the progress text
                    // differs.
                    if( artifact.isInstalled() ) {
                        getModel().setProgressText(
                                "Checking component: " +
                                artifact.getArtifactId() + " v" + artifact.getVersion());
                    }
                    else {
                        getModel().setProgressText(
                                "Installing component: " +
                                artifact.getArtifactId() + " v" + artifact.getVersion());
                    }

                    repo.addDependency(artifact.getGroupId(), artifact.getArtifactId(), artifact.getVersion());
                    // On failure, the coordinates go to errorMessage and the artifact is neither
                    // counted nor marked installed.
                    if( false == repo.resolveDependencies() ) {
                        errorMessage.append("- " + artifact.getGroupId() + ":" + artifact.getArtifactId() +
                        ":" + artifact.getVersion() + "\n");
                        continue;
                    }

                    // The group prefix marks a UAB component. Its launcher file takes the class
                    // path of the resolution just made, so it is written before clearDependencies.
                    if(artifact.getGroupId().startsWith("cern.uab.components.")) // then it is a UAB component
                    {
                        launcherWriter.createFile(artifact, repo.getClassPath());
                        registryManager.addArtifact(artifact, resources);
                    }

                    // A failed local install adds a message without a trailing newline, yet the
                    // artifact is still counted and marked installed.
                    if( false == repo.installResolvedArtifacts() ) {
                        errorMessage.append("- Error installing the artifacts in the local repository");
                    }

                    // Clearing keeps each artifact's resolution separate from the next one's.
                    repo.clearDependencies();
                    artifact.setInstalled(true);
                    installedArtifacts++;
                }

            } catch (ArtifactResolutionException e) {
                // Resolution exceptions only print and mark the artifact not installed; nothing is
                // added to errorMessage, so callers see them only through the returned count.
                e.printStackTrace();
                artifact.setInstalled(false);
            } catch (DependencyCollectionException e) {
                e.printStackTrace();
                artifact.setInstalled(false);
            }
        }
        return installedArtifacts;
    }

    /**
     * Installs the components selected in the model on a new thread. Back and Next are disabled on
     * the calling thread first; Back returns in finally and Next only on success. The run gathers
     * each selected component with its server resources and counts dependencies to set a 90%
     * download share. It then installs them, extracts launcher panels and icons, and installs
     * external resources. On success it writes the registry, reorders the list, switches to
     * Launcher mode and rebuilds the launcher panels.
     */
    private void installUabComponents() {
        getModel().setBackButtonEnabled(false);
        getModel().setNextFinishButtonEnabled(false);
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    StringBuilder errorMessage = new StringBuilder();

                    int installedArtifacts = 0;
                    int dependencies = 0;

                    installationPercentage = 0;

                    getModel().setProgressValue( (int) installationPercentage );

                    increaseProgressBar = false;

                    RepoSys repoSys = new RepoSys(Bootstrap.localRepository);
                    repoSys.setRepositories(repositories);
                    repoSys.setRepositoryListener(repoListener);

                    launcherWriter = new LauncherFileWriter(Bootstrap.localRepository);

                    List<ArtifactExt> uabComponents = getModel().getUabComponents();
                    List<Artifact> artifactsToInstall = new ArrayList<Artifact>();

                    getModel().setProgressText("Calculating dependencies ... This operation may take several minutes.");

                    // Each selected component is registered with its resources in the registry
                    // manager's artifacts map before anything is downloaded, and finally clears
                    // that map on every outcome. Unselected components are marked not installed,
                    // including ones installed earlier.
                    for(ArtifactExt artifact : uabComponents) {
                        if( artifact.isInstallArtifact() ) {
                            artifactsToInstall.add(artifact);

                            Set<Artifact> resources = repositoryQuery.getUabComponentResources(artifact);
                            for(Artifact resource : resources) {
                                resource.setInstallArtifact(true);
                            }
                            artifactsToInstall.addAll(resources);
                            registryManager.addArtifact(artifact, resources);
                        }
                        else {
                            artifact.setInstalled(false);
                        }
                    }

                    dependencies = getNumDependencies(repoSys, artifactsToInstall);
                    // For example, 36 counted dependencies give 90 / 36 = 2.5 per increment, so
                    // downloads fill the bar to 90 before the fixed 95 and 100.
                    step = (double) 90 / dependencies;
                    increaseProgressBar = true;
                    ProgressPanelDescriptor descriptor = (ProgressPanelDescriptor) wizard.getModel().getPanelDescriptor(ProgressPanelDescriptor.IDENTIFIER);
                    descriptor.startPercentageProgress(); // Use the percentage information for the progress bar

                    installedArtifacts = installArtifacts(repoSys, artifactsToInstall, errorMessage );
                    // Uses the model's component list rather than artifactsToInstall, so only
                    // selected components, not their resources, are scanned for launcher panels,
                    // icons and external resources.
                    copyBootstrapResources(uabComponents);

                    installedArtifacts += installExternalResources(repoSys, uabComponents, errorMessage );

                    getModel().setProgressValue(95); // 95 % completed at the end of the installation
                    // Success needs at least one counted install and an empty error text;
                    // resolution exceptions inside installArtifacts lower the count but leave the
                    // text empty.
                    if (installedArtifacts > 0 && errorMessage.length() == 0) {
                        // Once the UAB components have been installed, enable the Next/Finish button
                        getModel().setNextFinishButtonEnabled(true);
                        areArtifactsInstalled = true;
                        registryManager.generateRegistryFile(getModel().getCheckUpdates());
                        ArtifactOrdering.arrange(uabComponents);
                        getModel().setUabComponents(uabComponents);
                        getModel().setBootstrapMode(BootstrapWizardModel.BootstrapWizardMode.Launcher);
                        // Rebuilt after the list is stored in the model, so launcher buttons
                        // reflect the newly installed components.
                        createLauncherPanels();
                        ComponentActionMap.getInstance().update();
                        ComponentActionMap.getInstance().update();
                        getModel().setProgressText("Installation is complete!");
                    }
                    else {
                        getModel().setProgressText("Installation error.");
                        areArtifactsInstalled = false;

                        if (errorMessage.length() != 0) {
                            JOptionPane.showMessageDialog(wizard.getFrame(),
                                    "The following UAB components were not installed due to \n" +
                                    "a dependency resolution problem:\n\n" + errorMessage + "\n",
                                    "Installation error", JOptionPane.ERROR_MESSAGE);
                        }
                    }

                }
                catch (Exception e) {
                    // Any exception leaves Next disabled and the artifacts flagged as not
                    // installed; the message goes to the shared repository text area.
                    areArtifactsInstalled = false;
                    getModel().setProgressText("Installation error!");
                    TextAreaRepositoryListener.getInstance().appendErrorText("Exception: " + e.getMessage());
                    getModel().setNextFinishButtonEnabled(false);
                    e.printStackTrace();
                }
                finally {
                    getModel().setBackButtonEnabled(true);
                    registryManager.clearArtifactsMap();
                    getModel().setProgressValue(100); // 100 % at the end of the whole installation operation
                }
            }
        });

        thread.start();
    }

    /**
     * Reinstalls the server resources of every installed component on a new thread, switching to
     * the progress panel first. Resources shared by several components are collected once in a
     * LinkedHashSet, in first-seen order, and are then all marked selected. The whole bar goes to
     * downloads. On success the registry is rewritten and Next enabled, while launcher panels are
     * rebuilt and Back re-enabled on every outcome.
     */
    public void updateResources() {
        getModel().setBackButtonEnabled(false);
        getModel().setNextFinishButtonEnabled(false);

        updateThread = new Thread(new Runnable() {
            public void run() {
                try {
                    StringBuilder errorMessage = new StringBuilder();
                    getModel().setCurrentPanel(ProgressPanelDescriptor.IDENTIFIER);

                    installationPercentage = 0;
                    getModel().setProgressValue( (int) installationPercentage );
                    increaseProgressBar = false;

                    RepoSys repoSys = new RepoSys(Bootstrap.localRepository, true);
                    repoSys.setRepositories(repositories);
                    repoSys.setRepositoryListener(repoListener);

                    getModel().setProgressText("Calculating dependencies ... This operation may take several minutes.");

                    List<ArtifactExt> uabComponents = getModel().getUabComponents();
                    List<Artifact> resourcesToInstall = new ArrayList<Artifact>();
                    Set<Artifact> resourcesSet = new LinkedHashSet<Artifact>();

                    for(Iterator<ArtifactExt> iterator = uabComponents.iterator(); iterator.hasNext(); ) {
                        Artifact artifact = iterator.next();
                        if( artifact.isInstalled()) {
                            Set<Artifact> componentResources = repositoryQuery.getUabComponentResources(artifact);
                            resourcesSet.addAll(componentResources);
                            // Registers each installed component with its resources in the
                            // registry manager before installing; the finally block clears that
                            // map again.
                            registryManager.addArtifact(artifact, componentResources);
                        }
                    }

                    resourcesToInstall.addAll(resourcesSet);

                    for(Artifact artifact: resourcesToInstall) {
                        artifact.setInstallArtifact(true);
                    }

                    increaseProgressBar = true;
                    ProgressPanelDescriptor descriptor = (ProgressPanelDescriptor) wizard.getModel().getPanelDescriptor(ProgressPanelDescriptor.IDENTIFIER);
                    descriptor.startPercentageProgress(); // Use the percentage information for the progress bar

                    int dependencies = getNumDependencies(repoSys, resourcesToInstall);
                    // For example, 20 dependencies give 100 / 20 = 5 per increment, so the last
                    // one reaches 100.
                    step = (double) 100 / dependencies;
                    int installedArtifacts = installArtifacts(repoSys, resourcesToInstall, errorMessage );

                    /*
                    The artifacts can be already in the local repository.
                     */
                    if (installedArtifacts > 0 && errorMessage.length() == 0) {
                        areArtifactsInstalled = true;
                        registryManager.generateRegistryFile(getModel().getCheckUpdates());
                        ComponentActionMap.getInstance().update();
                        getModel().setProgressText("Installation is complete!");
                        getModel().setNextFinishButtonEnabled(true);
                    }
                    else {
                        getModel().setProgressText("Installation error.");
                    }

                }
                catch(Exception e) {
                    getModel().setProgressText("Installation error!");
                    TextAreaRepositoryListener.getInstance().appendErrorText("Exception: " + e.getMessage());
                    e.printStackTrace();
                    getModel().setNextFinishButtonEnabled(false);                           
                }
                finally {
                    registryManager.clearArtifactsMap();
                    // Rebuilt even after a failure, so launcher panels follow the current
                    // component list.
                    createLauncherPanels();
                    getModel().setProgressValue(100); // 100 % at the end of the whole installation operation
                    getModel().setBackButtonEnabled(true);
                }

            }
        });

        updateThread.start();
    }

    /**
     * Adds a listener to the shared RepoSysListener that every installing RepoSys receives; the
     * null check matters only before the constructor has created it.
     */
    public void setRepositoryListener(RepositoryListener l ) {
        if( repoListener != null ) {
            repoListener.add(l);
        }
    }

    /**
     * Advances the bar by step only while the gate is open; with step 2.5, three calls move it
     * from 0 to 7.5, shown as 7. Calls made while the gate is closed, such as during counting in
     * installUabComponents, change nothing.
     */
    public void incrementPercentage() {
        if( increaseProgressBar) {
            installationPercentage += step;
            getModel().setProgressValue( (int) installationPercentage );
        }
    }
}
