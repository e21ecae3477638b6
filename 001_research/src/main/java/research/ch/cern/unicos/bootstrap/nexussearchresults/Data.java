package research.ch.cern.unicos.bootstrap.nexussearchresults;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The list of artifacts found by a search, in the order the repository manager sent them.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "artifact"
})
@XmlRootElement(name = "data")
public class Data {

    // Each artifact child element adds one entry, in document order.
    protected List<Artifact> artifact;

    /**
     * Gets the value of the artifact property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot, created on first
     * access, so callers never get null.
     */
    public List<Artifact> getArtifact() {
        // Created lazily, so an answer with no artifact elements still gives an empty list, not
        // null.
        if (artifact == null) {
            artifact = new ArrayList<Artifact>();
        }
        return this.artifact;
    }

}
