/**
 * Bindings of the repository manager's search results; NamespaceFilter puts the response's
 * elements in this namespace before they are unmarshalled.
 */
@XmlSchema(namespace = "http://www.nexussearchresults.bootstrap.unicos.cern.ch.research", elementFormDefault = XmlNsForm.QUALIFIED)
package research.ch.cern.unicos.bootstrap.nexussearchresults;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
