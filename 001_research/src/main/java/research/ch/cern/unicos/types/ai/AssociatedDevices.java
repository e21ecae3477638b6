package research.ch.cern.unicos.types.ai;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;choice maxOccurs="unbounded" minOccurs="0">
 *         &lt;element ref="{http://www.ai.types.unicos.cern.ch.research}DeviceLocation"/>
 *         &lt;element ref="{http://www.ai.types.unicos.cern.ch.research}DeviceEquipment"/>
 *         &lt;element ref="{http://www.ai.types.unicos.cern.ch.research}DeviceName"/>
 *       &lt;/choice>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "deviceEquipmentAndDeviceLocationAndDeviceName" })
@XmlRootElement(name = "AssociatedDevices")
public class AssociatedDevices {

  // One list holds all three element kinds in document order, so the choice sequence survives a
  // round trip. Each entry is told apart only by its JAXBElement name, not by its Java type,
  // because all three carry a String. The names and the namespace here must match the declarations
  // in this package's ObjectFactory, or unmarshalling cannot resolve the references.
  @XmlElementRefs({ @XmlElementRef(name = "DeviceLocation",
          namespace = "http://www.ai.types.unicos.cern.ch.research", type = JAXBElement.class),
          @XmlElementRef(name = "DeviceEquipment",
                  namespace = "http://www.ai.types.unicos.cern.ch.research", type = JAXBElement.class),
          @XmlElementRef(name = "DeviceName",
                  namespace = "http://www.ai.types.unicos.cern.ch.research", type = JAXBElement.class) })
  protected List<JAXBElement<String>> deviceEquipmentAndDeviceLocationAndDeviceName;

  /**
   * Gets the value of the deviceEquipmentAndDeviceLocationAndDeviceName property.
   * 
   * <p>
   * This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * This is why there is not a <CODE>set</CODE> method for the deviceEquipmentAndDeviceLocationAndDeviceName property.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * 
   * <pre>
   * getDeviceEquipmentAndDeviceLocationAndDeviceName().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list {@link JAXBElement }{@code <}{@link String }{@code >} {@link JAXBElement }
   * {@code <}{@link String }{@code >} {@link JAXBElement }{@code <}{@link String }{@code >}
   * 
   * 
   */
  public List<JAXBElement<String>> getDeviceEquipmentAndDeviceLocationAndDeviceName() {
    // The list is created lazily, so a freshly built or empty instance never returns null. An
    // absent field also means nothing is written when marshalling, since the choice allows zero
    // entries.
    if (deviceEquipmentAndDeviceLocationAndDeviceName == null) {
      deviceEquipmentAndDeviceLocationAndDeviceName = new ArrayList<>();
    }
    // The live list is returned, not a copy, so additions made through it are what gets
    // marshalled. Two calls return the same list.
    return this.deviceEquipmentAndDeviceLocationAndDeviceName;
  }

}
