/**
 * Bindings of the UAB registry file, which lists the installed components and the bootstrap's
 * settings.
 */
@XmlSchema(namespace = "http://www.registry.bootstrap.unicos.cern.ch.research", elementFormDefault = XmlNsForm.QUALIFIED)
package research.ch.cern.unicos.updates.registry;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
