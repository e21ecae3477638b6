package research.ch.cern.unicos.bootstrap.utilities;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.XMLFilterImpl;

/**
 * Puts the elements of a document in one namespace, or in none, before they reach the next
 * handler.
 */
public class NamespaceFilter extends XMLFilterImpl {

    private final String namespaceUri;

    /**
     * @param namespaceUri the namespace of the elements
     * @param addNamespace true to put the elements in the namespace, false to take them out of any
     */
    public NamespaceFilter(final String namespaceUri, final boolean addNamespace) {
        // When taking elements out of any namespace, the empty string is the SAX value for "no
        // namespace".
        this.namespaceUri = addNamespace ? namespaceUri : "";
    }

    @Override
    public void startElement(final String uri, final String localName, final String qName, final Attributes atts)
        throws SAXException {
        // The uri received is dropped, so every element gets the one namespace whatever it had.
        // Attributes pass through unchanged.
        super.startElement(namespaceUri, localName, qName, atts);
    }

    @Override
    public void endElement(final String uri, final String localName, final String qName) throws SAXException {
        // This matches startElement, so each end tag carries the same namespace as its start tag.
        super.endElement(namespaceUri, localName, qName);
    }
}
