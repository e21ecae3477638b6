package research.ch.cern.unicos.bootstrap.utilities;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.transform.sax.SAXSource;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

import research.ch.cern.unicos.bootstrap.Bootstrap;
import research.ch.cern.unicos.bootstrap.nexussearchresults.Artifact;
import research.ch.cern.unicos.bootstrap.nexussearchresults.SearchResults;
import research.ch.cern.unicos.bootstrap.resources.ExternalResource;
import research.ch.cern.unicos.bootstrap.resources.ExternalResources;

/**
 * Class that provides the tools to querying UAB repository. 
 * 
 *
 */
public class RepositoryQuery {
	
	private String repositoryManager = null;
	
	/**
	 * The query URLs concatenate this path with "g=..." parameters, so repositoryManager must be a
	 * base URL without a trailing path or query.
	 */
	private final String directory = "/service/local/data_index?";
	
	//group and artifact values to query components artifacts 
	private final String uabComponentsGroup = "cern.uab.components";
	
	//group and artifact values to query resources artifacts 
	private final String uabResourcesGroup = "cern.uab.resources";
	
	//group and artifact values to query the bootstrap versions 
	private final String uabBootstrapGroup = "cern.uab";
	private final String uabBootstrapArtifactId = "uab-bootstrap";
	
	public RepositoryQuery(String repository) {
		this.repositoryManager = repository;
	}
	
	/**
	 * Get the input stream to parse the repository query results
	 * @param url URL
	 * @return Input Stream with the query results
	 * @throws MalformedURLException
	 * @throws IOException
	 */
	private InputStream getInputStream(String url) throws MalformedURLException, IOException {
		URL query = new URL(url);				
		URLConnection qc = query.openConnection(); 
		return qc.getInputStream();
	}
	
	/**
	 * Return a list of artifacts of uab components.
	 * @return List of artifacts
	 * @throws MalformedURLException 
	 * @throws IOException 
	 */
	public List<ArtifactExt> getUabComponents() throws MalformedURLException, IOException {
		List<ArtifactExt> uabTools = new ArrayList<ArtifactExt>();
		// The ".*" suffix matches every subgroup under the components group.
		String theUrl = repositoryManager+directory+"g="+uabComponentsGroup+".*"; 
			
		InputStream stream = getInputStream(theUrl);
		
		// Whether snapshot versions are included
		boolean showSnapshots = Bootstrap.snapshots;
		 		
		// Artifacts are skipped when their packaging is pom or, unless snapshots are enabled, when
		// their version contains SNAPSHOT.
		if(stream != null) {
			// Parsing the results
			SearchResults searchResults = getSearchResults(stream);
			if(searchResults == null)
				return uabTools;
			List<Artifact> artifacts = searchResults.getData().getArtifact();					
			
			for(Artifact artifact : artifacts) {
				if(artifact.getPackaging().equalsIgnoreCase("pom"))
					continue;		
				if (!showSnapshots) {
					if(artifact.getVersion().contains("SNAPSHOT")) {
						continue;
					}
				}	
				// Checking that the group id is according to: cern.uab.components.<name of the component>
				if(artifact.getGroupId().split("\\.").length!=4) {
					continue;					
				}
				
				// The cast relies on the unmarshaller creating ArtifactExt instances through
				// ObjectFactoryExt; any other object factory would make it throw
				// ClassCastException.
				uabTools.add((ArtifactExt)artifact);
			}
			
		}
		return uabTools;
		
	}
	
	
	/**
	 * Return a list of artifacts of available resources from a given artifact results according
	 * to the defined policy of resources compatibility. 
	 * @param uabComponent UAB component
	 * @return Set of resources artifacts
	 * @throws IOException 
	 * @throws MalformedURLException 
	 */
	public Set<Artifact> getUabComponentResources(Artifact uabComponent) throws MalformedURLException, IOException {
		ExternalResources eResources = uabComponent.getExternalResources();
		// A missing or empty external-resource list falls back to looking up resources by the
		// component's own subgroup.
		if(eResources==null || eResources.getExternalResource()==null || eResources.getExternalResource().size()==0) {
			return getComponentResourcesByGroupId(uabComponent);
		}
		else {
			return getExternalResources(uabComponent);			
		}

		
	}
	
	/**
	 * Get the external resources required by the given component from the repository
	 * @param uabComponent Component that requires the external resources
	 * @return A Set of artifacts which are the external resources required
	 * @throws IOException
	 */
	private Set<Artifact> getExternalResources(Artifact uabComponent) throws IOException {
		Set<Artifact> resources = new LinkedHashSet<Artifact>(); 
		List<ExternalResource> eResources = uabComponent.getExternalResources().getExternalResource();
		String componentVersion = uabComponent.getVersion();
		boolean showSnapshots = Bootstrap.snapshots;
		for(ExternalResource res : eResources) {
			String groupId = res.getGroupId();
			// Resources flagged as not checked for compatibility are added in every version, apart
			// from pom packaging and excluded snapshots.
			boolean checkCompatibility = res.isCheckCompatibility();				
			String theUrl = repositoryManager+directory+"g="+groupId; 		
			InputStream stream = getInputStream(theUrl);
			
			if(stream != null) {
				SearchResults searchResults = getSearchResults(stream);
				if(searchResults == null)
					continue;
				List<Artifact> artifacts = searchResults.getData().getArtifact();				
				for(Artifact artifact : artifacts) {
					if(artifact.getPackaging().equalsIgnoreCase("pom"))
						continue;
					if (!showSnapshots) {
						if(artifact.getVersion().contains("SNAPSHOT")) {
							continue;
						}
					}	
					// Checking the resources compatibility
					if(checkCompatibility) {
						if(ResourcesCompatibility.check(componentVersion, artifact.getVersion()))
							resources.add(artifact);
					}
					else
						resources.add(artifact);
					
				}
			}
		}
		return resources;
		
	}
	
	/**
	 * Get the artifacts from the repository by the group id specified. 
	 * @param uabComponent It indicates the group id that will be searched into the repository
	 * @return It returns a set which contains the artifacts found with the same group id than uabComponent. 
	 * @throws IOException 
	 * @throws MalformedURLException 
	 */
	private Set<Artifact> getComponentResourcesByGroupId(Artifact uabComponent) throws MalformedURLException, IOException{
		Set<Artifact> resources = new LinkedHashSet<Artifact>();
		String componentGroup = uabComponent.getGroupId();
		// This assumes the component group starts with cern.uab.components. For example,
		// cern.uab.components.foo gives ".foo", which is queried as cern.uab.resources.foo.
		String componentSubGroup = componentGroup.substring(uabComponentsGroup.length(), componentGroup.length());
		String theUrl = repositoryManager+directory+"g="+uabResourcesGroup+componentSubGroup; 
			
		InputStream stream = getInputStream(theUrl);
		
		// Whether snapshot versions are included
		boolean showSnapshots = Bootstrap.snapshots;
		
		// Get the component version
		String componentVersion = uabComponent.getVersion();		
		if(stream != null) {
			// Parsing the results
			SearchResults searchResults = getSearchResults(stream);
			if(searchResults == null)
				return resources;
			List<Artifact> artifacts = searchResults.getData().getArtifact();					
			
			// Checking the list of artifacts and get the matched artifacts according to the UAB resources compatibility policy.
			for(Artifact artifact : artifacts) {
				if(artifact.getPackaging().equalsIgnoreCase("pom"))
					continue;						
				if (!showSnapshots) {
					if(artifact.getVersion().contains("SNAPSHOT")) {
						continue;
					}
				}	
				// Only resource versions whose major and minor parts match the component version
				// are kept.
				if(ResourcesCompatibility.check(componentVersion, artifact.getVersion())) {
					resources.add(artifact);
				}					
			}
			 			
		}
		return resources;
		
	}
	
	/**
	 * Returns a list of artifacts which is information about the bootstrap
	 * @return List of artifacts
	 * @throws MalformedURLException 
	 * @throws IOException 
	 */
	public List<ArtifactExt> getBootstrapArtifacts() throws MalformedURLException, IOException {
		List<ArtifactExt> bootstrapVersions = new ArrayList<ArtifactExt>();
		// Both the group and the artifact id are given, so only uab-bootstrap versions are
		// returned.
		String theUrl = repositoryManager+directory+"g="+uabBootstrapGroup+"&a="+uabBootstrapArtifactId; 		
		InputStream stream = getInputStream(theUrl);
		
		// Whether snapshot versions are included
		boolean showSnapshots = Bootstrap.snapshots;
		
		if(stream != null) {
			SearchResults searchResults = getSearchResults(stream);
			if(searchResults == null)
				return bootstrapVersions;
			List<Artifact> artifacts = searchResults.getData().getArtifact();					
			for(Artifact artifact : artifacts) {
				if(artifact.getPackaging().equalsIgnoreCase("pom"))
					continue;					
				if (!showSnapshots) {
					if(artifact.getVersion().contains("SNAPSHOT")) {
						continue;
					}
				}	
				bootstrapVersions.add((ArtifactExt)artifact);					
				
			}
			
		}
		return bootstrapVersions;
		
	}
	
	/**
	 * Returns null on any parse or binding failure, and every caller treats null as an empty
	 * result.
	 */
	private SearchResults getSearchResults(InputStream stream) {
		SearchResults results = null;
		try{
			JAXBContext jc = JAXBContext.newInstance(Bootstrap.searchResultsContextPath);
			Unmarshaller unmarshaller = jc.createUnmarshaller();
			// This property is specific to the JAXB reference implementation. It makes
			// unmarshalled artifacts ArtifactExt, which the casts in this class depend on.
			unmarshaller.setProperty("com.sun.xml.bind.ObjectFactory", new ObjectFactoryExt());
			XMLReader reader = XMLReaderFactory.createXMLReader();
			// Do not resolve external entities in the remote response
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			// The filter places the response elements in the namespace that the generated binding
			// classes expect.
			NamespaceFilter inFilter = new NamespaceFilter(Bootstrap.searchResultsNamespaceURI, true);
            inFilter.setParent(reader);
            InputSource is = new InputSource(stream);
            SAXSource source = new SAXSource(inFilter, is);
			results = (SearchResults) unmarshaller.unmarshal(source);
		}
		catch (JAXBException e) {
			e.printStackTrace();
		} 
		catch (SAXException e) {
			e.printStackTrace();
		}
				
		return results;		
	}

}
