/*
 * JAXB binding of one uabComponent entry of the registry file: the component's coordinates, its
 * installed resources and the paths the bootstrap records for it. Field access means JAXB reads
 * and writes the protected fields directly and emits them in the propOrder sequence, so a new
 * field must also be added there. ComponentActionMap and ComponentLauncher read these values to
 * build launch actions and to start the component.
 */
package research.ch.cern.unicos.updates.registry;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import research.ch.cern.unicos.bootstrap.resources.ExternalResources;

/**
 * An installed component version with the resources installed with it and the files the bootstrap
 * made for it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "groupId",
    "artifactId",
    "version",
    "uabResources",
    "externalResources",
    "launcherPanel",
    "imageLocation",
    "launcherFile"
})
@XmlRootElement(name = "uabComponent")
public class UabComponent {

    // required only marks the element mandatory in a generated schema; unmarshalling without a
    // schema does not check it, so a missing groupId arrives as null.
    @XmlElement(required = true)
    protected String groupId;
    @XmlElement(required = true)
    protected String artifactId;
    @XmlElement(required = true)
    protected String version;
    protected UabResources uabResources;
    // The element keeps the resources namespace of bootstrap/Resources.xml.
    @XmlElementRef(required = false)
    protected ExternalResources externalResources;
    protected String launcherPanel;
    // When null, ComponentActionMap builds the component's launch action without an icon.
    protected String imageLocation;
    // Path of the properties file that LauncherFileWriter writes with mainClass and classPath, and
    // that ComponentLauncher loads to build the java command line.
    protected String launcherFile;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String value) {
        this.groupId = value;
    }

    public String getArtifactId() {
        return artifactId;
    }

    public void setArtifactId(String value) {
        this.artifactId = value;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String value) {
        this.version = value;
    }

    public UabResources getUabResources() {
        return uabResources;
    }

    public void setUabResources(UabResources value) {
        this.uabResources = value;
    }

    public ExternalResources getExternalResources() {
        return externalResources;
    }

    public void setExternalResources(ExternalResources value) {
        this.externalResources = value;
    }

    public String getLauncherPanel() {
        return launcherPanel;
    }

    public void setLauncherPanel(String value) {
        this.launcherPanel = value;
    }

    public String getImageLocation() {
        return imageLocation;
    }

    public void setImageLocation(String value) {
        this.imageLocation = value;
    }

    public String getLauncherFile() {
        return launcherFile;
    }

    public void setLauncherFile(String value) {
        this.launcherFile = value;
    }

}
