package research.ch.cern.unicos.types.logicgeneration;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java element interface generated in the
 * research.ch.cern.unicos.types.logicgeneration package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content. The Java representation
 * of XML content can consist of schema derived interfaces and classes representing the binding of schema type definitions, element
 * declarations and model groups. Factory methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

  /**
   * Every QName in this class uses the logicgeneration namespace. Each one must match the
   * namespace and name of its XmlElementDecl below, or marshalled elements will not match what the
   * binding reads back.
   */
  private static final QName _DeviceName_QNAME     = new QName("http://www.logicgeneration.types.unicos.cern.ch.research", "DeviceName");
  /**
   * This field and the two below it are assigned in the static block. Being final, each must be
   * assigned exactly once before the class finishes initialising, which happens before any factory
   * method can run.
   */
  private static final QName _ApplicationName_QNAME;
  private static final QName _DeviceLocation_QNAME = new QName("http://www.logicgeneration.types.unicos.cern.ch.research", "DeviceLocation");
  private static final QName _DeviceEquipment_QNAME;
  private static final QName _DeviceType_QNAME;
  static {
    // The static initialisers run in textual order after the inline initialisers above, so all
    // five names are set before any create method is called.
    _ApplicationName_QNAME = new QName("http://www.logicgeneration.types.unicos.cern.ch.research", "ApplicationName");
    _DeviceEquipment_QNAME = new QName("http://www.logicgeneration.types.unicos.cern.ch.research", "DeviceEquipment");
    _DeviceType_QNAME = new QName("http://www.logicgeneration.types.unicos.cern.ch.research", "DeviceType");
  }

  /**
   * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package:
   * research.ch.cern.unicos.types.logicgeneration
   * 
   */
  public ObjectFactory() {
    // Nothing to do
  }

  /**
   * Create an instance of {@link Parameter }.
   * 
   * @return the created instance
   * 
   */
  public Parameter createParameter() {
    // Factory methods like this one let the binding runtime build instances for this package. Each
    // returns a new object on every call, and nothing is shared between calls.
    return new Parameter();
  }

  /**
   * Create an instance of {@link Device }.
   * 
   * @return the created instance
   * 
   */
  public Device createDevice() {
    return new Device();
  }

  /**
   * Create an instance of {@link Section }.
   * 
   * @return the created instance
   * 
   */
  public Section createSection() {
    return new Section();
  }

  /**
   * Create an instance of {@link Section.Parameters }.
   * 
   * @return the Section.Parameters instance
   * 
   */
  public Section.Parameters createSectionParameters() {
    return new Section.Parameters();
  }

  /**
   * Create an instance of {@link LogicProject }.
   * 
   * @return the created instance
   * 
   */
  public LogicProject createLogicProject() {
    return new LogicProject();
  }

  /**
   * Create an instance of {@link Sections }.
   * 
   * @return the created instance
   * 
   */
  public Sections createSections() {
    return new Sections();
  }

  /**
   * Create an instance of {@link DependantDevices }.
   * 
   * @return the created instance
   * 
   */
  public DependantDevices createDependantDevices() {
    return new DependantDevices();
  }

  /**
   * Create an instance of {@link Parameter.Value }.
   * 
   * @return the created instance
   * 
   */
  public Parameter.Value createParameterValue() {
    return new Parameter.Value();
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}.
   * 
   * @param value
   *          parameter of the JAXBElement
   * @return the created instance
   * 
   */
  @XmlElementDecl(namespace = "http://www.logicgeneration.types.unicos.cern.ch.research", name = "DeviceName")
  public JAXBElement<String> createDeviceName(String value) {
    // The declared type is String.class and the scope is null, which makes this a global element
    // and not one local to a type. A null value is passed through unchanged into the element.
    return new JAXBElement<>(ObjectFactory._DeviceName_QNAME, String.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}.
   * 
   * @param value
   *          parameter of the JAXBElement
   * @return the created instance
   * 
   */
  @XmlElementDecl(namespace = "http://www.logicgeneration.types.unicos.cern.ch.research", name = "ApplicationName")
  public JAXBElement<String> createApplicationName(String value) {
    // This wraps the value under the ApplicationName element name. The element name alone is what
    // marks this String as an ApplicationName when it is marshalled.
    return new JAXBElement<>(ObjectFactory._ApplicationName_QNAME, String.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}.
   * 
   * @param value
   *          parameter of the JAXBElement
   * @return the created instance
   * 
   */
  @XmlElementDecl(namespace = "http://www.logicgeneration.types.unicos.cern.ch.research", name = "DeviceLocation")
  public JAXBElement<String> createDeviceLocation(String value) {
    // Location, Equipment and Name entries all share the String type, so this QName is the only
    // thing that tells a location apart from the others.
    return new JAXBElement<>(ObjectFactory._DeviceLocation_QNAME, String.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}.
   * 
   * @param value
   *          parameter of the JAXBElement
   * @return the created instance
   * 
   */
  @XmlElementDecl(namespace = "http://www.logicgeneration.types.unicos.cern.ch.research", name = "DeviceEquipment")
  public JAXBElement<String> createDeviceEquipment(String value) {
    // The scope is null, so this is a global element declaration. Its name must stay equal to the
    // XmlElementDecl above it.
    return new JAXBElement<>(ObjectFactory._DeviceEquipment_QNAME, String.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}.
   * 
   * @param value
   *          parameter of the JAXBElement
   * @return the created instance
   * 
   */
  @XmlElementDecl(namespace = "http://www.logicgeneration.types.unicos.cern.ch.research", name = "DeviceType")
  public JAXBElement<String> createDeviceType(String value) {
    // A new wrapper is built on every call, so changing the returned element does not affect other
    // instances.
    return new JAXBElement<>(ObjectFactory._DeviceType_QNAME, String.class, null, value);
  }

}
