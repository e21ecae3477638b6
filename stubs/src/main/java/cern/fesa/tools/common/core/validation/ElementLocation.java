/*
 * Stand-in for the FESA tools' element location, which no registry serves.
 */
package cern.fesa.tools.common.core.validation;

/**
 * An element to validate: its name and the global element of the schema it is declared under.
 */
public class ElementLocation {

    private final String root;
    private final String element;

    public ElementLocation(String root, String element) {
        this.root = root;
        this.element = element;
    }

    public String getRoot() {
        return root;
    }

    public String getElement() {
        return element;
    }
}
