package research.ch.cern.unicos.plugins.fesa.crate;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the TimingMappingType complex type. No code reads its content, so it binds no properties.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TimingMappingType")
public class TimingMappingType {
}
