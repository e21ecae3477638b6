package research.ch.cern.unicos.plugins.fesa.inputconfig;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the FesaConfiguration element. No code reads its content, so it binds no properties.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "FesaConfiguration")
public class FesaConfiguration {

    /**
     * Java class for the InterfaceCards element nested in FesaConfiguration.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class InterfaceCards {

        /**
         * Java class for the Card element nested in InterfaceCards.
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class Card {

            /**
             * Java class for the Crates element nested in Card.
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "")
            public static class Crates {

                /**
                 * Java class for the Crate element nested in Crates.
                 */
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "")
                public static class Crate {

                    /**
                     * Java class for the Modules element nested in Crate.
                     */
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "")
                    public static class Modules {

                        /**
                         * Java class for the Module element nested in Modules.
                         */
                        @XmlAccessorType(XmlAccessType.FIELD)
                        @XmlType(name = "")
                        public static class Module {
                        }
                    }
                }
            }
        }
    }

    /**
     * Java class for the ServerConfiguration element nested in FesaConfiguration.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class ServerConfiguration {

        /**
         * Java class for the ReadTimePeriods element nested in ServerConfiguration.
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class ReadTimePeriods {
        }
    }

    /**
     * Java class for the ProjectInfo element nested in FesaConfiguration.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class ProjectInfo {
    }
}
