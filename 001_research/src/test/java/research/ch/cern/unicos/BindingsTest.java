/*
 * JUnit checks of the JAXB binding packages. One test builds a JAXBContext for every listed
 * package and calls each method of that package's ObjectFactory by reflection; the others pass a
 * sample document through roundTrip, which reads, writes and reads it again, and then assert on
 * the fields of the result. A failure in the second read shows that the marshalled form, not only
 * the input, is broken.
 */
package research.ch.cern.unicos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Method;

import javax.xml.bind.JAXBContext;

import org.junit.Test;

import research.ch.cern.unicos.bootstrap.nexussearchresults.Artifact;
import research.ch.cern.unicos.bootstrap.nexussearchresults.SearchResults;
import research.ch.cern.unicos.parametershandling.BooleanParameter;
import research.ch.cern.unicos.parametershandling.ParameterList;
import research.ch.cern.unicos.updates.registry.UabComponent;
import research.ch.cern.unicos.updates.registry.UabRegistry;

/**
 * The binding packages build their contexts, and the documents the bootstrap reads and writes
 * survive a round trip.
 */
public class BindingsTest {

    /**
     * Package names passed to JAXBContext.newInstance; each must also hold a class named pkg plus
     * .ObjectFactory, which the first test loads.
     */
    private static final String[] PACKAGES = {
        "com.microsoft.schemas.office.spreadsheet",
        "org.w3.tr.rec_html40",
        "research.ch.cern.unicos.bootstrap.nexussearchresults",
        "research.ch.cern.unicos.bootstrap.resources",
        "research.ch.cern.unicos.parametershandling",
        "research.ch.cern.unicos.plugins.fesa.channel",
        "research.ch.cern.unicos.plugins.fesa.constants",
        "research.ch.cern.unicos.plugins.fesa.crate",
        "research.ch.cern.unicos.plugins.fesa.inputconfig",
        "research.ch.cern.unicos.plugins.fesa.module",
        "research.ch.cern.unicos.plugins.pvssicg.UnicosMetaModel",
        "research.ch.cern.unicos.types.logicgeneration",
        "research.ch.cern.unicos.updates.registry" };

    @Test
    public void everyFactoryBuildsItsContextAndInstances() throws Exception {
        for (String pkg : PACKAGES) {
            assertNotNull(pkg, JAXBContext.newInstance(pkg));
            Object factory = Class.forName(pkg + ".ObjectFactory").newInstance();
            for (Method m : factory.getClass().getDeclaredMethods()) {
                // No-argument methods are called plainly; any other method gets one null argument,
                // and the (Object) cast makes null that single argument instead of a null varargs
                // array.
                Object made = m.getParameterTypes().length == 0 ? m.invoke(factory) : m.invoke(factory, (Object) null);
                // isInstance is false for null, so a factory method returning null fails with the
                // package and method name as message.
                assertTrue(pkg + "." + m.getName(), m.getReturnType().isInstance(made));
            }
        }
    }

    /**
     * Unmarshalling the marshalled text a second time makes each test's assertions cover what the
     * bindings write, not only what they read.
     */
    private static Object roundTrip(String pkg, String xml) throws Exception {
        JAXBContext context = JAXBContext.newInstance(pkg);
        Object read = context.createUnmarshaller().unmarshal(new StringReader(xml));
        StringWriter written = new StringWriter();
        context.createMarshaller().marshal(read, written);
        return context.createUnmarshaller().unmarshal(new StringReader(written.toString()));
    }

    @Test
    public void searchResultsRoundTrip() throws Exception {
        SearchResults results = (SearchResults) roundTrip("research.ch.cern.unicos.bootstrap.nexussearchresults",
            "<search-results xmlns='http://www.nexussearchresults.bootstrap.unicos.cern.ch.research'>"
            + "<totalCount>1</totalCount><data><artifact><groupId>cern.uab.components.demo</groupId>"
            + "<artifactId>demo-tool</artifactId><version>1.1.0</version><packaging>jar</packaging>"
            + "<repoId>releases</repoId></artifact></data></search-results>");
        Artifact artifact = results.getData().getArtifact().get(0);
        // Joining the fields into one string checks all four in one assertion; a swapped binding
        // shows as, for example, demo-tool in the first position.
        assertEquals("cern.uab.components.demo:demo-tool:1.1.0:jar", artifact.getGroupId() + ":"
            + artifact.getArtifactId() + ":" + artifact.getVersion() + ":" + artifact.getPackaging());
    }

    @Test
    public void registryRoundTrip() throws Exception {
        // The externalResources elements use the r prefix for the resources namespace while the
        // rest is in the registry namespace; the assertions on eg and checkCompatibility confirm
        // that the element reference reads and writes them under the right namespace.
        UabRegistry registry = (UabRegistry) roundTrip("research.ch.cern.unicos.updates.registry",
            "<uabRegistry xmlns='http://www.registry.bootstrap.unicos.cern.ch.research'"
            + " xmlns:r='http://www.resources.bootstrap.unicos.cern.ch.research'>"
            + "<config><checkUpdates>true</checkUpdates></config><uabComponents><uabComponent>"
            + "<groupId>g</groupId><artifactId>a</artifactId><version>1.0.0</version><uabResources>"
            + "<uabResource><groupId>rg</groupId><artifactId>ra</artifactId><version>1.0.1</version></uabResource>"
            + "</uabResources><r:externalResources><r:externalResource><r:groupId>eg</r:groupId>"
            + "<r:checkCompatibility>true</r:checkCompatibility></r:externalResource></r:externalResources>"
            + "<launcherPanel>p.xml</launcherPanel><imageLocation>i.png</imageLocation>"
            + "<launcherFile>a.launcher</launcherFile></uabComponent></uabComponents></uabRegistry>");
        assertTrue(registry.getConfig().isCheckUpdates());
        UabComponent component = registry.getUabComponents().getUabComponent().get(0);
        assertEquals("g:a:1.0.0", component.getGroupId() + ":" + component.getArtifactId() + ":" + component.getVersion());
        // Reads through the component's own resource list, so 1.0.1 here, distinct from the
        // component's 1.0.0, shows the nested resource was bound rather than the parent's version.
        assertEquals("1.0.1", component.getUabResources().getUabResource().get(0).getVersion());
        assertEquals("eg", component.getExternalResources().getExternalResource().get(0).getGroupId());
        assertTrue(component.getExternalResources().getExternalResource().get(0).isCheckCompatibility());
        assertEquals("p.xml i.png a.launcher", component.getLauncherPanel() + " " + component.getImageLocation()
            + " " + component.getLauncherFile());
    }

    @Test
    public void parameterConfigurationRoundTrip() throws Exception {
        // This document has no namespace; Name and Description are attributes while true is the
        // element's text content.
        ParameterList list = (ParameterList) roundTrip("research.ch.cern.unicos.parametershandling",
            "<ParameterList Name='GeneralData'><BooleanParameter Name='Debug' Description='Debug output'>true"
            + "</BooleanParameter></ParameterList>");
        // The cast throws ClassCastException if the element is bound to a class other than
        // BooleanParameter.
        BooleanParameter parameter = (BooleanParameter) list.getItems().get(0);
        assertEquals("Debug Debug output true", parameter.getName() + " " + parameter.getDescription() + " "
            + parameter.getValue());
    }
}
