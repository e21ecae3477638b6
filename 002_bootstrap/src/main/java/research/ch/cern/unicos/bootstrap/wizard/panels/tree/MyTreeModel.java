package research.ch.cern.unicos.bootstrap.wizard.panels.tree;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * Tree model of the component tree. An edit of a version only ticks or clears it, which the cell
 * editor has already applied, so the node itself is kept and only redrawn.
 */
public class MyTreeModel extends DefaultTreeModel {

    private static final long serialVersionUID = 4516403779536418434L;

    public MyTreeModel(final TreeNode root) {
        super(root);
    }

    @Override
    public void valueForPathChanged(final TreePath path, final Object newValue) {
        // Unlike DefaultTreeModel, newValue is not set as the user object, so the node keeps its
        // own object. Listeners are only told that it changed.
        nodeChanged((TreeNode) path.getLastPathComponent());
    }
}
