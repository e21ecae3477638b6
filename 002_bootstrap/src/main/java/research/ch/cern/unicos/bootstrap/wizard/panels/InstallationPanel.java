package research.ch.cern.unicos.bootstrap.wizard.panels;

import java.awt.Font;
import java.awt.event.ActionListener;
import java.util.Enumeration;

import javax.swing.GroupLayout;
import javax.swing.JCheckBox;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.event.TreeSelectionListener;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.StyleSheet;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import research.ch.cern.unicos.bootstrap.wizard.panels.tree.MyCellEditor;
import research.ch.cern.unicos.bootstrap.wizard.panels.tree.MyRenderer;
import research.ch.cern.unicos.bootstrap.wizard.panels.tree.MyTreeModel;
import research.ch.cern.unicos.bootstrap.wizard.panels.tree.TreeComponent;
import research.ch.cern.unicos.bootstrap.wizard.panels.tree.TreeRoot;
import research.ch.cern.unicos.wizard.components.WizardPanel;

/**
 * The Class InstallationPanel.
 *
 */
public class InstallationPanel extends WizardPanel {

	/**
	 * The tree is not created here but in setTreeRoot, so the scroll pane is empty until that call
	 * and getSelectedNode and showOldComponentVersions need setTreeRoot to have run first.
	 */
	private static final long serialVersionUID = -1882284954299852695L;
	/** The check box. */
	private JCheckBox olderComponentsCheckBox;
	
	/** The j scroll pane1. */
	private JScrollPane jScrollPane1;
	
	/** The j tree1. */
	private JTree jTree1 = null;

	/** The description panel. */
	private JPanel descriptionPanel;
	
	/** The j scroll pane2. */
	private JScrollPane jScrollPane2;
	
	/** The description area. */
	private JEditorPane descriptionArea;
	
	/** The tree selection listener. */
	private TreeSelectionListener treeSelectionListener;
	
	/**
	 * Instantiates a new installation panel.
	 */
	public InstallationPanel() {
		initComponents();
	}

	/**
	 * Inits the components.
	 */
	private void initComponents() {

		this.setPreferredSize(new java.awt.Dimension(400, 325));
		olderComponentsCheckBox = new JCheckBox();

		olderComponentsCheckBox.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
		olderComponentsCheckBox.setText("Show old component versions: ");
		olderComponentsCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
		olderComponentsCheckBox.setVerticalAlignment(SwingConstants.TOP);
		olderComponentsCheckBox.setHorizontalTextPosition(SwingConstants.LEFT);
		olderComponentsCheckBox.setVerticalTextPosition(SwingConstants.TOP);

		// Scroll Pane
		jScrollPane1 = new JScrollPane();
		// jTree1 is still null at this point, so the viewport starts empty; setTreeRoot puts the
		// real tree in later.
		jScrollPane1.setViewportView(jTree1);

		// Description Panel
		descriptionPanel = new JPanel();
		descriptionPanel.setEnabled(false);

		jScrollPane2 = new JScrollPane();
		jScrollPane2.setFocusable(false);

		descriptionArea = new JEditorPane();
		descriptionArea.setEditable(false);
	    HTMLEditorKit kit = new HTMLEditorKit();
		// deriveFont(10) takes an int, so it picks the overload that sets the style to 10, not the
		// size; the font set a few lines below replaces it anyway.
		Font font=descriptionArea.getFont().deriveFont(10);
		descriptionArea.setFont(font);
		  // Editing the kit's style sheet before setEditorKit makes the 12pt black rules apply to
		  // every HTML description shown in this area.
		  StyleSheet ss = kit.getStyleSheet();
		  ss.addRule("body {color : black; font-size: 12pt;}");
		  ss.addRule("p {color : black; font-size: 12pt;}");
		  ss.addRule("b {color : black; font-size: 12pt;}");
		  descriptionArea.setEditorKit(kit);
		descriptionPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("  Description  "));

		jScrollPane2.setBorder(null);

		// Matching the panel's background, with no border and no focus, makes the description area
		// look like a plain label inside the titled border.
		descriptionArea.setBackground(descriptionPanel.getBackground());
		descriptionArea.setFont(new java.awt.Font("Tahoma", 0, 11)); // NOI18N
		descriptionArea.setText("");
		descriptionArea.setBorder(null);
		descriptionArea.setEditable(false);
		descriptionArea.setFocusable(false);
		descriptionArea.setSelectionColor(new java.awt.Color(236, 233, 216));
		jScrollPane2.setViewportView(descriptionArea);

		final GroupLayout descriptionPanelLayout = new GroupLayout(descriptionPanel);
		descriptionPanel.setLayout(descriptionPanelLayout);
		descriptionPanelLayout
				.setHorizontalGroup(descriptionPanelLayout
						.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(
								descriptionPanelLayout.createSequentialGroup().addContainerGap()
										.addComponent(jScrollPane2, -1, 150, Short.MAX_VALUE).addContainerGap()));
		descriptionPanelLayout.setVerticalGroup(descriptionPanelLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addComponent(jScrollPane2, GroupLayout.Alignment.TRAILING, -1, 71,
				Short.MAX_VALUE));

		final GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
				layout.createSequentialGroup().addGap(23, 23, 33)
						.addGroup(
								layout.createParallelGroup(GroupLayout.Alignment.LEADING)
										.addComponent(jScrollPane1, -1, 150, Short.MAX_VALUE)
										.addComponent(descriptionPanel, -1, 150, Short.MAX_VALUE)
										.addComponent(olderComponentsCheckBox)).addContainerGap()));
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
				layout.createSequentialGroup().addGap(23, 23, 23).addComponent(olderComponentsCheckBox)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(jScrollPane1, -1, 159, Short.MAX_VALUE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
						.addComponent(descriptionPanel, -2, -1, -2).addContainerGap()));
	}

	/**
	 * Sets the tree root.
	 *
	 * @param root the root
	 * @param treeSelectionListener the tree selection listener
	 */
	public void setTreeRoot(TreeNode root, TreeSelectionListener treeSelectionListener) {
		// Every call builds a new JTree and replaces the old one in the scroll pane, so any
		// previous selection and expansion state is lost. The listener is kept so
		// showOldComponentVersions can rebuild the tree with it.
		this.treeSelectionListener=treeSelectionListener;
		jTree1 = new JTree();
		jTree1.setModel(new MyTreeModel(root));
		jTree1.setCellRenderer(new MyRenderer());

		// A row height of 0 lets each row take the height the renderer asks for, not one fixed
		// height.
		jTree1.setRowHeight(0);
		// The tree is editable so MyCellEditor can receive clicks on the cells; it does not change
		// the nodes' text.
		jTree1.setEditable(true);

		jTree1.setCellEditor(new MyCellEditor(jTree1));

		jTree1.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		jTree1.addTreeSelectionListener(treeSelectionListener);

		jScrollPane1.setViewportView(jTree1);
		// Expanding from the root shows the whole tree at once.
		expandAllNodes(jTree1, new TreePath(root), true);
	}

	// If expand is true, expands all nodes in the tree.
	// Otherwise, collapses all nodes in the tree.
	/**
	 * Expand all nodes.
	 *
	 * @param tree the tree
	 * @param parent the parent
	 * @param expand the expand
	 */
	private void expandAllNodes(JTree tree, TreePath parent, boolean expand) {
		// Traverse children
		TreeNode node = (TreeNode) parent.getLastPathComponent();
		// Children are visited first and the parent path is expanded or collapsed last, as the
		// comment below requires.
		if (node.getChildCount() > 0) {
			for (Enumeration<TreeNode> e = node.children(); e.hasMoreElements();) {
				TreeNode n = e.nextElement();
				TreePath path = parent.pathByAddingChild(n);
				expandAllNodes(tree, path, expand);
			}
		}
		// Expansion or collapse must be done bottom-up
		if (expand) {
			tree.expandPath(parent);
		} else {
			tree.collapsePath(parent);
		}
	}

	/**
	 * Adds the check box listener.
	 *
	 * @param l the l
	 */
	public void addCheckBoxListener(ActionListener l) {
		olderComponentsCheckBox.addActionListener(l);
	}

	/**
	 * Sets the component description.
	 *
	 * @param desc the new component description
	 */
	public void setComponentDescription(String desc) {
		// A null, empty or "$"-prefixed description shows the fallback text instead.
		if (desc == null || desc.equals("") || desc.startsWith("$")) {
			descriptionArea.setText("No description available.");
		} else {
			descriptionArea.setText(desc);
			// Scrolls the description back to its start, so a long text does not open at the end.
			descriptionArea.setCaretPosition(0);
		}

	}
	
	/**
	 * Clear component description.
	 */
	public void clearComponentDescription() {
		descriptionArea.setText("");
	}

	/**
	 * Gets the selected node.
	 *
	 * @return the selected node
	 */
	public Object getSelectedNode() {
		return jTree1.getLastSelectedPathComponent();
	}
	
	/**
	 * Gets the show old component versions.
	 *
	 * @return the show old component versions
	 */
	public boolean getShowOldComponentVersions(){
		return olderComponentsCheckBox.isSelected();
	}

	/**
	 * Show old component versions.
	 *
	 * @param value the value
	 */
	public void showOldComponentVersions(boolean value) {
		// The flag is static, so it affects every TreeComponent in the program. Rebuilding from
		// the current root makes the tree show the change; the cast requires that the root is a
		// TreeRoot.
		TreeComponent.showOldComponentVersions=value;
		setTreeRoot((TreeRoot)jTree1.getModel().getRoot(), treeSelectionListener);
	}
}
