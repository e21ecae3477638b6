/*
 * Shows a connection-error page with a warning icon, a heading, three fixed lines of text and a
 * label holding the repository location. The constructor builds and lays out every component.
 * Callers then pass the location to setRepositoryLocation. That method puts the text on the label
 * and makes a click on it open the location in the system browser, replacing any click handler
 * from an earlier call.
 */
package research.ch.cern.unicos.bootstrap.wizard.panels;

import java.awt.Color;
import java.awt.Desktop;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

import research.ch.cern.unicos.wizard.components.WizardPanel;

/**
 * The Class ConnectionErrorPanel.
 *
 */
public class ConnectionErrorPanel extends WizardPanel {

	private static final long serialVersionUID = -5419216059829144750L;

	private JPanel contentPanel;

	private JLabel headerLabel;
	private JLabel line1;
	private JLabel line2;
	private JLabel line3;
	/**
	 * Acts as a link. Its text and its only mouse listener are both replaced by each
	 * setRepositoryLocation call.
	 */
	private JLabel repositoryLocation;
	private JPanel titlePanel;
	private JLabel warningLabel;

	/**
	 * After construction the location label has no mouse listener, so clicks do nothing until
	 * setRepositoryLocation is called.
	 */
	public ConnectionErrorPanel() {
		initComponents();
	}

	public void setRepositoryLocation(String location) throws URISyntaxException{
		// The text is set before the URI is parsed. If parsing throws URISyntaxException, the
		// label already shows the new text, but its listeners are left as they were.
		repositoryLocation.setText(location);

		// Create URI
		final URI uri = new URI(location);
		
		// The listener of an earlier location is removed, so a click opens only this one.
		for (MouseListener listener : repositoryLocation.getMouseListeners()) {
			// Every MouseListener on the label is removed here, including any that other code may
			// have added.
			repositoryLocation.removeMouseListener(listener);
		}
		repositoryLocation.addMouseListener(new MouseListener() {

			@Override
			public void mouseClicked(MouseEvent e) {
				// Without Desktop support the click is ignored and the user sees nothing.
				if(Desktop.isDesktopSupported()) {
					Desktop desktop = Desktop.getDesktop();
					try {
						// A browse failure is only printed to standard error; the panel shows no
						// message.
						desktop.browse(uri);
					} catch (IOException ioe) {
						ioe.printStackTrace();
					}
				}
			}

			@Override
			public void mouseEntered(MouseEvent e) {}

			@Override
			public void mouseExited(MouseEvent e) {}

			@Override
			public void mousePressed(MouseEvent e) {}

			@Override
			public void mouseReleased(MouseEvent e) {}

		});
	}

	
	/**
	 * Inits the components.
	 */
	private void initComponents() {

		titlePanel = new JPanel();
		headerLabel = new JLabel();
		warningLabel = new JLabel();
		contentPanel = new JPanel();
		line1 = new JLabel();
		line2 = new JLabel();
		repositoryLocation = new JLabel();
		line3 = new JLabel();

		// Sets a fixed preferred size of 490 by 325 pixels for the whole page.
		setPreferredSize(new java.awt.Dimension(490, 325));

		headerLabel.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
		headerLabel.setText("Connection Error");

		// Blue text, together with the click listener added in setRepositoryLocation, makes the
		// label act as a link.
		repositoryLocation.setForeground(Color.BLUE);

		warningLabel.setIcon(javax.swing.UIManager.getIcon("OptionPane.warningIcon"));

		GroupLayout titlePanelLayout = new GroupLayout(titlePanel);
		titlePanel.setLayout(titlePanelLayout);
		// Both parallel sub-groups sit in one column group, so the icon and the heading share a
		// row. The icon starts 60 pixels in and the heading 175, with at least 185 pixels after
		// them.
		titlePanelLayout
		.setHorizontalGroup(titlePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(
						titlePanelLayout.createSequentialGroup()
						.addGroup(titlePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addGroup(
										titlePanelLayout.createSequentialGroup().addGap(60, 60, 60).addComponent(warningLabel))
								.addGroup(
										titlePanelLayout.createSequentialGroup().addGap(175, 175, 175)
										.addComponent(headerLabel)))
								.addContainerGap(185, Short.MAX_VALUE)));
		// There is at least 20 pixels above the icon-and-heading row, growing with extra height,
		// and exactly 20 below it.
		titlePanelLayout
		.setVerticalGroup(titlePanelLayout
				.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(
						GroupLayout.Alignment.TRAILING,
						titlePanelLayout.createSequentialGroup().addContainerGap(20, Short.MAX_VALUE)
						.addGroup(titlePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(headerLabel).addComponent(warningLabel)).addGap(20, 20, 20)));

		line1.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
		line1.setText("The connection to the repository manager has failed. An Internet");

		line2.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
		line2.setText("connection is required to complete the installation process. Please,");

		repositoryLocation.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
		// This text is only seen until setRepositoryLocation overwrites it.
		repositoryLocation.setText("asdf");

		line3.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
		line3.setText("verify that the repository manager addess is accessible:");

		GroupLayout contentPanelLayout = new GroupLayout(contentPanel);
		contentPanel.setLayout(contentPanelLayout);
		// Left-aligns the three text lines and the location label in one column, with at least 56
		// pixels before it and 42 after.
		contentPanelLayout
		.setHorizontalGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
				GroupLayout.Alignment.TRAILING,
				contentPanelLayout
				.createSequentialGroup()
				.addContainerGap(56, Short.MAX_VALUE)
				.addGroup(
						contentPanelLayout
						.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addComponent(repositoryLocation)
						.addComponent(line2)
						.addComponent(line1)
						.addComponent(line3))
						.addGap(42, 42, 42)));

		// Stacks the three lines with related gaps, leaves 18 pixels before the location label,
		// and puts all spare height (at least 119 pixels) below it.
		contentPanelLayout
		.setVerticalGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
				contentPanelLayout
				.createSequentialGroup()
				.addGap(20, 20, 20)
				.addComponent(line1)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(line2)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(line3)
				.addGap(18, 18, 18)
				.addComponent(repositoryLocation)
				.addContainerGap(119, Short.MAX_VALUE)));

		// In GroupLayout, -1 is DEFAULT_SIZE and -2 is PREFERRED_SIZE. The content panel can
		// stretch horizontally, while the title panel keeps its preferred size. Vertically, both
		// keep their preferred heights.
		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout
		.setHorizontalGroup(layout
				.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(
						layout.createSequentialGroup().addContainerGap()
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
								.addComponent(contentPanel, GroupLayout.Alignment.LEADING, -1, -1, Short.MAX_VALUE)
								.addComponent(titlePanel, GroupLayout.Alignment.LEADING, -2, -1, -2))
								.addContainerGap(33, Short.MAX_VALUE)));
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
				layout.createSequentialGroup().addContainerGap().addComponent(titlePanel, -2, -1, -2)
				.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(contentPanel, -2, -1, -2).addContainerGap(20, Short.MAX_VALUE)));
	}

}
