package research.ch.cern.unicos.bootstrap.nexussearchresults;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root of a search answer of the repository manager. Only its data element is read; the counters
 * of the answer are left unbound.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "data"
})
@XmlRootElement(name = "search-results")
public class SearchResults {

    // An answer without a data element still unmarshals, with this left null, so callers of
    // getData must check it.
    @XmlElement(required = true)
    protected Data data;

    /**
     * Gets the value of the data property.
     * 
     * @return possible object is {@link Data }
     */
    public Data getData() {
        return data;
    }

}
