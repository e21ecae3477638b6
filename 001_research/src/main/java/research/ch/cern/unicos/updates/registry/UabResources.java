package research.ch.cern.unicos.updates.registry;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The resource packages installed with a component.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "uabResource"
})
@XmlRootElement(name = "uabResources")
public class UabResources {

    // Null until the getter or JAXB fills it; add resources through the list the getter returns,
    // since it is the live field.
    protected List<UabResource> uabResource;

    /**
     * Gets the live list of resources, created on first access.
     */
    public List<UabResource> getUabResource() {
        if (uabResource == null) {
            uabResource = new ArrayList<UabResource>();
        }
        return this.uabResource;
    }

}
