package research.ch.cern.unicos.parametershandling;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlValue;

/**
 * What every parameter of a ParameterList holds: a name and a description as attributes, and its
 * value as the element's text. The class itself is not bound, so each parameter element carries
 * these properties as its own.
 */
@XmlTransient
@XmlAccessorType(XmlAccessType.FIELD)
public abstract class AParameter {

    /**
     * The value is the element's own text, so a parameter element cannot hold child elements.
     */
    @XmlValue
    protected String value;
    @XmlAttribute(name = "Description")
    protected String description;
    /**
     * The attribute names are capitalised in the XML; renaming them stops existing ParameterList
     * files from binding.
     */
    @XmlAttribute(name = "Name")
    protected String name;

    public String getValue() {
        return value;
    }

    /**
     * Only the value has a setter; the name and description come from the XML alone.
     */
    public void setValue(String value) {
        this.value = value;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

}
