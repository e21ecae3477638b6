package research.ch.cern.unicos.plugins.fesa.channel;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the FesaMtgSelection element. No code reads its content, so it binds no properties.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "FesaMtgSelection")
public class FesaMtgSelection {

    /**
     * Java class for the LTIM element nested in FesaMtgSelection.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class LTIM {
    }

    /**
     * Java class for the LTIMHARD element nested in FesaMtgSelection.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class LTIMHARD {
    }

    /**
     * Java class for the CTIM element nested in FesaMtgSelection.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class CTIM {
    }
}
