package research.ch.cern.unicos.parametershandling;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ParameterList complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="ParameterList">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence maxOccurs="unbounded" minOccurs="0">
 *         &lt;choice>
 *           &lt;element ref="{}PositiveIntegerParameter"/>
 *           &lt;element ref="{}IntegerParameter"/>
 *           &lt;element ref="{}StringParameter"/>
 *           &lt;element ref="{}PathParameter"/>
 *           &lt;element ref="{}DateTimeParameter"/>
 *           &lt;element ref="{}ParameterList"/>
 *           &lt;element ref="{}ClassParameter"/>
 *           &lt;element ref="{}IPAddress"/>
 *           &lt;element ref="{}HexParameter"/>
 *           &lt;element ref="{}OptionalPathParameter"/>
 *           &lt;element ref="{}ApplicationNameParameter"/>
 *           &lt;element ref="{}BooleanParameter"/>
 *         &lt;/choice>
 *       &lt;/sequence>
 *       &lt;attribute name="isExpertField" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="Description" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="Name" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "items"
})
@XmlRootElement(name = "ParameterList")
public class ParameterList {

    // The list holds the repeated choice, and each element name maps to exactly one class. Order
    // is kept as read, so mixed parameter kinds stay interleaved. ParameterList can nest inside
    // itself, which allows trees of any depth.
    @XmlElements({
        @XmlElement(name = "PositiveIntegerParameter", type = PositiveIntegerParameter.class),
        @XmlElement(name = "IntegerParameter", type = IntegerParameter.class),
        @XmlElement(name = "StringParameter", type = StringParameter.class),
        @XmlElement(name = "PathParameter", type = PathParameter.class),
        @XmlElement(name = "DateTimeParameter", type = DateTimeParameter.class),
        @XmlElement(name = "ParameterList", type = ParameterList.class),
        @XmlElement(name = "ClassParameter", type = ClassParameter.class),
        @XmlElement(name = "IPAddress", type = IPAddress.class),
        @XmlElement(name = "HexParameter", type = HexParameter.class),
        @XmlElement(name = "OptionalPathParameter", type = OptionalPathParameter.class),
        @XmlElement(name = "ApplicationNameParameter", type = ApplicationNameParameter.class),
        @XmlElement(name = "BooleanParameter", type = BooleanParameter.class)
    })
    protected List<Object> items;
    // The boxed Boolean lets null mean the attribute is absent, which differs from an explicit
    // false.
    @XmlAttribute
    protected Boolean isExpertField;
    @XmlAttribute(name = "Description")
    protected String description;
    @XmlAttribute(name = "Name")
    protected String name;

    /**
     * Gets the value of the items property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the items property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getItems().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link PathParameter } {@link OptionalPathParameter }
     * {@link PositiveIntegerParameter } {@link IPAddress } {@link HexParameter
     * } {@link IntegerParameter } {@link ClassParameter } {@link StringParameter
     * } {@link BooleanParameter } {@link ApplicationNameParameter }
     * {@link ParameterList } {@link DateTimeParameter }
     * 
     * 
     */
    public List<Object> getItems() {
        // Created lazily, so an empty list never appears as null to callers. Items must be
        // instances of the listed classes; other types cannot be marshalled.
        if (items == null) {
            items = new ArrayList<Object>();
        }
        return this.items;
    }

    /**
     * Gets the value of the isExpertField property.
     * 
     * 
     */
    public Boolean isIsExpertField() {
        // This can return null when the attribute is missing, so unboxing it straight into a
        // boolean throws a NullPointerException.
        return isExpertField;
    }

    /**
     * Sets the value of the isExpertField property.
     * 
     */
    public void setIsExpertField(Boolean value) {
        this.isExpertField = value;
    }

    /**
     * Gets the value of the description property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the value of the description property.
     * 
     * @param value
     *     allowed object is {@link String }
     * 
     */
    public void setDescription(String value) {
        this.description = value;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is {@link String }
     * 
     */
    public void setName(String value) {
        // Name is optional in the schema, and null removes the attribute when marshalled.
        this.name = value;
    }

}
