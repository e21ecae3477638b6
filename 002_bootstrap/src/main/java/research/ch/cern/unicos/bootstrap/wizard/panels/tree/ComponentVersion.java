/*
 * Wraps one repository artifact as a leaf node of the component tree. The node keeps its install
 * tick on the artifact itself, and a class-wide counter tracks how many versions are ticked. The
 * counter moves only when setInstallVersion changes the flag. It carries over between trees until
 * resetNumVersionsToInstall is called, so a reset must come before a new set of nodes is built.
 * compareTo orders nodes by Maven version rules, which lets a parent sort its versions.
 */
package research.ch.cern.unicos.bootstrap.wizard.panels.tree;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;

import javax.swing.tree.TreeNode;

import org.apache.maven.artifact.versioning.DefaultArtifactVersion;

import research.ch.cern.unicos.bootstrap.nexussearchresults.Artifact;

public class ComponentVersion implements TreeNode, Comparable<ComponentVersion> {

	private Artifact artifact;
	private TreeNode parent = null;
	/**
	 * Shared by every instance, so it counts ticks across all nodes created since the last reset,
	 * not per tree.
	 */
	private static int numVersionsToInstall = 0;

	public ComponentVersion(TreeNode parent, Artifact artifact) {
		this.artifact = artifact;
		this.parent = parent;
		// Starts cleared and runs through the counting setter, so an already installed artifact
		// starts ticked and is counted once as a version to install.
		artifact.setInstallArtifact(false);
		setInstallVersion(artifact.isInstalled());
	}

	/**
	 * @return the numVersionsToInstall
	 */
	public static int getNumVersionsToInstall() {
		return numVersionsToInstall;
	}

	public static void resetNumVersionsToInstall() {
		numVersionsToInstall = 0;
	}

	public Artifact getArtifact() {
		return artifact;
	}

	public String getVersion() {
		return artifact.getVersion();
	}

	public boolean isInstalled() {
		return artifact.isInstalled();
	}

	public boolean getInstallVersion() {
		return artifact.isInstallArtifact();
	}

	public void setInstallVersion(boolean value) {
		// Only a change of the flag is counted, so the count follows the ticked versions.
		if (value != artifact.isInstallArtifact()) {
			if (value) {
				numVersionsToInstall++;
			} else {
				numVersionsToInstall--;
			}
			artifact.setInstallArtifact(value);
		}
	}

	@Override
	public Enumeration<?> children() {
		// A version node has no children, so an empty enumeration is returned.
		return Collections.enumeration(new ArrayList());
	}

	@Override
	public boolean getAllowsChildren() {
		return false;
	}

	@Override
	public TreeNode getChildAt(int childIndex) {
		return null;
	}

	@Override
	public int getChildCount() {
		return 0;
	}

	@Override
	public int getIndex(TreeNode node) {
		// Returns 0 for any argument, since there are no children to search.
		return 0;
	}

	@Override
	public TreeNode getParent() {
		return parent;
	}

	@Override
	public boolean isLeaf() {
		return true;
	}

	@Override
	public int compareTo(ComponentVersion o) {
		// Maven version parsing compares numerically part by part, so "1.10.0" sorts after
		// "1.9.0", whereas plain string comparison would put it before.
		DefaultArtifactVersion currentVersion = new DefaultArtifactVersion(artifact.getVersion());
		DefaultArtifactVersion otherVersion = new DefaultArtifactVersion(o.getVersion());
		return currentVersion.compareTo(otherVersion);
	}
}
