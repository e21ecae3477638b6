package research.ch.cern.unicos.bootstrap.utilities;

import research.ch.cern.unicos.bootstrap.nexussearchresults.Artifact;
import research.ch.cern.unicos.bootstrap.nexussearchresults.ObjectFactory;

/**
 * The factory handed to the search results' unmarshaller, so that the artifacts it reads are
 * ArtifactExt instances.
 */
public class ObjectFactoryExt extends ObjectFactory {

    @Override
    public Artifact createArtifact() {
        // Because of this override, callers may cast each unmarshalled Artifact to ArtifactExt.
        return new ArtifactExt();
    }
}
