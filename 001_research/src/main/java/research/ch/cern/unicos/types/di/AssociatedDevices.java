package research.ch.cern.unicos.types.di;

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
 *         &lt;element ref="{http://www.di.types.unicos.cern.ch.research}DeviceEquipment"/>
 *         &lt;element ref="{http://www.di.types.unicos.cern.ch.research}DeviceLocation"/>
 *         &lt;element ref="{http://www.di.types.unicos.cern.ch.research}DeviceName"/>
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

  // A single list keeps Equipment, Location and Name entries interleaved in document order.
  // Entries are told apart only by their element name, since every value is a String. The
  // reference names and namespace must match the element declarations of the di package, or
  // unmarshalling will not resolve them.
  @XmlElementRefs({ @XmlElementRef(name = "DeviceEquipment",
          namespace = "http://www.di.types.unicos.cern.ch.research", type = JAXBElement.class),
          @XmlElementRef(name = "DeviceLocation",
                  namespace = "http://www.di.types.unicos.cern.ch.research", type = JAXBElement.class),
          @XmlElementRef(name = "DeviceName",
                  namespace = "http://www.di.types.unicos.cern.ch.research", type = JAXBElement.class) })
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
    // The list is created on first access, so callers never see null even when no element was
    // read. Until then the field stays null and nothing is written when marshalling.
    if (deviceEquipmentAndDeviceLocationAndDeviceName == null) {
      deviceEquipmentAndDeviceLocationAndDeviceName = new ArrayList<>();
    }
    // The same live list is returned on every call, so changes made by the caller are the object's
    // content.
    return this.deviceEquipmentAndDeviceLocationAndDeviceName;
  }

}
