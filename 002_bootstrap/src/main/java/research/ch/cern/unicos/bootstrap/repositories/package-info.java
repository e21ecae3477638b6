/**
 * Bindings of repositories.xml, which names the repository manager and the download repositories.
 */
@XmlSchema(namespace = "http://www.repositories.bootstrap.unicos.cern.ch.research", elementFormDefault = XmlNsForm.QUALIFIED)
package research.ch.cern.unicos.bootstrap.repositories;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
