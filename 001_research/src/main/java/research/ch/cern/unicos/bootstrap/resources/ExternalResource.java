package research.ch.cern.unicos.bootstrap.resources;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A resource group that a component needs; with checkCompatibility only the versions whose major
 * and minor numbers match the component's are taken.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "groupId",
    "checkCompatibility"
})
@XmlRootElement(name = "externalResource")
public class ExternalResource {

    @XmlElement(required = true)
    protected String groupId;
    // This is a primitive boolean, so an absent checkCompatibility element reads as false, and no
    // major and minor match is asked for.
    protected boolean checkCompatibility;

    public String getGroupId() {
        return groupId;
    }

    public boolean isCheckCompatibility() {
        return checkCompatibility;
    }

}
