package research.ch.cern.unicos.bootstrap.repositories;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The repositories the bootstrap uses, in the order of the file.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "repository"
})
@XmlRootElement(name = "repositories")
public class Repositories {

    // Kept in file order. A file with no repository elements leaves this null, and the getter then
    // returns an empty list.
    protected List<Repository> repository;

    /**
     * Gets the live list of repositories, created on first access.
     */
    public List<Repository> getRepository() {
        if (repository == null) {
            repository = new ArrayList<Repository>();
        }
        return this.repository;
    }

}
