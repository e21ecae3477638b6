/*
 * Stand-in for the FESA tools' XML validator, which no registry serves. It checks a single value
 * against the type that an XML schema declares for an element or an attribute, and hands the
 * check itself to Xerces' schema datatypes.
 */
package cern.fesa.tools.common.core.validation;

import java.util.HashSet;
import java.util.Set;

import org.apache.xerces.impl.dv.InvalidDatatypeValueException;
import org.apache.xerces.impl.dv.ValidatedInfo;
import org.apache.xerces.impl.dv.XSSimpleType;
import org.apache.xerces.impl.validation.ValidationState;
import org.apache.xerces.impl.xs.XSLoaderImpl;
import org.apache.xerces.xs.XSAttributeUse;
import org.apache.xerces.xs.XSComplexTypeDefinition;
import org.apache.xerces.xs.XSConstants;
import org.apache.xerces.xs.XSElementDeclaration;
import org.apache.xerces.xs.XSModel;
import org.apache.xerces.xs.XSModelGroup;
import org.apache.xerces.xs.XSNamedMap;
import org.apache.xerces.xs.XSObjectList;
import org.apache.xerces.xs.XSParticle;
import org.apache.xerces.xs.XSSimpleTypeDefinition;
import org.apache.xerces.xs.XSTerm;
import org.apache.xerces.xs.XSTypeDefinition;

import cern.fesa.tools.Config;

/**
 * Validates values against the declarations of an XML schema. Each method returns the validation
 * messages, or an empty string when the value is valid.
 */
public final class XMLValidator {

    private XMLValidator() {
    }

    public static String validateElement(ElementLocation location, String schemaUri, String value, Config config) {
        XSElementDeclaration element = findElement(location, schemaUri);
        if (element == null) {
            return notDeclared(location.getElement(), location, schemaUri);
        }
        return validate(simpleType(element.getTypeDefinition()), value, location.getElement());
    }

    public static String validateAttribute(AttributeLocation location, String schemaUri, String value, Config config) {
        XSElementDeclaration element = findElement(location, schemaUri);
        if (element != null && element.getTypeDefinition() instanceof XSComplexTypeDefinition) {
            XSObjectList uses = ((XSComplexTypeDefinition) element.getTypeDefinition()).getAttributeUses();
            for (int i = 0; i < uses.getLength(); i++) {
                XSAttributeUse use = (XSAttributeUse) uses.item(i);
                if (use.getAttrDeclaration().getName().equals(location.getAttribute())) {
                    return validate(use.getAttrDeclaration().getTypeDefinition(), value, location.getAttribute());
                }
            }
        }
        return notDeclared("@" + location.getAttribute(), location, schemaUri);
    }

    private static String notDeclared(String name, ElementLocation location, String schemaUri) {
        return "'" + name + "' is not declared under '" + location.getRoot() + "' in " + schemaUri + ".";
    }

    /**
     * Finds the global element named by the location's root, then the element of that name in its
     * content, at any depth.
     */
    private static XSElementDeclaration findElement(ElementLocation location, String schemaUri) {
        XSModel model = new XSLoaderImpl().loadURI(schemaUri);
        if (model == null) {
            return null;
        }
        XSNamedMap roots = model.getComponents(XSConstants.ELEMENT_DECLARATION);
        for (int i = 0; i < roots.getLength(); i++) {
            XSElementDeclaration root = (XSElementDeclaration) roots.item(i);
            if (root.getName().equals(location.getRoot())) {
                return find(root, location.getElement(), new HashSet<XSElementDeclaration>());
            }
        }
        return null;
    }

    private static XSElementDeclaration find(XSTerm term, String name, Set<XSElementDeclaration> seen) {
        if (term instanceof XSElementDeclaration) {
            XSElementDeclaration element = (XSElementDeclaration) term;
            if (element.getName().equals(name)) {
                return element;
            }
            if (seen.add(element) && element.getTypeDefinition() instanceof XSComplexTypeDefinition) {
                XSParticle content = ((XSComplexTypeDefinition) element.getTypeDefinition()).getParticle();
                return content == null ? null : find(content.getTerm(), name, seen);
            }
        } else if (term instanceof XSModelGroup) {
            XSObjectList particles = ((XSModelGroup) term).getParticles();
            for (int i = 0; i < particles.getLength(); i++) {
                XSElementDeclaration found = find(((XSParticle) particles.item(i)).getTerm(), name, seen);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The simple type of a value: the type itself, or the simple content of a complex type.
     */
    private static XSSimpleTypeDefinition simpleType(XSTypeDefinition type) {
        if (type instanceof XSComplexTypeDefinition) {
            return ((XSComplexTypeDefinition) type).getSimpleType();
        }
        return (XSSimpleTypeDefinition) type;
    }

    private static String validate(XSSimpleTypeDefinition type, String value, String name) {
        if (type == null) {
            return "'" + name + "' has no simple content to validate.";
        }
        try {
            ((XSSimpleType) type).validate(value, new ValidationState(), new ValidatedInfo());
            return "";
        } catch (InvalidDatatypeValueException e) {
            return e.getMessage();
        }
    }
}
