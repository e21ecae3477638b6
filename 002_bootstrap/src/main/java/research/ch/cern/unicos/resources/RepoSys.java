package research.ch.cern.unicos.resources;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.apache.maven.model.io.xpp3.MavenXpp3Reader;
import org.apache.maven.repository.internal.MavenRepositorySystemSession;
import org.apache.maven.repository.internal.MavenServiceLocator;
import org.apache.maven.wagon.Wagon;
import org.apache.maven.wagon.providers.http.LightweightHttpWagon;
import org.apache.maven.wagon.providers.http.LightweightHttpWagonAuthenticator;
import org.sonatype.aether.RepositoryListener;
import org.sonatype.aether.RepositorySystem;
import org.sonatype.aether.artifact.Artifact;
import org.sonatype.aether.collection.CollectRequest;
import org.sonatype.aether.collection.DependencyCollectionException;
import org.sonatype.aether.connector.wagon.WagonProvider;
import org.sonatype.aether.connector.wagon.WagonRepositoryConnectorFactory;
import org.sonatype.aether.graph.Dependency;
import org.sonatype.aether.graph.DependencyNode;
import org.sonatype.aether.installation.InstallRequest;
import org.sonatype.aether.installation.InstallationException;
import org.sonatype.aether.repository.LocalRepository;
import org.sonatype.aether.repository.RemoteRepository;
import org.sonatype.aether.repository.RepositoryPolicy;
import org.sonatype.aether.resolution.ArtifactRequest;
import org.sonatype.aether.resolution.ArtifactResolutionException;
import org.sonatype.aether.spi.connector.RepositoryConnectorFactory;
import org.sonatype.aether.util.artifact.DefaultArtifact;
import org.sonatype.aether.util.graph.PreorderNodeListGenerator;

/**
 * The repository system of the bootstrap: it resolves artifacts with their dependencies from the
 * remote repositories into the local repository. Dependencies are added, then resolved together;
 * the resolved ones stay available until the next resolution.
 */
public class RepoSys {

    private final RepositorySystem system;
    /**
     * One session serves every request, so its local repository, update policy and listener apply
     * to all of them.
     */
    private final MavenRepositorySystemSession session = new MavenRepositorySystemSession();
    /**
     * Empty until setRepositories is called, so until then nothing can be fetched from a remote
     * repository.
     */
    private List<RemoteRepository> repositories = new ArrayList<RemoteRepository>();
    private final List<Dependency> dependencies = new ArrayList<Dependency>();
    private PreorderNodeListGenerator resolved = new PreorderNodeListGenerator();
    /**
     * Only ever grows: countDependencies adds to it and nothing resets it.
     */
    private int numDependencies = 0;

    public RepoSys(final String localRepository) {
        final MavenServiceLocator locator = new MavenServiceLocator();
        // Remote transfers go through Wagon connectors.
        locator.setService(RepositoryConnectorFactory.class, WagonRepositoryConnectorFactory.class);
        locator.setServices(WagonProvider.class, new WagonProvider() {
            @Override
            public Wagon lookup(final String roleHint) {
                // Every role hint gets a new lightweight HTTP wagon.
                final LightweightHttpWagon wagon = new LightweightHttpWagon();
                wagon.setAuthenticator(new LightweightHttpWagonAuthenticator());
                return wagon;
            }

            // Wagons are not pooled, so there is nothing to free.
            @Override
            public void release(final Wagon wagon) {
            }
        });
        system = locator.getService(RepositorySystem.class);
        // The local repository is set here, before any request is made.
        session.setLocalRepositoryManager(system.newLocalRepositoryManager(new LocalRepository(localRepository)));
    }

    /**
     * @param checkForUpdates true to look in the remote repositories again for what the local
     *        repository already holds, as the resources update does
     */
    public RepoSys(final String localRepository, final boolean checkForUpdates) {
        this(localRepository);
        if (checkForUpdates) {
            // Each request then checks the remote repositories again, even for artifacts already
            // held locally.
            session.setUpdatePolicy(RepositoryPolicy.UPDATE_POLICY_ALWAYS);
        }
    }

    public void setRepositories(final List<RemoteRepository> repositories) {
        // Keeps the caller's list, not a copy.
        this.repositories = repositories;
    }

    /**
     * Every repository event of this repository system goes to the listener.
     */
    public void setRepositoryListener(final RepositoryListener listener) {
        session.setRepositoryListener(listener);
    }

    private static Dependency dependency(final String groupId, final String artifactId, final String version) {
        // Every added dependency is a jar in runtime scope.
        return new Dependency(new DefaultArtifact(groupId, artifactId, "jar", version), "runtime");
    }

    /**
     * The description in the artifact's POM.
     */
    public String getArtifactDescription(final String groupId, final String artifactId, final String version)
        throws Exception {
        final Artifact pom = new DefaultArtifact(groupId, artifactId, "pom", version);
        // Downloads the POM into the local repository if it is absent. An unresolvable POM throws.
        final File file = system.resolveArtifact(session, new ArtifactRequest(pom, repositories, null)).getArtifact().getFile();
        // FileReader uses the platform default charset. The reader is closed in finally even when
        // parsing fails.
        final Reader reader = new FileReader(file);
        try {
            // Returns null when the POM has no description.
            return new MavenXpp3Reader().read(reader).getDescription();
        } finally {
            reader.close();
        }
    }

    /**
     * Adds the number of artifacts that resolving this one brings, itself included, to the count.
     */
    public void countDependencies(final String groupId, final String artifactId, final String version)
        throws DependencyCollectionException {
        final PreorderNodeListGenerator nodes = new PreorderNodeListGenerator();
        // Only collects the graph; no jars are downloaded. For example, an artifact with two
        // dependencies, one of which has one of its own, adds 4.
        system.collectDependencies(session, new CollectRequest(dependency(groupId, artifactId, version), repositories))
            .getRoot().accept(nodes);
        // Calls add up across artifacts, giving a total for the whole selection.
        numDependencies += nodes.getNodes().size();
    }

    public int getNumDependencies() {
        return numDependencies;
    }

    public void addDependency(final String groupId, final String artifactId, final String version) {
        dependencies.add(dependency(groupId, artifactId, version));
    }

    public void addDependency(final Dependency dependency) {
        dependencies.add(dependency);
    }

    /**
     * Resolves the added dependencies with theirs; the added ones are then forgotten, so the next
     * resolution starts afresh even after a failure.
     *
     * @return false when some artifact could not be resolved
     * @throws DependencyCollectionException when the dependencies can't be collected
     * @throws ArtifactResolutionException kept for the callers of the resolution
     */
    public boolean resolveDependencies() throws DependencyCollectionException, ArtifactResolutionException {
        final DependencyNode root =
            system.collectDependencies(session, new CollectRequest(dependencies, null, repositories)).getRoot();
        // Reset only once collection has succeeded.
        resolved = new PreorderNodeListGenerator();
        try {
            // A null filter resolves every node. Nodes that cannot be fetched are left without a
            // file.
            system.resolveDependencies(session, root, null);
            return true;
        } catch (ArtifactResolutionException e) {
            return false;
        } finally {
            // Visited even after a failure, so the resolved list holds the whole graph, including
            // nodes whose artifacts could not be fetched.
            root.accept(resolved);
            dependencies.clear();
        }
    }

    /**
     * The dependencies of the last resolution.
     */
    public List<Dependency> getResolvedDependencies() {
        // true includes the dependencies whose artifacts were not resolved.
        return resolved.getDependencies(true);
    }

    /**
     * The dependencies of the last resolution with these coordinates.
     */
    public List<Dependency> getResolvedDependencies(final String groupId, final String artifactId) {
        final List<Dependency> found = new ArrayList<Dependency>();
        for (Dependency dependency : getResolvedDependencies()) {
            // Any version matches, so several versions of the same artifact may be returned.
            if (dependency.getArtifact().getGroupId().equals(groupId)
                && dependency.getArtifact().getArtifactId().equals(artifactId)) {
                found.add(dependency);
            }
        }
        return found;
    }

    /**
     * Forgets the added dependencies that were not resolved yet; the last resolution stays.
     */
    public void clearDependencies() {
        dependencies.clear();
    }

    /**
     * The class path of the last resolution.
     */
    public String getClassPath() {
        // Built only from nodes that have a file, so artifacts that failed to resolve are left
        // out.
        return resolved.getClassPath();
    }

    /**
     * Installs the resolved artifacts in the local repository, so that they stay available from
     * there whatever repository they came from.
     */
    public boolean installResolvedArtifacts() {
        final InstallRequest request = new InstallRequest();
        // false leaves out artifacts without a file, since an unresolved artifact has nothing to
        // install.
        for (Artifact artifact : resolved.getArtifacts(false)) {
            request.addArtifact(artifact);
        }
        try {
            system.install(session, request);
            return true;
        } catch (InstallationException e) {
            e.printStackTrace();
            return false;
        }
    }
}
