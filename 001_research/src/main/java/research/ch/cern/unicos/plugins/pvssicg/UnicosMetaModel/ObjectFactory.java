package research.ch.cern.unicos.plugins.pvssicg.UnicosMetaModel;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java element interface generated in the research.ch.cern.unicos.plugins.pvssicg.UnicosMetaModel package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content. The Java representation of XML content can consist of schema derived interfaces and classes representing the binding of schema type definitions, element declarations and model groups. Factory methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * The empty namespace puts these elements in no namespace, so the XML tags must carry no
     * prefix to match.
     */
    private final static QName _Meaning_QNAME = new QName("", "Meaning");
    /**
     * Each QName is fixed once and reused, so every JAXBElement made by the same method carries
     * the same tag name.
     */
    private final static QName _NameRepresentation_QNAME = new QName("", "NameRepresentation");
    private final static QName _UserExpandable_QNAME = new QName("", "UserExpandable");
    private final static QName _Semantic_QNAME = new QName("", "Semantic");
    private final static QName _TechnicalInformation_QNAME = new QName("", "TechnicalInformation");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: research.ch.cern.unicos.plugins.pvssicg.UnicosMetaModel
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link IsValueRequired }
     * 
     */
    public IsValueRequired createIsValueRequired() {
        return new IsValueRequired();
    }

    /**
     * Create an instance of {@link UNICOSMetaModel }
     * 
     */
    public UNICOSMetaModel createUNICOSMetaModel() {
        return new UNICOSMetaModel();
    }

    /**
     * Create an instance of {@link AttributeType }
     * 
     */
    public AttributeType createAttributeType() {
        return new AttributeType();
    }

    /**
     * Create an instance of {@link NameValuePair }
     * 
     */
    public NameValuePair createNameValuePair() {
        return new NameValuePair();
    }

    /**
     * Create an instance of {@link UNICOSMetaModel.Information }
     * 
     */
    public UNICOSMetaModel.Information createUNICOSMetaModelInformation() {
        return new UNICOSMetaModel.Information();
    }

    /**
     * Create an instance of {@link IsSpecificationAttribute }
     * 
     */
    public IsSpecificationAttribute createIsSpecificationAttribute() {
        return new IsSpecificationAttribute();
    }

    /**
     * Create an instance of {@link AttributeFamilyType }
     * 
     */
    public AttributeFamilyType createAttributeFamilyType() {
        return new AttributeFamilyType();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "Meaning")
    public JAXBElement<String> createMeaning(String value) {
        // The null scope makes Meaning a global element; the value passes through as given, even
        // if it is null.
        return new JAXBElement<String>(_Meaning_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "NameRepresentation")
    public JAXBElement<String> createNameRepresentation(String value) {
        // The name must match the one in the XmlElementDecl above, or writing and reading will use
        // different tags.
        return new JAXBElement<String>(_NameRepresentation_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Boolean }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "UserExpandable")
    public JAXBElement<Boolean> createUserExpandable(Boolean value) {
        // Uses the boxed Boolean, so a null value still makes an element where a primitive could
        // not.
        return new JAXBElement<Boolean>(_UserExpandable_QNAME, Boolean.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "Semantic")
    public JAXBElement<String> createSemantic(String value) {
        // A global element, like the other String wrappers here, built from its matching QName
        // constant.
        return new JAXBElement<String>(_Semantic_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "TechnicalInformation")
    public JAXBElement<String> createTechnicalInformation(String value) {
        // When adding an element, add its QName constant and an XmlElementDecl method together,
        // with the same name in both.
        return new JAXBElement<String>(_TechnicalInformation_QNAME, String.class, null, value);
    }

}
