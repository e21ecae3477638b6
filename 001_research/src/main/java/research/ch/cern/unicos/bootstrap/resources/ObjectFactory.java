package research.ch.cern.unicos.bootstrap.resources;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java element interface
 * of the research.ch.cern.unicos.bootstrap.resources package.
 */
@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }

    /**
     * JAXB finds this registry through its annotation. Each factory method only calls the
     * no-argument constructor.
     */
    public ExternalResources createExternalResources() {
        return new ExternalResources();
    }

    public ExternalResource createExternalResource() {
        return new ExternalResource();
    }

}
