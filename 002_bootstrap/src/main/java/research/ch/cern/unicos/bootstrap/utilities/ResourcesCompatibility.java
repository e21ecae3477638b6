package research.ch.cern.unicos.bootstrap.utilities;

/**
 * This class contains the methods to check the compatibility between different versions of a component or resource.
 * 
 *
 */
public class ResourcesCompatibility {
	
	/**
	 * It checks whether two versions are compatible according to the following criteria:
	 * The major and minor versions must be equal. 
	 * @param componentVersion version of the component
	 * @param resourcesVersion version of the resources, compared with the component version 
	 * @return It returns true if two versions are compatible; otherwise false.
	 */
	public static boolean check(String componentVersion, String resourcesVersion) {
		// Null or empty versions are never compatible.
		if(componentVersion==null || resourcesVersion==null ||
		   componentVersion.equals("") || resourcesVersion.equals(""))
			return false;
		String[] componentVersionSplit = componentVersion.split("\\."); 
		String[] resourcesVersionSplit = resourcesVersion.split("\\.");  
		// Three dot-separated parts are required even though only the first two are compared. For
		// example, 1.2.0 against 1.2.5 is true, 1.2.0 against 1.3.0 is false, and 1.2 against
		// 1.2.0 is false.
		if(componentVersionSplit.length < 3 || resourcesVersionSplit.length < 3)
			return false;
		return(componentVersionSplit[0].equals(resourcesVersionSplit[0]) && componentVersionSplit[1].equals(resourcesVersionSplit[1]));
	}

}
