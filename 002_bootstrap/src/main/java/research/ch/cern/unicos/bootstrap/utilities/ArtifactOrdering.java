package research.ch.cern.unicos.bootstrap.utilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.maven.artifact.versioning.DefaultArtifactVersion;

import research.ch.cern.unicos.bootstrap.nexussearchresults.Artifact;

public class ArtifactOrdering {

	/**
	 * Shared static scratch map reused and cleared by every method, so these methods are not safe
	 * for concurrent use.
	 */
	private static Map<String, List<Artifact>> map = new HashMap<String, List<Artifact>>();
	
	/**
	 * Removes duplicates from the provided artifacts list, 
	 * only leaving the latest version for each artifact, including the installed latest version.
	 * The input list is modified and its previous content lost.
	 * Returns true if there is a version update available, including the bootstrap itself.
	 */
	public static boolean arrange(List<ArtifactExt> artifacts){
		
		boolean retValue = false;
		
		map.clear();
		
		//First remove duplicates
		for(ArtifactExt artifact : artifacts){
			
			DefaultArtifactVersion version = new DefaultArtifactVersion(artifact.getVersion());
			// Groups by major.minor, e.g. 1.2.0 and 1.2.5 share the key "g:a:1.2" while 1.3.0 gets
			// its own.
			String id = artifact.getGroupId() + ":" + artifact.getArtifactId() + ":" + version.getMajorVersion() + "." + version.getMinorVersion();
			
			if(map.containsKey(id)){
				map.get(id).add(artifact);
			}
			else{
				List<Artifact> list = new ArrayList<Artifact>();
				list.add(artifact);
				map.put(id, list);
			}
		}
		
		artifacts.clear();
		
		//Add the latest installed version and the latest version for each major
		//minor version.
		Iterator<String>iterator = map.keySet().iterator();
		
		while(iterator.hasNext()){
			String id = iterator.next();
			List<Artifact> list = map.get(id);
			
			Artifact lastVersionInstalled = getLastVersionInstalled(list);
			Artifact lastVersion = getLastVersion(list);
			
			if(lastVersionInstalled != null){
				// The cast holds because only ArtifactExt instances were put into the map above.
				artifacts.add((ArtifactExt)lastVersionInstalled);
			}
			
			// The newest available version is added only when it is not installed.
			if(false == lastVersion.isInstalled()){
				//Last version.
				artifacts.add((ArtifactExt)lastVersion);
			}
		}
		
		// The second pass regroups by groupId and artifactId across all versions to detect
		// updates.
		map.clear();
		
		//Decide if there is an update for some of the components.
		for(Artifact artifact : artifacts){
			
			String id = artifact.getGroupId() + ":" + artifact.getArtifactId();
			
			if(map.containsKey(id)){
				map.get(id).add(artifact);
			}
			else{
				List<Artifact> list = new ArrayList<Artifact>();
				list.add(artifact);
				map.put(id, list);
			}
		}
		
		iterator = map.keySet().iterator();

		while(iterator.hasNext()){
			String id = iterator.next();
			List<Artifact> list = map.get(id);

			Artifact lastVersionInstalled = getLastVersionInstalled(list);
			Artifact lastVersion = getLastVersion(list);

			if(lastVersionInstalled != null){
				DefaultArtifactVersion installedVersion = new DefaultArtifactVersion(lastVersionInstalled.getVersion());
				DefaultArtifactVersion lastVersionAvailable = new DefaultArtifactVersion(lastVersion.getVersion());

				// An update exists when anything newer than the newest installed version survives
				// the first pass.
				if(lastVersionAvailable.compareTo(installedVersion) > 0){
					retValue = true;
				}
			}
		}
		
		Collections.sort(artifacts);
		
		return retValue;
	}
	
	public static List<ArtifactExt> getComponentsToInstall(List<ArtifactExt> artifacts){
		
		List<ArtifactExt> componentsToInstall = new ArrayList<ArtifactExt>();
		map.clear();
		
		//Now check which component versions need to be installed.
		for(Artifact artifact : artifacts){
			
			DefaultArtifactVersion version = new DefaultArtifactVersion(artifact.getVersion());
			
			// Grouping here is by major version only, so at most one version per major line is
			// returned.
			String id = artifact.getGroupId() + ":" + artifact.getArtifactId() + ":" + version.getMajorVersion();
			
			if(map.containsKey(id)){
				map.get(id).add(artifact);
			}
			else{
				List<Artifact> list = new ArrayList<Artifact>();
				list.add(artifact);
				map.put(id, list);
			}
		}
		
		Iterator<String>iterator = map.keySet().iterator();
		
		while(iterator.hasNext()){
			String id = iterator.next();
			List<Artifact> list = map.get(id);
			
			/*
			 * For each component, pick the last version marked as to be installed.
			 * In case no version from the same component was marked as for installed, don't do anything.
			 */
			Artifact lastVersionToInstall = getLastVersionToInstall(list);
			
			if(lastVersionToInstall != null){
				componentsToInstall.add((ArtifactExt)lastVersionToInstall);
			}
		}
		
		Collections.sort(componentsToInstall);
		
		return componentsToInstall;		
	}
	
	public static Artifact getLastVersion(List<ArtifactExt> artifacts, String groupId, String artifactId){
		
		List<Artifact> selectedArtifacts = new ArrayList<Artifact>();
		
		for(ArtifactExt artifact : artifacts){
			if(artifact.getGroupId().equals(groupId) &&
					artifact.getArtifactId().equals(artifactId)){
				selectedArtifacts.add(artifact);
			}
		}
		
		return getLastVersion(selectedArtifacts);
	}
	
	private static Artifact getLastVersionInstalled(List<Artifact> artifacts){
		
		Artifact lastVersionInstalled = null;
		
		for(int i = 0; i < artifacts.size(); i++){
			
			Artifact artifact = artifacts.get(i);
			
			if(artifact.isInstalled() == true){
				
				if(lastVersionInstalled != null){
					
					// The inner scan starts at i, so the first installed match compares with
					// itself first; the method returns here after one full scan.
					for(int j = i; j < artifacts.size(); j++){
						
						Artifact candidate = artifacts.get(j);
						
						if(candidate.isInstalled() == true){
							DefaultArtifactVersion lastVersion =  new DefaultArtifactVersion(lastVersionInstalled.getVersion());
							DefaultArtifactVersion currentVersion =  new DefaultArtifactVersion(candidate.getVersion());
							
							if(lastVersion.compareTo(currentVersion) < 0){
								lastVersionInstalled = candidate;
							}
						}
					}
					
					return lastVersionInstalled;
				}
				else{
					lastVersionInstalled = artifact;
				}
			}
		}
		
		return lastVersionInstalled;
	}
	
	public static Artifact getLastVersion(List<Artifact> artifacts){

		Artifact lastVersionArtifact = null;

		for(Artifact artifact : artifacts){

			if(lastVersionArtifact == null){
				lastVersionArtifact = artifact;
			}
			else{
				DefaultArtifactVersion currentVersion = new DefaultArtifactVersion(artifact.getVersion());
				DefaultArtifactVersion lastVersion = new DefaultArtifactVersion(lastVersionArtifact.getVersion());

				// Strictly greater, so among equal versions the first in the list wins; an empty
				// list gives null.
				if(currentVersion.compareTo(lastVersion) > 0){
					lastVersionArtifact = artifact;
				}
			}
		}

		return lastVersionArtifact;
	}
	
	private static Artifact getLastVersionToInstall(List<Artifact> artifacts){
		
		Artifact lastVersionToInstall = null;
		
		for(int i = 0; i < artifacts.size(); i++){
			
			Artifact artifact = artifacts.get(i);
			
			/*
			 * For each component, pick the last version marked as to be installed.
			 * In case no version from the same component was marked as for installed, don't do anything.
			 */
			if(artifact.isInstallArtifact() == true){
				
				if(lastVersionToInstall != null){
					
					// Same scan as getLastVersionInstalled, but it tests the install-artifact flag
					// instead.
					for(int j = i; j < artifacts.size(); j++){
						
						Artifact candidate = artifacts.get(j);
						
						if(candidate.isInstallArtifact() == true){
							DefaultArtifactVersion lastVersion =  new DefaultArtifactVersion(lastVersionToInstall.getVersion());
							DefaultArtifactVersion currentVersion =  new DefaultArtifactVersion(candidate.getVersion());
							
							if(lastVersion.compareTo(currentVersion) < 0){
								lastVersionToInstall = candidate;
							}
						}
					}
					
					return lastVersionToInstall;
				}
				else{
					lastVersionToInstall = artifact;
				}
			}
		}
		
		return lastVersionToInstall;

	}
}
