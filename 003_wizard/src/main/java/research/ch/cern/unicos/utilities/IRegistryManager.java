package research.ch.cern.unicos.utilities;

import java.util.List;
import java.util.Set;

import javax.xml.bind.JAXBException;

import research.ch.cern.unicos.bootstrap.nexussearchresults.Artifact;
import research.ch.cern.unicos.updates.registry.UabComponent;
import research.ch.cern.unicos.updates.registry.UabRegistry;

/**
 * The registry of the installed UAB components.
 */
public interface IRegistryManager {

    /**
     * The installed components; empty when there is no registry.
     */
    List<UabComponent> getUabComponents();

    /**
     * The registry, or an empty one when there is no registry file.
     */
    UabRegistry getUabRegistry();

    /**
     * Records a component that is installed, with resources installed with it, for the next
     * registry file.
     */
    void addArtifact(Artifact artifact, Set<Artifact> resources);

    /**
     * Writes the registry file with the check-updates setting and the recorded components.
     */
    void generateRegistryFile(boolean checkUpdates) throws JAXBException;

    /**
     * Forgets the recorded components.
     */
    void clearArtifactsMap();
}
