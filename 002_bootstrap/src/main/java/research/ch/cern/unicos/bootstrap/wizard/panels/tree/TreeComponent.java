package research.ch.cern.unicos.bootstrap.wizard.panels.tree;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import javax.swing.tree.TreeNode;

import research.ch.cern.unicos.bootstrap.nexussearchresults.Artifact;

/**
 * Component node whose children are its versions, newest first, with a filter that can hide older
 * versions.
 */
public class TreeComponent implements TreeNode {

	private List<ComponentVersion> versions = null;
	private TreeNode parent = null;
	private String name = null;
	/**
	 * Static switch shared by all components; the view is only correct once the tree is reloaded
	 * after it changes.
	 */
	public static boolean showOldComponentVersions = false;
	private boolean areInstalledComponents = false;

	public TreeComponent(TreeNode parent, String name) {
		this.parent = parent;
		this.name = name;
		this.versions = new ArrayList<ComponentVersion>();
	}

	public void addVersion(Artifact artifact) {
		this.versions.add(new ComponentVersion(this, artifact));
		if (artifact.isInstalled())
			areInstalledComponents = true;
		Collections.sort(versions);
		// Reverses the ascending sort so index 0 is always the highest version.
		Collections.reverse(versions);
	}

	public String getName() {
		return this.name;
	}

	@Override
	public Enumeration<ComponentVersion> children() {
		return Collections.enumeration(this.versions);
	}

	@Override
	public boolean getAllowsChildren() {
		return true;
	}

	@Override
	public TreeNode getChildAt(int childIndex) {
		// With old versions hidden, index 0 is the newest version and index 1 is the installed
		// one, matching getChildCount.
		if (false == showOldComponentVersions) {
			// If toggle for old versions is not set, only return one version, the latest or the installed
			int childCount = getChildCount();
			if (childCount == 1)
				return this.versions.get(0); // Just return the single version, whether it is installed or not
			if (childIndex == 0)
				return this.versions.get(0); // Just return the first one, might be installed or might not be
			// For anything other than the first index, only the installed version should be returned
			for (ComponentVersion cv : this.versions) {
				if (cv.isInstalled()) {
					return cv;
				}
			}
		}
		if (childIndex < this.versions.size()) {
			return this.versions.get(childIndex);
		}
		return null;
	}

	@Override
	public int getChildCount() {
		if (false == showOldComponentVersions) {
			if (this.versions.size() > 0) {
				if(!areInstalledComponents)
					return 1;
				if(this.versions.get(0).isInstalled())
					return 1;
				// Shows the newest version plus the installed one; for example "2.0" and an
				// installed "1.5" gives two rows.
				return Math.min(this.versions.size(), 2);
			} else
				return 0;
		} else {
			return this.versions.size();
		}
	}

	@Override
	public int getIndex(TreeNode node) {
		// Counts the shown children only, and a node that is not shown gives -1.
		for (int count = 0; count < getChildCount(); ++count) {
			if (getChildAt(count).equals(node))
				return count;
		}
		return -1;
	}

	@Override
	public TreeNode getParent() {
		return this.parent;
	}

	@Override
	public boolean isLeaf() {
		return false;
	}
}
