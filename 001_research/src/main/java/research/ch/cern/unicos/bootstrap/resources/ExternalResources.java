package research.ch.cern.unicos.bootstrap.resources;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The resource groups that a component asks for in its bootstrap/Resources.xml.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "externalResource"
})
@XmlRootElement(name = "externalResources")
public class ExternalResources {

    // Each externalResource element adds one entry in document order. The field stays null until
    // it is read or unmarshalled.
    protected List<ExternalResource> externalResource;

    /**
     * Gets the live list of resource groups, created on first access.
     */
    public List<ExternalResource> getExternalResource() {
        // The returned list is the field itself, so entries added to it are what gets marshalled.
        if (externalResource == null) {
            externalResource = new ArrayList<ExternalResource>();
        }
        return this.externalResource;
    }

}
