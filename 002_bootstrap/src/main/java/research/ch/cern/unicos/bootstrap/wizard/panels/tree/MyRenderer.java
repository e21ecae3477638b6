/*
 * Draws every row of the component tree by reusing a few shared Swing components. Non-leaf rows
 * get one label with a closed-folder icon, showing either a fixed title for the root or the
 * component's name. Leaf rows get a checkbox-plus-label panel that mirrors the version's install
 * tick and installed state. Selected or focused leaves are drawn grey, and the same styling is
 * used by the cell editor.
 */
package research.ch.cern.unicos.bootstrap.wizard.panels.tree;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeCellRenderer;

public class MyRenderer implements TreeCellRenderer {
	private JLabel nonLeafLabel = null;
	private JLabel leafLabel = null;
	private JCheckBox leafCheckBox = null;
	private JPanel leafRenderer = null;

	public MyRenderer() {

		leafCheckBox = new JCheckBox();
		// The checkbox is not opaque, so the panel's background shows through it.
		leafCheckBox.setOpaque(false);
		leafCheckBox.setBackground(Color.WHITE);
		leafLabel = new JLabel();

		FlowLayout layout = new FlowLayout(FlowLayout.LEFT, 0, 0);

		leafRenderer = new JPanel(layout);
		leafRenderer.setBackground(Color.WHITE);
		leafRenderer.add(leafCheckBox);
		leafRenderer.add(leafLabel);

		nonLeafLabel = new JLabel();
		// The closed-folder icon is used for every non-leaf row, whether expanded or not.
		nonLeafLabel.setIcon(new DefaultTreeCellRenderer().getDefaultClosedIcon());
	}

	@Override
	public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded,
			boolean leaf, int row, boolean hasFocus) {
		// A non-leaf that is neither a TreeRoot nor a TreeComponent keeps whatever text the shared
		// label last held.
		if (false == leaf) {
			if (value instanceof TreeRoot) {
				nonLeafLabel.setText("UAB Components");
			} else if (value instanceof TreeComponent) {
				nonLeafLabel.setText(((TreeComponent) value).getName());
			}
			return nonLeafLabel;
		} else {
			// Each leaf value is treated as a ComponentVersion, and TreeRoot and TreeComponent
			// both report themselves as non-leaf.
			ComponentVersion component = (ComponentVersion) value;
			this.leafCheckBox.setSelected(component.getInstallVersion());
			// Rows that are selected or focused get grey 217,217,217, and all other rows get
			// white.
			if (selected || hasFocus) {
				this.leafRenderer.setBackground(new Color(217, 217, 217));
				this.leafCheckBox.setBackground(new Color(217, 217, 217));
			} else {
				this.leafRenderer.setBackground(Color.WHITE);
				this.leafCheckBox.setBackground(Color.WHITE);
			}
			Font font = this.leafCheckBox.getFont();
			Dimension d = null;
			if (component.isInstalled()) {
				Font newFont = font.deriveFont(Font.PLAIN);
				String text = component.getVersion() + "  (Installed)";
				FontMetrics m = leafLabel.getFontMetrics(newFont);
				// Sized to the measured text plus 2 pixels of height, so the label fits the chosen
				// font and suffix.
				d = new Dimension(m.stringWidth(text), m.getHeight() + 2);
				this.leafLabel.setFont(newFont);
				this.leafLabel.setForeground(Color.black);
				this.leafLabel.setText(text);
				this.leafLabel.setPreferredSize(d);
			} else {
				Font newFont = font.deriveFont(Font.ITALIC);
				String text = component.getVersion();
				FontMetrics m = leafLabel.getFontMetrics(newFont);
				d = new Dimension(m.stringWidth(text), m.getHeight() + 2);
				this.leafLabel.setFont(newFont);
				this.leafLabel.setForeground(Color.gray);
				this.leafLabel.setText(text);
				this.leafLabel.setPreferredSize(d);
			}
			this.leafLabel.setVisible(false);
			this.leafLabel.setVisible(true);
			return this.leafRenderer;
		}
	}
}
