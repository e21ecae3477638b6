package research.ch.cern.unicos.plugins.fesa.constants;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Registry for the constants package; JAXB must see it for the nested Channel, Crate and Module
 * entries to be read into their parent lists.
 */
@XmlRegistry
public class ObjectFactory {


    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: research.ch.cern.unicos.plugins.fesa.constants
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link ChannelsConstants.Channel }
     * 
     */
    public ChannelsConstants.Channel createChannelsConstantsChannel() {
        // Channel is nested in ChannelsConstants and needs its own factory method even though the
        // parent has one.
        return new ChannelsConstants.Channel();
    }

    /**
     * Create an instance of {@link CratesConstants }
     * 
     */
    public CratesConstants createCratesConstants() {
        return new CratesConstants();
    }

    /**
     * Create an instance of {@link ChannelsConstants }
     * 
     */
    public ChannelsConstants createChannelsConstants() {
        return new ChannelsConstants();
    }

    /**
     * Create an instance of {@link CratesConstants.Crate }
     * 
     */
    public CratesConstants.Crate createCratesConstantsCrate() {
        // Nested classes are named Outer.Inner; a new nested class in the schema needs a matching
        // method here.
        return new CratesConstants.Crate();
    }

    /**
     * Create an instance of {@link ModulesConstants }
     * 
     */
    public ModulesConstants createModulesConstants() {
        return new ModulesConstants();
    }

    /**
     * Create an instance of {@link ModulesConstants.Module }
     * 
     */
    public ModulesConstants.Module createModulesConstantsModule() {
        return new ModulesConstants.Module();
    }

}
