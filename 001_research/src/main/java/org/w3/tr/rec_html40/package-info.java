/**
 * Bindings of the HTML 4.0 namespace that spreadsheet cells embed.
 */
@XmlSchema(namespace = "http://www.w3.org/TR/REC-html40", elementFormDefault = XmlNsForm.QUALIFIED)
package org.w3.tr.rec_html40;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
