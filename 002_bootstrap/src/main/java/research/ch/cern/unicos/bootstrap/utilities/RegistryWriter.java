/*
 * Builds an XML descriptor with a daemon root that lists the bootstrap's jar dependencies, then
 * writes it to a file. A caller first passes the resolved dependency list to
 * addBootstrapDependencies and then calls generateBootstrapDependenciesFile. That method rebuilds
 * the shared doc field from scratch and adds id, mainClass and a classpath block holding one
 * dependency entry per list item. It then serialises doc through writeOutputFile. The two append
 * helpers create each element and attach it under its parent in call order, so the file keeps the
 * order in which the list yields its entries.
 */
package research.ch.cern.unicos.bootstrap.utilities;

import java.io.File;
import java.io.FileWriter;
import java.io.StringWriter;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.sonatype.aether.graph.Dependency;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import research.ch.cern.unicos.bootstrap.Bootstrap;
import research.ch.cern.unicos.bootstrap.nexussearchresults.Artifact;

/**
 * Class used to write the xml file with the dependencies for the bootstrap as jars.
 * 
 *
 */
public class RegistryWriter {
	
	/**
	 * Created once in the constructor and reused by every call to
	 * generateBootstrapDependenciesFile, while doc is replaced on each such call, so output from
	 * an earlier run never carries into a later one.
	 */
	private DocumentBuilderFactory dbfac =null;  
    private DocumentBuilder docBuilder = null;  
    private Document doc = null;  
    private Map<Artifact, Set<Artifact>> artifactsMap = null;  
      
    private List<Dependency> bootstrapDependencies = null;
    
    /**
     * Transformer output-property key that sets how many spaces each nesting level gets when
     * INDENT is on; writeOutputFile sets it to 2.
     */
    public static final String XALAN_INDENT_AMOUNT = "{http://xml.apache.org/xslt}indent-amount";  
 
    public RegistryWriter() {  
        initialize();  
        this.artifactsMap = new LinkedHashMap<Artifact, Set<Artifact>>();  
    }  
 
    /** 
     * Initialize the document builder factory and the document builder.  
     */  
    private void initialize() {  
        try {  
            this.dbfac = DocumentBuilderFactory.newInstance();  
            this.docBuilder = dbfac.newDocumentBuilder();  
        } catch (ParserConfigurationException e) {  
            // Only a message is printed here and the constructor still returns, leaving docBuilder
            // at its null initial value.
            System.out.println("ParserConfigurationException: " + e.getMessage());  
        }  
    }  
 
    /** 
     * Add a list of bootstrap dependencies to the registry. 
     * @param dependencies List of bootstrap dependencies. 
     */  
    public void addBootstrapDependencies(List<Dependency> dependencies) {  
        // The list is stored by reference, not copied, so changes the caller makes before
        // generating the file show up in the output. It must be set before
        // generateBootstrapDependenciesFile runs, since that method iterates over it directly.
        this.bootstrapDependencies = dependencies;  
        
    }  
 
    public List<Dependency> getBootstrapDependencies() {
		return bootstrapDependencies;
	}

	/** 
     * Generate the bootstrap dependencies file. 
     * @param path Path where the file will be stored. 
     */  
    public void generateBootstrapDependenciesFile(String path) throws Exception {  
    	
        // A fresh document on each call means repeated calls each produce a complete, independent
        // file.
        doc = docBuilder.newDocument();  
        Element root = doc.createElement("daemon");  
        doc.appendChild(root);  
        //id  
        appendTextElementChild(doc, root, "id", "bootstrap"); 
        //mainClass
        appendTextElementChild(doc, root, "mainClass", Bootstrap.class.getName());
        Element classPath = appendElement(doc, root, "classpath");
        //add dependencies
        Element dependencies = appendElement(doc, classPath, "dependencies"); 
        for (Dependency dep : this.bootstrapDependencies) { 
        	Element dependency = appendElement(doc, dependencies, "dependency"); 
            
    		String groupId = dep.getArtifact().getGroupId();
        	String artifactId = dep.getArtifact().getArtifactId(); 
        	String version = dep.getArtifact().getVersion();
        	
        	appendTextElementChild(doc, dependency, "groupId",  groupId);  
        	appendTextElementChild(doc, dependency, "artifactId",  artifactId);  
        	appendTextElementChild(doc, dependency, "version",  version);
        	  
            //create the relative path into the repository
        	String relativePath = ".." + File.separator + ".." + File.separator + "repository" +File.separator;
       		// Each dot-separated part of the group id becomes one directory level under
       		// ../../repository, followed by artifactId, version and artifactId-version.extension.
       		// For example, groupId cern.uab, artifactId uab-bootstrap, version 1.2.0 and extension
       		// jar give ../../repository/cern/uab/uab-bootstrap/1.2.0/uab-bootstrap-1.2.0.jar with
       		// / as the separator. split takes a regex, which is why the dot is escaped.
       		String[] groupIdParts = groupId.split("\\.");
       		for (String s: groupIdParts) {
       			relativePath += s + File.separator;
       		}
       		relativePath += artifactId+File.separator+version+File.separator+artifactId+"-"+version+"."+dep.getArtifact().getExtension();
        	                      		
        	appendTextElementChild(doc, dependency, "relativePath", relativePath);
        	
        }

        writeOutputFile(path);  
    }  
 
    private Element appendTextElementChild(Document doc, Element parent, String elementName, String content) {  
        // A null value becomes an empty text node, so the element is always written, for example
        // an empty version element for an artifact without a version, and createTextNode never
        // receives null.
        if (content == null) {  
            content = "";  
        }  
 
        Element element = doc.createElement(elementName);  
        element.appendChild(doc.createTextNode(content));  
 
        parent.appendChild(element);  
 
        return element;  
    }  
 
    private Element appendElement(Document doc, Element parent, String elementName) {  
        Element element = doc.createElement(elementName);  
 
        parent.appendChild(element);  
        return element;  
    }  
 
    /** 
     * Generate and write the xml file 
     * @param path Path where the registry file will be stored. 
     */  
    private void writeOutputFile(String path) throws Exception {  
        TransformerFactory transfac = null;  
        Transformer trans = null;  	
        try {  
            transfac = TransformerFactory.newInstance();  
            trans = transfac.newTransformer();  
            // These settings keep the XML declaration at the top and pretty-print with two-space
            // indentation; they change only the layout, not the content.
            trans.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "no");  
            trans.setOutputProperty(OutputKeys.INDENT, "yes");  
            trans.setOutputProperty(OutputKeys.METHOD, "xml");  
            trans.setOutputProperty(XALAN_INDENT_AMOUNT, "2");  
 
            StringWriter sw = new StringWriter();  
            StreamResult result = new StreamResult(sw);  
            DOMSource source = new DOMSource(doc);  
            trans.transform(source, result);  
            String xmlString = sw.toString();  
 
            // The whole document is serialised into memory first, so a transform failure leaves
            // any existing file untouched. Any error is printed and passed on to the caller.
            File file = new File(path);  
            // FileWriter replaces any existing file at path, and the finally block closes it even
            // when write throws.
            FileWriter fileWriter = new FileWriter(file);  
            try {
                fileWriter.write(xmlString);  
            } finally {
                fileWriter.close();  
            }
        } catch (Exception e) {  
            System.out.println("Exception: " + e.getMessage());  
            // The exception is rethrown after printing, so the caller of
            // generateBootstrapDependenciesFile still sees the failure.
            throw e;
        }  
    }     
}
