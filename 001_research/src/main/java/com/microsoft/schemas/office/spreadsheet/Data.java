package com.microsoft.schemas.office.spreadsheet;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
import javax.xml.bind.annotation.XmlMixed;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import org.w3.tr.rec_html40.B;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;choice maxOccurs="unbounded" minOccurs="0">
 *           &lt;element ref="{urn:schemas-microsoft-com:office:spreadsheet}Font" minOccurs="0"/>
 *           &lt;element ref="{http://www.w3.org/TR/REC-html40}Font" minOccurs="0"/>
 *           &lt;element ref="{http://www.w3.org/TR/REC-html40}B" minOccurs="0"/>
 *         &lt;/choice>
 *       &lt;/sequence>
 *       &lt;attribute ref="{urn:schemas-microsoft-com:office:spreadsheet}Type"/>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "content"
})
@XmlRootElement(name = "Data")
public class Data {

    // Elements from the spreadsheet and HTML namespaces share one list with text. Each ref must
    // pair a name and namespace with its class, because the two Font classes differ only by
    // namespace. Without an entry here, unmarshalling would have no listed binding for that
    // element.
    @XmlElementRefs({
        @XmlElementRef(name = "Font", namespace = "urn:schemas-microsoft-com:office:spreadsheet", type = Font.class),
        @XmlElementRef(name = "Font", namespace = "http://www.w3.org/TR/REC-html40", type = org.w3.tr.rec_html40.Font.class),
        @XmlElementRef(name = "B", namespace = "http://www.w3.org/TR/REC-html40", type = B.class)
    })
    @XmlMixed
    protected List<Object> content;
    // The attribute is qualified with the spreadsheet namespace, so an unprefixed Type attribute
    // on the element is a different attribute and does not bind here.
    @XmlAttribute(name = "Type", namespace = "urn:schemas-microsoft-com:office:spreadsheet")
    protected String type;

    /**
     * Gets the value of the content property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the content property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getContent().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link String}
     * {@link B} {@link org.w3.tr.rec_html40.Font} {@link Font}
     * 
     * 
     */
    public List<Object> getContent() {
        // The list is created lazily, so a Data with no content keeps a null field and callers
        // never get null back. Because of @XmlMixed, text between child elements is kept as String
        // entries in document order.
        if (content == null) {
            content = new ArrayList<Object>();
        }
        return this.content;
    }

    /**
     * Gets the value of the type property.
     * 
     */
    public String getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     */
    public void setType(String value) {
        // Null is accepted, and a null type leaves the attribute out of the marshalled output.
        this.type = value;
    }

}
