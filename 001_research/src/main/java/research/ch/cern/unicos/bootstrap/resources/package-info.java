/**
 * Bindings of bootstrap/Resources.xml, the file in which a component names the resource packages
 * it needs.
 */
@XmlSchema(namespace = "http://www.resources.bootstrap.unicos.cern.ch.research", elementFormDefault = XmlNsForm.QUALIFIED)
package research.ch.cern.unicos.bootstrap.resources;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
