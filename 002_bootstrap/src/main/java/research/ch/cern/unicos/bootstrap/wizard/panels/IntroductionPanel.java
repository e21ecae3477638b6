/*
 * Shows a welcome page of fixed text lines plus a Browse button and a read-only text field for
 * choosing an installation folder; the button and field are created hidden. The panel is its own
 * listener for the button. A click opens a directory-only chooser and rejects paths that start
 * with two backslashes. Otherwise it stores the chosen absolute path in the field and forwards the
 * same click event to every listener registered through addButtonActionListener.
 * isRepositoryLocationSelected and getRepositoryLocation read back whatever the field holds.
 */
package research.ch.cern.unicos.bootstrap.wizard.panels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import research.ch.cern.unicos.wizard.components.WizardPanel;

/**
 * The Class IntroductionPanel.
 *
 */
public class IntroductionPanel extends WizardPanel implements ActionListener {

	private static final long serialVersionUID = -1179663157801618608L;

	/** The content panel. */
	private JPanel contentPanel;
	
	/** The header label. */
	private JLabel headerLabel;
	
	/** The line1. */
	private JLabel line1;
	
	/** The line2. */
	private JLabel line2;
	
	/** The line3. */
	private JLabel line3;
	
	/** The line4. */
	private JLabel line4;
	
	/** The line5. */
	private JLabel line5;
	
	/** The line6. */
	private JLabel line6;
	
	/** The repository location. */
	private JTextField repositoryLocation;
	
	/** The select button. */
	private JButton selectButton;
	
	/** The title panel. */
	private JPanel titlePanel;
	
	/** The file chooser. */
	private JFileChooser fileChooser;

	/**
	 * Outside listeners are kept separately from the button's own listener list. They are told of
	 * a click only after the user approves a non-UNC folder.
	 */
	private List<ActionListener> buttonListeners;
	/**
	 * Instantiates a new introduction panel.
	 */
	public IntroductionPanel() {
		// Every field, including the listener list, is created here, so addButtonActionListener
		// must not be reached before construction completes.
		initComponents();
	}

	/**
	 * Inits the components.
	 */
	private void initComponents() {

		titlePanel = new JPanel();
		headerLabel = new JLabel();
		contentPanel = new JPanel();
		line1 = new JLabel();
		line2 = new JLabel();
		line5 = new JLabel();
		line3 = new JLabel();
		line4 = new JLabel();
		line6 = new JLabel();
		selectButton = new JButton();
		repositoryLocation = new JTextField();
		fileChooser = new JFileChooser();
		// The list must exist before any call to addButtonActionListener, which only appends to
		// it.
		buttonListeners = new ArrayList<>();

		// Limits the chooser to folders, so getSelectedFile in actionPerformed returns a
		// directory.
		fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		
		// Routes Browse clicks to this panel's actionPerformed rather than straight to outside
		// listeners, so the folder can be checked first.
		selectButton.addActionListener(this);

		this.setPreferredSize(new java.awt.Dimension(490, 325));

		headerLabel.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
		headerLabel.setText("Welcome to the UAB Bootstrap Application!");

		final GroupLayout titlePanelLayout = new GroupLayout(titlePanel);
		titlePanel.setLayout(titlePanelLayout);
		// Aligns the heading toward the right, with at least 98 pixels before it and exactly 86
		// after it.
		titlePanelLayout.setHorizontalGroup(titlePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(
						GroupLayout.Alignment.TRAILING,
						titlePanelLayout.createSequentialGroup().addContainerGap(98, Short.MAX_VALUE)
								.addComponent(headerLabel).addGap(86, 86, 86)));
		titlePanelLayout
				.setVerticalGroup(titlePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
						titlePanelLayout.createSequentialGroup().addGap(20, 20, 20).addComponent(headerLabel)
								.addContainerGap(20, Short.MAX_VALUE)));

		line1.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
		line1.setText("The bootstrap application will help you to install the UAB (UNICOS");

		line2.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
		line2.setText("Application Builder) components on your hard disk. When the installation");

		line3.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
		line3.setText("is complete, the bootstrap will be used to execute the installed ");

		line4.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
		line4.setText("components, look for new updates and to install new components.");

		line5.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
		// The empty label still takes a row, with 12 pixels above it and 35 pixels below, so it
		// adds a vertical gap between line4 and line6.
		line5.setText("");

		line6.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
		line6.setText("To exit the installation, click 'Exit' at any time.");

		selectButton.setText("Browse");
		// The button stays hidden here. Its listener is still wired, so it works once it is made
		// visible.
		selectButton.setVisible(false);

		repositoryLocation.setEditable(false);
		// The field cannot be typed into, so only actionPerformed changes its text in this class.
		repositoryLocation.setVisible(false);

		final GroupLayout contentPanelLayout = new GroupLayout(contentPanel);
		contentPanel.setLayout(contentPanelLayout);
		// Indents all content by 56 pixels. The Browse button and the field share a row inside a
		// non-resizable group together with line4, which ties that row's width to line4's. At
		// least 25 pixels are left on the right.
		contentPanelLayout
				.setHorizontalGroup(contentPanelLayout
						.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(
								contentPanelLayout
										.createSequentialGroup()
										.addGap(56, 56, 56)
										.addGroup(
												contentPanelLayout
														.createParallelGroup(GroupLayout.Alignment.LEADING)
														.addGroup(
																contentPanelLayout.createSequentialGroup()
																		.addComponent(line6).addContainerGap())
														.addGroup(
																contentPanelLayout
																		.createSequentialGroup()
																		.addGroup(
																				contentPanelLayout
																						.createParallelGroup(
																								GroupLayout.Alignment.LEADING)
																						.addComponent(line1)
																						.addComponent(line5)
																						.addComponent(line3)
																						.addComponent(line2)
																						.addGroup(
																								contentPanelLayout
																										.createParallelGroup(
																												GroupLayout.Alignment.TRAILING,
																												false)
																										.addGroup(
																												GroupLayout.Alignment.LEADING,
																												contentPanelLayout
																														.createSequentialGroup()
																														.addComponent(
																																selectButton)
																														.addPreferredGap(
																																LayoutStyle.ComponentPlacement.UNRELATED)
																														.addComponent(
																																repositoryLocation))
																										.addComponent(
																												line4,
																												GroupLayout.Alignment.LEADING)))
																		.addContainerGap(25, Short.MAX_VALUE)))));

		// Stacks the text lines top to bottom. The button and field are aligned on their text
		// baseline, with the field at its preferred height (-2, -1, -2 are PREFERRED_SIZE and
		// DEFAULT_SIZE), and at least 32 pixels remain below.
		contentPanelLayout
				.setVerticalGroup(contentPanelLayout
						.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(
								contentPanelLayout
										.createSequentialGroup()
										.addGap(20, 20, 20)
										.addComponent(line1)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(line2)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(line3)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(line4)
										.addGap(12, 12, 12)
										.addComponent(line5)
										.addGap(35, 35, 35)
										.addComponent(line6)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												contentPanelLayout
														.createParallelGroup(GroupLayout.Alignment.BASELINE)
														.addComponent(selectButton)
														.addComponent(repositoryLocation, -2, -1, -2))
										.addContainerGap(32, Short.MAX_VALUE)));

		// The content panel keeps its preferred width, while the title panel stretches, keeping a
		// 33-pixel gap on its right.
		final GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
				layout.createSequentialGroup()
						.addContainerGap()
						.addGroup(
								layout.createParallelGroup(GroupLayout.Alignment.LEADING)
										.addGroup(
												layout.createSequentialGroup().addComponent(contentPanel, -2, -1, -2)
														.addContainerGap())
										.addGroup(
												layout.createSequentialGroup()
														.addComponent(titlePanel, -1, -1, Short.MAX_VALUE)
														.addGap(33, 33, 33)))));
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
				layout.createSequentialGroup().addContainerGap().addComponent(titlePanel, -2, -1, -2)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(contentPanel, -2, -1, -2).addContainerGap(17, Short.MAX_VALUE)));
	}

	/**
	 * There is no duplicate check, so a listener added twice is notified twice per approved
	 * choice.
	 */
	public void addButtonActionListener(ActionListener l) {
		buttonListeners.add(l);
	}
	
	/**
	 * Calls listeners in the order they were added, passing the original button event unchanged.
	 */
	private void notifyButtonListeners(ActionEvent e){
		for (ActionListener l : buttonListeners){
			l.actionPerformed(e);
		}
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		// Blocks until the modal chooser closes. On cancel or error the field keeps its old text
		// and no listener is called.
		final int retVal = fileChooser.showOpenDialog(contentPanel);

		if (retVal == JFileChooser.APPROVE_OPTION) {

			final String folder = fileChooser.getSelectedFile().getAbsolutePath();

			// The Java literal is two backslashes, the UNC prefix. A choice such as
			// \\server\share\dir gets an error dialog, and the field and listeners are left
			// untouched.
			if (folder.startsWith("\\\\")) {
				JOptionPane.showMessageDialog(null,
						"It's not possible to perform the installation in a UNC path.\nPlease choose another location.",
						"Path error", JOptionPane.ERROR_MESSAGE);
				return;
			}

			// Stores the absolute path, for example C:\UAB, which getRepositoryLocation then
			// returns.
			this.repositoryLocation.setText(fileChooser.getSelectedFile().getAbsolutePath());
			// Forward to the registered button listeners
			notifyButtonListeners(e);
		} 
	}
	/**
	 * Stays false until a first approved, non-UNC folder is stored. Since the field is not
	 * editable, it cannot go back to empty through this class.
	 */
	public boolean isRepositoryLocationSelected() {
		return !repositoryLocation.getText().equals("");
	}

	/**
	 * Gets the repository location.
	 *
	 * @return the repository location
	 */
	public String getRepositoryLocation() {
		// Returns the last approved absolute path, or the field's initial empty text if none has
		// been chosen.
		return repositoryLocation.getText();
	}
}
