/*
 * JAXB binding of one repository entry of repositories.xml: its id, type and url plus four role
 * flags. Only getters exist, so values come from unmarshalling, which sets the protected fields
 * directly under field access.
 */
package research.ch.cern.unicos.bootstrap.repositories;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A repository: the UAB repository manager, which is searched for components, or a repository
 * the artifacts are downloaded from.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "id",
    "type",
    "url",
    "uabRepositoryManager",
    "repositoryManager",
    "snapshotsRepository",
    "releasesRepository"
})
@XmlRootElement(name = "repository")
public class Repository {

    @XmlElement(required = true)
    protected String id;
    @XmlElement(required = true)
    protected String type;
    @XmlElement(required = true)
    protected String url;
    // The flags are primitive, so an absent element reads as false and a repository takes a role
    // only when the file says true; nothing here stops several flags being true at once.
    protected boolean uabRepositoryManager;
    protected boolean repositoryManager;
    protected boolean snapshotsRepository;
    protected boolean releasesRepository;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public boolean isUabRepositoryManager() {
        return uabRepositoryManager;
    }

    public boolean isRepositoryManager() {
        return repositoryManager;
    }

    public boolean isSnapshotsRepository() {
        return snapshotsRepository;
    }

    public boolean isReleasesRepository() {
        return releasesRepository;
    }

}
