package research.ch.cern.unicos.plugins.fesa.inputconfig;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Registry for the input configuration, whose root is FesaConfiguration with deeply nested
 * children.
 */
@XmlRegistry
public class ObjectFactory {


    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: research.ch.cern.unicos.plugins.fesa.inputconfig
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link FesaConfiguration }
     * 
     */
    public FesaConfiguration createFesaConfiguration() {
        // The root of the configuration tree; its child containers start unset and are filled
        // during unmarshalling.
        return new FesaConfiguration();
    }

    /**
     * Create an instance of {@link FesaConfiguration.InterfaceCards.Card }
     * 
     */
    public FesaConfiguration.InterfaceCards.Card createFesaConfigurationInterfaceCardsCard() {
        // Card sits inside InterfaceCards; the nesting runs Card, Crates, Crate, Modules, Module,
        // and each level has its own method here.
        return new FesaConfiguration.InterfaceCards.Card();
    }

    /**
     * Create an instance of {@link FesaConfiguration.InterfaceCards }
     * 
     */
    public FesaConfiguration.InterfaceCards createFesaConfigurationInterfaceCards() {
        return new FesaConfiguration.InterfaceCards();
    }

    /**
     * Create an instance of {@link FesaConfiguration.InterfaceCards.Card.Crates.Crate.Modules }
     * 
     */
    public FesaConfiguration.InterfaceCards.Card.Crates.Crate.Modules createFesaConfigurationInterfaceCardsCardCratesCrateModules() {
        // Modules is a container inside a single Crate; each entry in it is a Module built by its
        // own method.
        return new FesaConfiguration.InterfaceCards.Card.Crates.Crate.Modules();
    }

    /**
     * Create an instance of {@link FesaConfiguration.ServerConfiguration }
     * 
     */
    public FesaConfiguration.ServerConfiguration createFesaConfigurationServerConfiguration() {
        return new FesaConfiguration.ServerConfiguration();
    }

    /**
     * Create an instance of {@link FesaConfiguration.InterfaceCards.Card.Crates.Crate.Modules.Module }
     * 
     */
    public FesaConfiguration.InterfaceCards.Card.Crates.Crate.Modules.Module createFesaConfigurationInterfaceCardsCardCratesCrateModulesModule() {
        // The deepest level of the configuration tree; if this method goes, module entries in the
        // input cannot be read.
        return new FesaConfiguration.InterfaceCards.Card.Crates.Crate.Modules.Module();
    }

    /**
     * Create an instance of {@link FesaConfiguration.InterfaceCards.Card.Crates }
     * 
     */
    public FesaConfiguration.InterfaceCards.Card.Crates createFesaConfigurationInterfaceCardsCardCrates() {
        return new FesaConfiguration.InterfaceCards.Card.Crates();
    }

    /**
     * Create an instance of {@link FesaConfiguration.InterfaceCards.Card.Crates.Crate }
     * 
     */
    public FesaConfiguration.InterfaceCards.Card.Crates.Crate createFesaConfigurationInterfaceCardsCardCratesCrate() {
        return new FesaConfiguration.InterfaceCards.Card.Crates.Crate();
    }

    /**
     * Create an instance of {@link FesaConfiguration.ProjectInfo }
     * 
     */
    public FesaConfiguration.ProjectInfo createFesaConfigurationProjectInfo() {
        return new FesaConfiguration.ProjectInfo();
    }

    /**
     * Create an instance of {@link FesaConfiguration.ServerConfiguration.ReadTimePeriods }
     * 
     */
    public FesaConfiguration.ServerConfiguration.ReadTimePeriods createFesaConfigurationServerConfigurationReadTimePeriods() {
        // ReadTimePeriods is nested in ServerConfiguration, and both levels are created
        // separately.
        return new FesaConfiguration.ServerConfiguration.ReadTimePeriods();
    }

}
