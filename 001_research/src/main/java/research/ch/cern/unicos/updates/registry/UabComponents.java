package research.ch.cern.unicos.updates.registry;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The installed components, one entry per installed version.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "uabComponent"
})
@XmlRootElement(name = "uabComponents")
public class UabComponents {

    // Null until the getter or JAXB fills it; add components through the list the getter returns,
    // since it is the live field.
    protected List<UabComponent> uabComponent;

    /**
     * Gets the live list of components, created on first access.
     */
    public List<UabComponent> getUabComponent() {
        if (uabComponent == null) {
            uabComponent = new ArrayList<UabComponent>();
        }
        return this.uabComponent;
    }

}
