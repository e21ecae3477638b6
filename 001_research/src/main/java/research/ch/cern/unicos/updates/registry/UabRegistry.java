/*
 * JAXB binding of the registry file's root, holding the settings element before the component
 * list, as propOrder fixes. Getters return the stored objects, so changes made through them are
 * what a later marshal writes.
 */
package research.ch.cern.unicos.updates.registry;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root of the registry file: the bootstrap's settings and the installed components.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "config",
    "uabComponents"
})
@XmlRootElement(name = "uabRegistry")
public class UabRegistry {

    // Unchecked when reading without a schema: a file lacking either element leaves its getter
    // returning null.
    @XmlElement(required = true)
    protected Config config;
    @XmlElement(required = true)
    protected UabComponents uabComponents;

    public Config getConfig() {
        return config;
    }

    public void setConfig(Config value) {
        this.config = value;
    }

    public UabComponents getUabComponents() {
        return uabComponents;
    }

    public void setUabComponents(UabComponents value) {
        this.uabComponents = value;
    }

}
