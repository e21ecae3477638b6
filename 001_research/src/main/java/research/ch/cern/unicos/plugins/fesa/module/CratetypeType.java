package research.ch.cern.unicos.plugins.fesa.module;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the CratetypeType complex type. No code reads its content, so it binds no properties.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CratetypeType")
public class CratetypeType {
}
