package research.ch.cern.unicos.bootstrap.nexussearchresults;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

import research.ch.cern.unicos.bootstrap.resources.ExternalResources;
import research.ch.cern.unicos.updates.registry.UabResources;

/**
 * An artifact found by a search: its coordinates come from the XML, while the installation state
 * the bootstrap keeps on it is transient and never read from or written to the XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "groupId",
    "artifactId",
    "version",
    "packaging"
})
@XmlRootElement(name = "artifact")
public class Artifact {

    // JAXB does not enforce required when unmarshalling without a schema, so any of these four
    // coordinates can still be null after reading. Their order in propOrder is the order they are
    // written in.
    @XmlElement(required = true)
    protected String groupId;
    @XmlElement(required = true)
    protected String artifactId;
    @XmlElement(required = true)
    protected String version;
    @XmlElement(required = true)
    protected String packaging;

    // None of these fields is in the XML, so every unmarshalled artifact starts as not installed,
    // not selected and with null resources and paths. Only the setters below fill them in.
    @XmlTransient
    protected boolean installed;
    @XmlTransient
    protected boolean installArtifact;
    @XmlTransient
    protected ExternalResources externalResources;
    @XmlTransient
    protected UabResources uabResources;
    // The launcher panel, icon and launcher file paths are independent; any one can be set while
    // the others stay null.
    @XmlTransient
    protected String launcherPanel;
    @XmlTransient
    protected String imageLocation;
    @XmlTransient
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

    public String getPackaging() {
        return packaging;
    }

    /**
     * Whether this version is installed in the local repository.
     */
    public boolean isInstalled() {
        return installed;
    }

    // A plain setter: marking an artifact installed leaves installArtifact as it was, so the two
    // flags must be kept consistent by the caller.
    public void setInstalled(boolean value) {
        this.installed = value;
    }

    /**
     * Whether this version is selected for installation.
     */
    public boolean isInstallArtifact() {
        return installArtifact;
    }

    public void setInstallArtifact(boolean value) {
        this.installArtifact = value;
    }

    /**
     * The resources that the component's bootstrap/Resources.xml asks for, or null.
     */
    public ExternalResources getExternalResources() {
        return externalResources;
    }

    public void setExternalResources(ExternalResources value) {
        this.externalResources = value;
    }

    /**
     * The resources installed with this component, as the registry lists them.
     */
    public UabResources getUabResources() {
        return uabResources;
    }

    public void setUabResources(UabResources value) {
        this.uabResources = value;
    }

    /**
     * The launcher panel file copied out of the component's jar, or null.
     */
    public String getLauncherPanel() {
        return launcherPanel;
    }

    public void setLauncherPanel(String value) {
        this.launcherPanel = value;
    }

    /**
     * The icon file copied out of the component's jar, or null.
     */
    public String getImageLocation() {
        return imageLocation;
    }

    public void setImageLocation(String value) {
        this.imageLocation = value;
    }

    /**
     * The launcher file written for this component, or null.
     */
    public String getLauncherFile() {
        return launcherFile;
    }

    public void setLauncherFile(String value) {
        this.launcherFile = value;
    }

}
