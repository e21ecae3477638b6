package research.ch.cern.unicos.plugins.fesa.constants;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the ModulesConstants element. No code reads its content, so it binds no properties.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "ModulesConstants")
public class ModulesConstants {

    /**
     * Java class for the Module element nested in ModulesConstants.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Module {
    }
}
