/*
 * Keeps a single instance that reads the registry file at the registryLocation system property
 * through JAXB on every call, with nothing cached. Components that are installed are recorded with
 * their resources in an in-memory map. generateRegistryFile then writes them over the file's
 * component list together with the check-updates setting. The map persists until
 * clearArtifactsMap, so each later write puts the same recorded list in the file again.
 */
package research.ch.cern.unicos.utilities;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

import research.ch.cern.unicos.bootstrap.nexussearchresults.Artifact;
import research.ch.cern.unicos.updates.registry.Config;
import research.ch.cern.unicos.updates.registry.UabComponent;
import research.ch.cern.unicos.updates.registry.UabComponents;
import research.ch.cern.unicos.updates.registry.UabRegistry;
import research.ch.cern.unicos.updates.registry.UabResource;
import research.ch.cern.unicos.updates.registry.UabResources;

/**
 * The registry file named by the registryLocation system property. It is read on every request,
 * so it always answers what the file holds.
 */
public final class UabRegistryManager implements IRegistryManager {

    private static UabRegistryManager myself = null;

    /** The components recorded since the last clear, with the resources installed with them. */
    private final Map<Artifact, Set<Artifact>> artifactsMap = new LinkedHashMap<Artifact, Set<Artifact>>();

    private UabRegistryManager() {
    }

    public static synchronized UabRegistryManager getInstance() {
        if (myself == null) {
            myself = new UabRegistryManager();
        }
        return myself;
    }

    private static JAXBContext getContext() throws JAXBException {
        // A new context over the registry's generated package is built on each call.
        return JAXBContext.newInstance("research.ch.cern.unicos.updates.registry");
    }

    private static File getRegistryFile() {
        // The registryLocation property must be set; with none, the File constructor throws
        // NullPointerException.
        return new File(System.getProperty("registryLocation"));
    }

    @Override
    public List<UabComponent> getUabComponents() {
        return getUabRegistry().getUabComponents().getUabComponent();
    }

    @Override
    public UabRegistry getUabRegistry() {
        final File file = getRegistryFile();
        try {
            // A file without a components element gets an empty holder, so callers can read the
            // list without checking for null.
            if (file.exists()) {
                final UabRegistry registry = (UabRegistry) getContext().createUnmarshaller().unmarshal(file);
                if (registry.getUabComponents() == null) {
                    registry.setUabComponents(new UabComponents());
                }
                return registry;
            }
        } catch (JAXBException e) {
            // A file that exists but cannot be parsed is reported as an unchecked error instead of
            // being read as an empty registry.
            throw new IllegalStateException("Unable to read the registry " + file, e);
        }
        // With no file the default has check-updates set and no components; nothing is written
        // until generateRegistryFile.
        final UabRegistry registry = new UabRegistry();
        registry.setConfig(new Config());
        registry.getConfig().setCheckUpdates(true);
        registry.setUabComponents(new UabComponents());
        return registry;
    }

    @Override
    public synchronized void addArtifact(final Artifact artifact, final Set<Artifact> resources) {
        // Recording an artifact that is already a key merges the resources into its set. Adding A
        // with {r1} and then A with {r1, r2} leaves A with {r1, r2}, in first-seen order.
        Set<Artifact> installedResources = artifactsMap.get(artifact);
        if (installedResources == null) {
            installedResources = new LinkedHashSet<Artifact>();
            artifactsMap.put(artifact, installedResources);
        }
        installedResources.addAll(resources);
    }

    /**
     * Writes the registry file. The recorded components, when there are any, are the installed
     * ones and replace the registry's list; otherwise the list is kept.
     */
    @Override
    public synchronized void generateRegistryFile(final boolean checkUpdates) throws JAXBException {
        // The file is read again here, so settings other than the ones replaced below are written
        // back as found.
        final UabRegistry registry = getUabRegistry();
        registry.getConfig().setCheckUpdates(checkUpdates);
        if (!artifactsMap.isEmpty()) {
            final List<UabComponent> components = registry.getUabComponents().getUabComponent();
            components.clear();
            for (Map.Entry<Artifact, Set<Artifact>> entry : artifactsMap.entrySet()) {
                components.add(toComponent(entry.getKey(), entry.getValue()));
            }
        }
        final File file = getRegistryFile();
        // getAbsoluteFile gives a bare file name a parent folder, and mkdirs creates the missing
        // folders before marshalling.
        file.getAbsoluteFile().getParentFile().mkdirs();
        final Marshaller marshaller = getContext().createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
        marshaller.marshal(registry, file);
    }

    /**
     * Copies the coordinates, every resource and the launcher data of the artifact into a registry
     * entry; the resources always get a holder, empty when the set is.
     */
    private static UabComponent toComponent(final Artifact artifact, final Set<Artifact> resources) {
        final UabComponent component = new UabComponent();
        component.setGroupId(artifact.getGroupId());
        component.setArtifactId(artifact.getArtifactId());
        component.setVersion(artifact.getVersion());
        component.setUabResources(new UabResources());
        for (Artifact resource : resources) {
            final UabResource uabResource = new UabResource();
            uabResource.setGroupId(resource.getGroupId());
            uabResource.setArtifactId(resource.getArtifactId());
            uabResource.setVersion(resource.getVersion());
            component.getUabResources().getUabResource().add(uabResource);
        }
        component.setExternalResources(artifact.getExternalResources());
        component.setLauncherPanel(artifact.getLauncherPanel());
        component.setImageLocation(artifact.getImageLocation());
        component.setLauncherFile(artifact.getLauncherFile());
        return component;
    }

    @Override
    public synchronized void clearArtifactsMap() {
        // Once cleared, generateRegistryFile keeps the file's component list and only changes
        // check-updates.
        artifactsMap.clear();
    }
}
