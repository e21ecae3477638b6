package research.ch.cern.unicos.updates.registry;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java element interface generated in the
 * research.ch.cern.unicos.updates.registry package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content. The Java representation
 * of XML content can consist of schema derived interfaces and classes representing the binding of schema type definitions, element
 * declarations and model groups. Factory methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

  /**
   * These names use the registry.bootstrap namespace, even though this class sits in the
   * updates.registry package. Every QName here must match its XmlElementDecl exactly, including
   * case, such as "artifactId", or the binding will not pair them up.
   */
  private static final QName _ArtifactId_QNAME  = new QName("http://www.registry.bootstrap.unicos.cern.ch.research", "artifactId");
  private static final QName _GroupId_QNAME     = new QName("http://www.registry.bootstrap.unicos.cern.ch.research", "groupId");
  private static final QName _Version_QNAME     = new QName("http://www.registry.bootstrap.unicos.cern.ch.research", "version");
  /**
   * This field and the three below it are final and assigned in the static block. Each must be
   * assigned exactly once there, or the class will not compile.
   */
  private static final QName _ImageLocation_QNAME;
  private static final QName _ResourceFile_QNAME;
  private static final QName _LauncherPanel_QNAME;
  private static final QName _LauncherFile_QNAME;

  static {
    // This block runs after the inline initialisers and during class initialisation, so every
    // QName is set before any create method can use it.
    _ImageLocation_QNAME = new QName("http://www.registry.bootstrap.unicos.cern.ch.research", "imageLocation");
    _ResourceFile_QNAME = new QName("http://www.registry.bootstrap.unicos.cern.ch.research", "resourceFile");
    _LauncherPanel_QNAME = new QName("http://www.registry.bootstrap.unicos.cern.ch.research", "launcherPanel");
    _LauncherFile_QNAME = new QName("http://www.registry.bootstrap.unicos.cern.ch.research", "launcherFile");
  }

  /**
   * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package:
   * research.ch.cern.unicos.updates.registry
   * 
   */
  public ObjectFactory() {
    // Nothing to do
  }

  /**
   * Create an instance of {@link Config }
   * 
   */
  public Config createConfig() {
    // Each create method returns a new instance on every call, and this factory keeps no state.
    return new Config();
  }

  /**
   * Create an instance of {@link UabResources }
   * 
   */
  public UabResources createUabResources() {
    return new UabResources();
  }

  /**
   * Create an instance of {@link UabComponents }
   * 
   */
  public UabComponents createUabComponents() {
    return new UabComponents();
  }

  /**
   * Create an instance of {@link UabResource }
   * 
   */
  public UabResource createUabResource() {
    return new UabResource();
  }

  /**
   * Create an instance of {@link UabRegistry }
   * 
   */
  public UabRegistry createUabRegistry() {
    return new UabRegistry();
  }

  /**
   * Create an instance of {@link UabComponent }
   * 
   */
  public UabComponent createUabComponent() {
    return new UabComponent();
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
   * 
   * @param value
   *          parameter of the JAXBElement
   * @return the created instance
   * 
   */
  @XmlElementDecl(namespace = "http://www.registry.bootstrap.unicos.cern.ch.research", name = "artifactId")
  public JAXBElement<String> createArtifactId(String value) {
    // The scope is null, which declares a global element, and the type is String. Because every
    // element in this class carries a String, only the QName tells artifactId apart from groupId,
    // version and the rest.
    return new JAXBElement<>(_ArtifactId_QNAME, String.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
   * 
   * @param value
   *          parameter of the JAXBElement
   * @return the created instance
   * 
   */
  @XmlElementDecl(namespace = "http://www.registry.bootstrap.unicos.cern.ch.research", name = "groupId")
  public JAXBElement<String> createGroupId(String value) {
    // This wraps the value under the groupId name. A null value is passed straight into the
    // element.
    return new JAXBElement<>(_GroupId_QNAME, String.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
   * 
   * @param value
   *          parameter of the JAXBElement
   * @return the created instance
   * 
   */
  @XmlElementDecl(namespace = "http://www.registry.bootstrap.unicos.cern.ch.research", name = "version")
  public JAXBElement<String> createVersion(String value) {
    // This builds the version element from the supplied String. The text is stored as given.
    return new JAXBElement<>(_Version_QNAME, String.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
   * 
   * @param value
   *          parameter of the JAXBElement
   * @return the created instance
   * 
   */
  @XmlElementDecl(namespace = "http://www.registry.bootstrap.unicos.cern.ch.research", name = "imageLocation")
  public JAXBElement<String> createImageLocation(String value) {
    // This wraps the value under the imageLocation name. The element name, not the type, marks the
    // value's meaning.
    return new JAXBElement<>(_ImageLocation_QNAME, String.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
   * 
   * @param value
   *          parameter of the JAXBElement
   * @return the created instance
   * 
   */
  @XmlElementDecl(namespace = "http://www.registry.bootstrap.unicos.cern.ch.research", name = "resourceFile")
  public JAXBElement<String> createResourceFile(String value) {
    // A new element is built on each call, so the caller owns the returned wrapper.
    return new JAXBElement<>(_ResourceFile_QNAME, String.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
   * 
   * @param value
   *          parameter of the JAXBElement
   * @return the created instance
   * 
   */
  @XmlElementDecl(namespace = "http://www.registry.bootstrap.unicos.cern.ch.research", name = "launcherPanel")
  public JAXBElement<String> createLauncherPanel(String value) {
    // This wraps the value under the launcherPanel name, which must stay distinct from
    // launcherFile so the two can be told apart when unmarshalling.
    return new JAXBElement<>(_LauncherPanel_QNAME, String.class, null, value);
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
   * 
   * @param value
   *          parameter of the JAXBElement
   * @return the created instance
   * 
   */
  @XmlElementDecl(namespace = "http://www.registry.bootstrap.unicos.cern.ch.research", name = "launcherFile")
  public JAXBElement<String> createLauncherFile(String value) {
    // This wraps the value under the launcherFile name. The value is stored exactly as passed.
    return new JAXBElement<>(_LauncherFile_QNAME, String.class, null, value);
  }

}
