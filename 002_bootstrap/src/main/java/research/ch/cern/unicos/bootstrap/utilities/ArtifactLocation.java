/*
 * Builds a Maven-style repository file path for an artifact. For base "/repo", group "a.b", id
 * "x", version "1.0" and packaging "jar" with "/" separators, the result is
 * "/repo/a/b/x/1.0/x-1.0.jar".
 */
package research.ch.cern.unicos.bootstrap.utilities;

import java.io.File;

import research.ch.cern.unicos.bootstrap.nexussearchresults.Artifact;

public class ArtifactLocation {
	
	public static String getLocation(String baseDir, Artifact artifact){
		
		StringBuilder result = new StringBuilder();
		
		result.append(baseDir);
		result.append(File.separator);
		
		//Replace dots by the file separator character.
		result.append(artifact.getGroupId().replace(".", File.separator));
		result.append(File.separator);
		result.append(artifact.getArtifactId());
		result.append(File.separator);
		result.append(artifact.getVersion());
		result.append(File.separator);
		result.append(artifact.getArtifactId());
		result.append("-");
		result.append(artifact.getVersion());
		result.append(".");
		result.append(artifact.getPackaging());
		
		return result.toString();
	}
}
