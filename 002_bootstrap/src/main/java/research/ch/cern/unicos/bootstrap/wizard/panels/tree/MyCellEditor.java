/*
 * Lets a version leaf be edited in place as a checkbox next to a label. getTreeCellEditorComponent
 * loads the clicked ComponentVersion into the shared panel. A click on the checkbox calls
 * stopCellEditing, which notifies the tree's listeners, and the tree then reads
 * getCellEditorValue, which writes the tick back to the node. The label styling matches the
 * renderer, so editing does not change how the row looks.
 */
package research.ch.cern.unicos.bootstrap.wizard.panels.tree;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.tree.TreeCellEditor;
import javax.swing.tree.TreePath;

public class MyCellEditor extends AbstractCellEditor implements TreeCellEditor, ActionListener {
	private static final long serialVersionUID = 1282068108599850528L;
	/**
	 * Kept only so isCellEditable can map a mouse position to a tree node.
	 */
	private JTree tree;
	private JCheckBox checkBox;
	private JLabel label;
	private JPanel renderer;
	/**
	 * Set by getTreeCellEditorComponent and read by getCellEditorValue, so the tree must request
	 * the editor component before it asks for the value.
	 */
	private ComponentVersion version;

	public MyCellEditor(JTree tree) {
		this.tree = tree;
		checkBox = new JCheckBox();
		checkBox.setBackground(Color.WHITE);
		// Listening on the checkbox makes one click both toggle and commit the edit, with no
		// further confirmation.
		checkBox.addActionListener(this);
		label = new JLabel();

		FlowLayout layout = new FlowLayout(FlowLayout.LEFT, 0, 0);
		renderer = new JPanel(layout);
		renderer.setBackground(Color.WHITE);
		renderer.add(checkBox);
		renderer.add(label);
	}

	@Override
	public Component getTreeCellEditorComponent(JTree tree, Object value, boolean isSelected, boolean expanded,
			boolean leaf, int row) {
		// Set the info and position on the label and checkbox
		this.version = (ComponentVersion) value;
		checkBox.setSelected(version.getInstallVersion());
		// The same grey the renderer uses for a selected row, so the row being edited looks
		// selected.
		renderer.setBackground(new Color(217, 217, 217));
		checkBox.setBackground(new Color(217, 217, 217));

		// Installed versions are shown in plain black with an "(Installed)" suffix, and others in
		// italic grey.
		if (version.isInstalled()) {
			Font newFont = checkBox.getFont().deriveFont(Font.PLAIN);
			String text = version.getVersion() + "  (Installed)";
			FontMetrics m = label.getFontMetrics(newFont);
			// The preferred size is the measured text width and the font height plus 2, so the
			// zero-gap FlowLayout sizes the label exactly to the new font and text.
			Dimension d = new Dimension(m.stringWidth(text), m.getHeight() + 2);
			label.setFont(newFont);
			label.setForeground(Color.black);
			label.setText(text);
			label.setPreferredSize(d);
		} else {
			Font newFont = checkBox.getFont().deriveFont(Font.ITALIC);
			String text = version.getVersion();
			FontMetrics m = label.getFontMetrics(newFont);
			Dimension d = new Dimension(m.stringWidth(text), m.getHeight() + 2);
			label.setFont(newFont);
			label.setForeground(Color.gray);
			label.setText(text);
			label.setPreferredSize(d);
		}
		return this.renderer;
	}

	@Override
	public Object getCellEditorValue() {
		// Goes through the counting setter, so the global count changes only if the tick actually
		// flipped.
		version.setInstallVersion(checkBox.isSelected());
		return version;
	}

	@Override
	public boolean isCellEditable(EventObject anEvent) {
		// Only mouse events on a version node start editing
		if (anEvent instanceof MouseEvent) {
			MouseEvent mouseEvent = (MouseEvent) anEvent;
			// This is null when the click is not on any row, and editing is then refused.
			TreePath path = tree.getPathForLocation(mouseEvent.getX(), mouseEvent.getY());

			if (path != null) {
				Object node = path.getLastPathComponent();

				if (node instanceof ComponentVersion) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public boolean shouldSelectCell(EventObject anEvent) {
		// Returning true lets the click that starts editing also select the row.
		return true;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		stopCellEditing();
	}
}
