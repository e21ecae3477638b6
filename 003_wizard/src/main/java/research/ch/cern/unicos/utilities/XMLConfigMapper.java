package research.ch.cern.unicos.utilities;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

import org.apache.commons.jxpath.JXPathContext;
import org.springframework.core.io.Resource;

/**
 * An XML configuration of parameters, loaded into the parametershandling bindings, whose nodes are
 * named by XPath expressions over those bindings: for example
 * "/items[name='GeneralData']/items[name='Debug']" names the parameter Debug of the list
 * GeneralData. A missing node reads as null.
 */
public class XMLConfigMapper {

    private final Resource configResource;
    private final JXPathContext context;

    public XMLConfigMapper(final Resource configResource) throws JAXBException, IOException {
        this.configResource = configResource;
        // The stream is closed even when unmarshalling fails.
        final InputStream in = configResource.getInputStream();
        try {
            final Object root = JAXBContext.newInstance("research.ch.cern.unicos.parametershandling")
                .createUnmarshaller().unmarshal(in);
            context = JXPathContext.newContext(root);
            // In lenient mode a missing path reads as null instead of throwing
            // JXPathNotFoundException.
            context.setLenient(true);
        } finally {
            in.close();
        }
    }

    public Resource getConfigResource() {
        return configResource;
    }

    /**
     * The node at the path: a parameter or a parameter list.
     */
    public Object getNode(final String path) {
        return context.getValue(path);
    }

    /**
     * The value of the parameter at the path, or null.
     */
    public String getNodeValue(final String path) {
        // For example, "/items[name='GeneralData']/items[name='Debug']" reads
        // "/items[name='GeneralData']/items[name='Debug']/value".
        final Object value = context.getValue(path + "/value");
        return value == null ? null : value.toString();
    }

    /**
     * Sets the value of the parameter at the path; the value is stored as text.
     */
    public void setNodeValue(final String path, final Object value) {
        // The value must not be null. For example, Boolean.TRUE is stored as "true".
        context.setValue(path + "/value", value.toString());
    }

    /**
     * The description of the node at the path, or null.
     */
    public String getNodeDescription(final String path) {
        // The description must be text, or the cast throws.
        return (String) context.getValue(path + "/description");
    }
}
