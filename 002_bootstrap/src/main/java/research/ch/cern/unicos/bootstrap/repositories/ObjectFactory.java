/*
 * Serves as the JAXB registry for the repositories namespace. It creates empty Repository and
 * Repositories objects and wraps values in JAXBElement instances for six elements: the Boolean
 * ones snapshotsRepository, repositoryManager and releasesRepository, and the String ones type,
 * url and id. Each wrapper pairs one of the static QNames with the value's class. The namespace
 * string in each QName has to match the one in the method's @XmlElementDecl, or the element
 * written differs from the one declared.
 */
package research.ch.cern.unicos.bootstrap.repositories;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    /**
     * All six names share one namespace and differ only in their local part, which matches the
     * element name declared on the matching factory method.
     */
    private final static QName _SnapshotsRepository_QNAME = new QName("http://www.repositories.bootstrap.unicos.cern.ch.research", "snapshotsRepository");
    private final static QName _RepositoryManager_QNAME = new QName("http://www.repositories.bootstrap.unicos.cern.ch.research", "repositoryManager");
    private final static QName _Type_QNAME = new QName("http://www.repositories.bootstrap.unicos.cern.ch.research", "type");
    private final static QName _Url_QNAME = new QName("http://www.repositories.bootstrap.unicos.cern.ch.research", "url");
    private final static QName _Id_QNAME = new QName("http://www.repositories.bootstrap.unicos.cern.ch.research", "id");
    private final static QName _ReleasesRepository_QNAME = new QName("http://www.repositories.bootstrap.unicos.cern.ch.research", "releasesRepository");
    
    public ObjectFactory() {
    }

    /**
     * Returns a new, empty instance each call; callers fill it in.
     */
    public Repository createRepository() {
        return new Repository();
    }

    public Repositories createRepositories() {
        return new Repositories();
    }

    @XmlElementDecl(namespace = "http://www.repositories.bootstrap.unicos.cern.ch.research", name = "snapshotsRepository")
    public JAXBElement<Boolean> createSnapshotsRepository(Boolean value) {
        // A null scope makes this a global element declaration, not one tied to a containing
        // class.
        return new JAXBElement<Boolean>(_SnapshotsRepository_QNAME, Boolean.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.repositories.bootstrap.unicos.cern.ch.research", name = "repositoryManager")
    public JAXBElement<Boolean> createRepositoryManager(Boolean value) {
        return new JAXBElement<Boolean>(_RepositoryManager_QNAME, Boolean.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.repositories.bootstrap.unicos.cern.ch.research", name = "type")
    public JAXBElement<String> createType(String value) {
        // The value is wrapped as given, without any check of its content.
        return new JAXBElement<String>(_Type_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.repositories.bootstrap.unicos.cern.ch.research", name = "url")
    public JAXBElement<String> createUrl(String value) {
        return new JAXBElement<String>(_Url_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.repositories.bootstrap.unicos.cern.ch.research", name = "id")
    public JAXBElement<String> createId(String value) {
        return new JAXBElement<String>(_Id_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.repositories.bootstrap.unicos.cern.ch.research", name = "releasesRepository")
    public JAXBElement<Boolean> createReleasesRepository(Boolean value) {
        return new JAXBElement<Boolean>(_ReleasesRepository_QNAME, Boolean.class, null, value);
    }

}
