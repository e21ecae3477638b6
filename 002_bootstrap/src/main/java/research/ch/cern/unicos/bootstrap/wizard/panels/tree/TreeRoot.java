package research.ch.cern.unicos.bootstrap.wizard.panels.tree;

import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.tree.TreeNode;

import research.ch.cern.unicos.bootstrap.nexussearchresults.Artifact;
import research.ch.cern.unicos.bootstrap.utilities.ArtifactExt;

/**
 * Root node that groups artifacts by artifactId, keeping the order in which each id first appears.
 */
public class TreeRoot implements TreeNode {

	private Map<String, TreeComponent> components = null;

	public TreeRoot(List<ArtifactExt> artifacts) {
		/*
		 * Note that we can reset the number of version to install here, as the root will get initialized when the
		 * tree of components is created, thus we have to loop over all the items at this point anyway to add the
		 * objects
		 */
		ComponentVersion.resetNumVersionsToInstall();
		this.components = new LinkedHashMap<String, TreeComponent>();
		addComponents(artifacts);
	}

	private void addComponents(List<ArtifactExt> artifacts) {
		for (Artifact artifact : artifacts) {
			String artifactId = artifact.getArtifactId();
			// A repeated artifactId adds a version to the existing component rather than creating
			// a new node.
			if (this.components.containsKey(artifactId)) {
				TreeComponent component = this.components.get(artifactId);
				component.addVersion(artifact);
			} else {
				TreeComponent component = new TreeComponent(this, artifactId);
				component.addVersion(artifact);
				this.components.put(artifactId, component);
			}
		}
	}

	@Override
	public Enumeration<TreeComponent> children() {
		return Collections.enumeration(this.components.values());
	}

	@Override
	public boolean getAllowsChildren() {
		return true;
	}

	@Override
	public TreeNode getChildAt(int childIndex) {
		if (childIndex < this.components.size()) {
			int count = 0;
			// Walks the LinkedHashMap in insertion order, so the same index always selects the
			// same component; the cost grows with the index.
			for (String name : this.components.keySet()) {
				if (count == childIndex) {
					return this.components.get(name);
				}
				++count;
			}
		}
		return null;
	}

	@Override
	public int getChildCount() {
		return this.components.size();
	}

	@Override
	public int getIndex(TreeNode node) {
		int count = 0;
		for (String name : this.components.keySet()) {
			TreeComponent component = this.components.get(name);
			if (component.equals(node))
				return count;
			++count;
		}
		return -1;
	}

	@Override
	public TreeNode getParent() {
		return null;
	}

	@Override
	public boolean isLeaf() {
		return false;
	}
}
