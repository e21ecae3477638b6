/*
 * Stand-in for the FESA tools' attribute location, which no registry serves.
 */
package cern.fesa.tools.common.core.validation;

/**
 * An attribute to validate: its name, the element that declares it and the global element of the
 * schema that element is declared under.
 */
public class AttributeLocation extends ElementLocation {

    private final String attribute;

    public AttributeLocation(String root, String element, String attribute) {
        super(root, element);
        this.attribute = attribute;
    }

    public String getAttribute() {
        return attribute;
    }
}
