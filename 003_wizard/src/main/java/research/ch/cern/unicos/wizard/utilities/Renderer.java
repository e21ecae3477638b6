/*
 * Turns wizard panel descriptions into Swing layouts. render(PanelDescriptor) goes through the
 * descriptor's groups, and render(Group) builds one WizardGroupPanel per group. For each component
 * in a group it either wires up a radio button inside the group's ButtonGroup or calls the
 * component's accept method with this renderer, which reaches the matching render overload. Each
 * overload creates the Swing widgets (label, widget, validation label, buttons) and places them on
 * the current group panel with GridBagConstraints. It attaches the wizard component as the
 * widget's listener and registers the panel for the component's "dataValid" property changes. The
 * renderer keeps the current group and panel in fields, so the overloads depend on render(Group)
 * having set them first.
 */
package research.ch.cern.unicos.wizard.utilities;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

import research.ch.cern.unicos.wizard.components.CheckBox;
import research.ch.cern.unicos.wizard.components.CheckBoxList;
import research.ch.cern.unicos.wizard.components.Component;
import research.ch.cern.unicos.wizard.components.EditSpecsButton;
import research.ch.cern.unicos.wizard.components.FileChooser;
import research.ch.cern.unicos.wizard.components.GenerationResult;
import research.ch.cern.unicos.wizard.components.Group;
import research.ch.cern.unicos.wizard.components.IncompatibleSpecsIcon;
import research.ch.cern.unicos.wizard.components.ItemList;
import research.ch.cern.unicos.wizard.components.Label;
import research.ch.cern.unicos.wizard.components.LogicFileFilter;
import research.ch.cern.unicos.wizard.components.LogicFileFilterModel;
import research.ch.cern.unicos.wizard.components.LogicFileTable;
import research.ch.cern.unicos.wizard.components.LogicFileTableModel;
import research.ch.cern.unicos.wizard.components.MasterObjectTable;
import research.ch.cern.unicos.wizard.components.MasterObjectTableModel;
import research.ch.cern.unicos.wizard.components.PanelDescriptor;
import research.ch.cern.unicos.wizard.components.ProgressBar;
import research.ch.cern.unicos.wizard.components.RadioButton;
import research.ch.cern.unicos.wizard.components.RadioButtonGroup;
import research.ch.cern.unicos.wizard.components.ResourcesComboBox;
import research.ch.cern.unicos.wizard.components.Select;
import research.ch.cern.unicos.wizard.components.SpecsVersion;
import research.ch.cern.unicos.wizard.components.TextField;
import research.ch.cern.unicos.wizard.components.TypesToProcessModel;
import research.ch.cern.unicos.wizard.components.TypesToProcessTable;
import research.ch.cern.unicos.wizard.components.WizardGroupPanel;
import research.ch.cern.unicos.wizard.components.WizardPanel;

/**
 * One renderer instance is reused across groups: the group and panel fields are replaced on every
 * render(Group) call. generatedComponent is only written by render(RadioButton), and
 * createRadioButtonComponent reads it right away. currentComponentIndex holds the list position of
 * the component being visited, but only for components that are not radio buttons.
 */
public class Renderer implements IRendererVisitor {
	
	/** Current Group object being rendered */
	private Group group;
	
	/** The panel for the Group object */
	private WizardGroupPanel panel;
	
	/** Plugin ID for resource text fields */
	private String pluginId = null;
	
	/** Version for resource text fields */
	private String pluginVersion = null;
	
	/** current component index */
	protected int currentComponentIndex;
	
	/** current generated component */
	protected JComponent generatedComponent;
	
	/**
	 * 
	 * @param pluginId
	 * @param version
	 */
	public Renderer(String pluginId, String version) {
		// The plugin id and version are only read by render(ResourcesComboBox), which passes them
		// to loadResources; either may be null.
		super();
		this.pluginId = pluginId;
		this.pluginVersion = version;
	}
	
	/**
	 * Creates the WizardGroupPanel of the current Group.
	 */
	private void createGroupPanel() {
		// Reads the group field, so it must only run after render(Group) has assigned it. Each
		// call replaces the panel field, and every later widget lands on this new panel.
		panel = new WizardGroupPanel(group.getLabel(), group.getHelpText());
		Font font = panel.getFont();
		panel.setFont (font.deriveFont (11.5f)); // shrink the font to 11.5f
		// Size, preferred size and minimum size all get the group's declared dimensions, so the
		// enclosing GridBagLayout neither grows the preferred size nor shrinks the panel below
		// that box.
		panel.setSize(new Dimension(group.getWidth(), group.getHeight()));
		panel.setPreferredSize(new Dimension(group.getWidth(), group.getHeight()));
		panel.setMinimumSize(new Dimension(group.getWidth(), group.getHeight()));
		// Every render overload adds children with GridBagConstraints, so the group panel must use
		// GridBagLayout.
		panel.setLayout(new GridBagLayout());
	}
	
	/**
	 * Creates radio buttons and adds them to the WizardGroupPanel.
	 * Sets the button group to all the radio buttons.
	 * 
	 * @param buttonGroup
	 * @param component
	 */
	private void createRadioButtonComponent(ButtonGroup buttonGroup, Component component) {
		
		// render(RadioButton) stores the new JRadioButton in generatedComponent, and the cast on
		// the next line relies on that call having just run.
		render((RadioButton)component);
		JRadioButton radioButton = (JRadioButton)generatedComponent;
		// Joining the shared ButtonGroup makes the group's radio buttons mutually exclusive. The
		// wizard component also keeps a reference to the same group.
		buttonGroup.add(radioButton);
		
		((RadioButton)component).setButtonGroup(buttonGroup);
	}

	/**
	 * Creates the label, check box and validation label of a CheckBox.
	 * 
	 * @param comp
	 * @param col
	 * @param row
	 */
	private void createCheckComponent(CheckBox comp, int col, int row) {

		// Shared by render(CheckBox) and render(CheckBoxList). It uses four grid columns starting
		// at col: label at col, box at col+1, col+2 left empty, validation label at col+3.
		JLabel textLabel = new JLabel(comp.getLabel(), comp.getLabelHorizontalAlignment());
		textLabel.setPreferredSize(new Dimension(comp.getLabelWidth(), comp.getLabelHeight()));
		
		// add tooltip if description != null
		String componentDescription = comp.getComponentDescription();
		if (componentDescription != null) {
			textLabel.setToolTipText(componentDescription);
		}
		
		JLabel validation = new JLabel();
		// The empty validation label is pre-sized to the error icon, so its column keeps the same
		// width whether or not an error icon is shown later.
		validation.setPreferredSize( new Dimension( Component.ERROR_ICON.getIconWidth(),  Component.ERROR_ICON.getIconHeight() ) );
		
		JCheckBox checkBox = new JCheckBox();
		checkBox.setMnemonic(comp.getMnemonic());
		// The wizard component receives the box's item events. The panel is subscribed to the
		// component's "dataValid" changes so it can react to validity updates.
		checkBox.addItemListener(comp);
		comp.addPropertyChangeListener("dataValid", panel);
		
		comp.setSwingComponent(checkBox);
		comp.setValidationLabel(validation);
		comp.setTextLabel(textLabel);
		
		// Registers the component in the panel's own component list, separately from adding the
		// Swing widgets to the container below.
		panel.addComponent(comp);
		
		// One constraints object is reused for the three widgets. GridBagLayout copies the
		// constraints on each add, so changing gridx afterwards does not move widgets already
		// added.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(3, 10, 3, 5);
		gridBagConstraints.gridx = col;
		gridBagConstraints.gridy = row;
		panel.add(textLabel, gridBagConstraints);
		
		// The check box sits just right of its label. Only gridx changes, so it keeps the same
		// row.
		gridBagConstraints.gridx = col + 1;
		gridBagConstraints.insets = new Insets(3, 5, 3, 2);
		panel.add(checkBox, gridBagConstraints);
		
		// validation
		gridBagConstraints.gridx = col + 3;
		panel.add(validation, gridBagConstraints);
	}
	
	/**
	 * create the Edit Specs Button
	 * 
	 */
	private JButton createEditSpecsButton(Component comp) {
		
    	// Shared by EditSpecsButton, LogicFileTable and TypesToProcessTable. The button's clicks
    	// go to comp with the action command "Edit Specs.", and Alt+E triggers it through the
    	// mnemonic.
    	JButton editSpecsButton = new JButton("Edit Specs.");
    	editSpecsButton.setPreferredSize(new Dimension(100, 23));
    	editSpecsButton.setMnemonic(KeyEvent.VK_E);
    	editSpecsButton.addActionListener(comp);
    	editSpecsButton.setActionCommand("Edit Specs.");
    	editSpecsButton.setToolTipText("Alt+E");
    	return(editSpecsButton);
	}
	


	@Override
	public void render(CheckBoxList comp) {
		// The check boxes are laid out column by column, filling top to bottom. Each logical
		// column is five grid columns wide, one more than the four that createCheckComponent uses.
		int currentColumn = 0;
		int currentRow = 0;
		
		int columnsNumber = comp.getColumnsNumber();
		List<CheckBox> componentList = comp.getCheckBoxList();
		int componentsNumber = componentList.size();
		int itemsPerColumn;
		
		// Ceiling division. For example, 7 boxes in 3 columns gives 7 % 3 = 1, so itemsPerColumn
		// is 7/3 + 1 = 3. With no boxes the count is 0, but the loop then never runs, so the
		// modulo below is never taken.
		if (componentsNumber % columnsNumber == 0) {
			itemsPerColumn = componentsNumber / columnsNumber;
		}
		else {
			itemsPerColumn = (componentsNumber / columnsNumber) + 1;
		}
		
		for (int i = 0; i < componentList.size(); i++) {
			createCheckComponent(componentList.get(i), currentColumn, currentRow);
			currentRow++;
			
			// After every itemsPerColumn-th box the next one starts a new column at row 0. With 7
			// boxes and 3 per column, boxes 0 to 2 land at grid column 0, boxes 3 to 5 at column
			// 5, and box 6 at column 10.
			if (((i + 1) % itemsPerColumn) == 0) {
				currentColumn = currentColumn + 5;
				currentRow = 0;
			}
		}
	}

	@Override
	public void render(CheckBox comp) {
		// A standalone check box uses its own grid position instead of the position a CheckBoxList
		// would compute.
		createCheckComponent(comp, comp.getGridX(), comp.getGridY());
	}
	
	@Override
	public void render(FileChooser  comp) {

		JButton browseButton = null;
		JButton clearButton = null;
		JButton openFolderButton = null;

		int colNumber = comp.getGridX();
		int rowNumber = comp.getGridY();
		boolean showBrowseButton = comp.getShowBrowseButton();
		boolean showClearButton = comp.getShowClearButton();
		// The Open button only appears when it is requested and neither Browse nor Clear is shown.
		boolean showOpenFolderButton = comp.getShowOpenButton() && 
			!showBrowseButton && 
			!showClearButton;

		JLabel textLabel = new JLabel(comp.getLabel(), comp.getLabelHorizontalAlignment());
		textLabel.setPreferredSize(new Dimension(comp.getLabelWidth(), comp.getLabelHeight()));

		// add tooltip if description != null.
		String componentDescription = comp.getComponentDescription();
		if (componentDescription != null) {
			textLabel.setToolTipText(componentDescription);
		}

		JLabel validation = new JLabel();
		validation.setPreferredSize( new Dimension( Component.ERROR_ICON.getIconWidth(),  Component.ERROR_ICON.getIconHeight() ) );

		if (showBrowseButton) {
			browseButton = new JButton("Browse");
			browseButton.setPreferredSize(new Dimension(70, 23));
		    // Browse has no action command, so comp receives the button's default command, which
		    // for a JButton is its text "Browse".
		    browseButton.setMnemonic(comp.getBrowseMnemonic());
		    browseButton.setToolTipText(comp.getBrowseTooltipText());				
		    browseButton.addActionListener(comp);
		}

		if (showClearButton) {
			clearButton = new JButton("Clear");
			clearButton.setActionCommand("Clear");			
			clearButton.addActionListener(comp);
		}

		if (showOpenFolderButton) {
			openFolderButton = new JButton("Open");
			openFolderButton.setPreferredSize(new Dimension(60, 23));
			openFolderButton.setActionCommand("OpenFolder");			
			openFolderButton.addActionListener(comp);
		}

		JTextField textField = new JTextField();
		textField.setPreferredSize(new Dimension(comp.getWidth(), comp.getHeight()));
		// The path field is read-only to the user. Its text changes only through the code that
		// handles the buttons and its document.
		textField.setEditable(false);
		// The command key is the field's Swing name, which gives the field an identifier that
		// other code can look up.
		textField.setName(comp.getCommandKey());
		
		// specify the source property for the document
		textField.getDocument().putProperty("source", textField);
		
		// add a Panel listener to the component
		panel.addComponent(comp);
		
		// add a Document Listener to the JTextField
		textField.getDocument().addDocumentListener(comp);
		
		// add a component Listener to the component
		comp.addPropertyChangeListener("dataValid", panel);
		
		// set the JTextField to the Component class
		comp.setSwingComponent(textField);
		
		// set the validation Label to the Component class
		comp.setValidationLabel(validation);
		
		// set the Label to the Component class
		comp.setTextLabel(textLabel);
		
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(4, 10, 4, 5);
		gridBagConstraints.gridx = colNumber;
		// colNumber moves right as each widget is placed. For example, with gridX 0, gridWidth 2
		// and both Browse and Clear shown: label at 0, Browse at 1, Clear at 2, field at 3 to 4,
		// validation at 5.
		colNumber++;
		gridBagConstraints.gridy = rowNumber;
		panel.add(textLabel, gridBagConstraints);
			
		gridBagConstraints.gridx = colNumber;
		if (showBrowseButton) {
			gridBagConstraints.insets = new Insets(4, 10, 4, 5);
			panel.add(browseButton, gridBagConstraints);		
			colNumber++;
		}
		
		if (showClearButton) {
			gridBagConstraints.gridx = colNumber;
			gridBagConstraints.insets = new Insets(4, 5, 4, 5);		
			panel.add(clearButton, gridBagConstraints);		
			colNumber++;
		}
		
		gridBagConstraints.gridx = colNumber;
		gridBagConstraints.insets = new Insets(4, 5, 4, 10);
		// The text field spans gridWidth columns, and colNumber skips past all of them so the next
		// widget starts after the field.
		gridBagConstraints.gridwidth = comp.getGridWidth();
		gridBagConstraints.gridheight = comp.getGridHeight();
		colNumber = colNumber + comp.getGridWidth();

		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		// Only the path field stretches horizontally (weightx 1.0), so it takes most of the spare
		// width, while the buttons and validation label keep their preferred size.
		gridBagConstraints.weightx = 1.0;
		panel.add(textField, gridBagConstraints);		

		if (showOpenFolderButton) {
			gridBagConstraints.gridx = colNumber;
			gridBagConstraints.insets = new Insets(0, 0, 0, 0);
			// The span, fill and weight are reset because the constraints still hold the text
			// field's values.
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.gridheight = 1;
			gridBagConstraints.fill = GridBagConstraints.NONE;
			gridBagConstraints.weightx = 0.1;
			panel.add(openFolderButton, gridBagConstraints);
			colNumber++;
		}
		
		gridBagConstraints.gridx = colNumber;
		// The validation label always comes last, one cell wide and not stretched, whichever
		// buttons came before it.
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.weightx = 0.1;		
		panel.add(validation, gridBagConstraints);		
	}

	
	@Override
	public void render(EditSpecsButton comp) {

		int col = comp.getGridX();
		int row = comp.getGridY();
		JButton editSpecsButton = createEditSpecsButton(comp);
		comp.setSwingComponent(editSpecsButton);
		// The button has nothing to validate, so it is marked valid as soon as it is created.
		comp.setDataValid(true);
		
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		gridBagConstraints.gridx = col;
		gridBagConstraints.gridy = row;
		gridBagConstraints.fill = GridBagConstraints.NONE;
		gridBagConstraints.gridwidth = comp.getGridWidth();
		gridBagConstraints.gridheight = comp.getGridHeight();
		gridBagConstraints.weightx = 0.1;
        // weighty 1.0 lets this cell take vertical slack in the group panel. Because fill is NONE,
        // the button itself keeps its 100x23 size.
        gridBagConstraints.weighty = 1.0;
		
		panel.add(editSpecsButton, gridBagConstraints);
	}

	@Override
	public void render(GenerationResult comp) {
		
		JLabel label = new JLabel();
		// Alignment 0.0 left-aligns the result label inside the vertical Box. The
		// incompatible-specs icon uses 1.0 instead.
		label.setAlignmentX(0.0f);
		comp.setSwingComponent(label);
		// The panel listener is added before setDataValid(true), so that call already reaches the
		// panel if it changes the stored value.
		comp.addPropertyChangeListener("dataValid", panel);
		comp.setDataValid(true);
		
		// The label is wrapped in a Box fixed to the component's size, so the cell keeps its size
		// whatever text the label later shows.
		Box box = new Box(BoxLayout.PAGE_AXIS);
		box.add(label);
		box.setSize(new Dimension(comp.getWidth(), comp.getHeight()));
		box.setMinimumSize(new Dimension(comp.getWidth(), comp.getHeight()));		
		box.setPreferredSize(new Dimension(comp.getWidth(), comp.getHeight()));
		
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(1, 1, 1, 10);
        gridBagConstraints.gridx = comp.getGridX();
        gridBagConstraints.gridy = comp.getGridY();
        
        panel.add(box, gridBagConstraints);		
	}
	
	
	/**
	 * Renders the incompatible specs icon component.
	 */
	@Override
	public void render(IncompatibleSpecsIcon comp) {
		
		JLabel label = new JLabel();

		// Alignment 1.0 places the icon label at the right edge of its Box.
		label.setAlignmentX(1.0f);
		comp.setSwingComponent(label);
		comp.addPropertyChangeListener("dataValid", panel);
		comp.setDataValid(true);
		
		Box box = new Box(BoxLayout.PAGE_AXIS);
		box.add(label);
		box.setSize(new Dimension(comp.getWidth(), comp.getHeight()));
		box.setMinimumSize(new Dimension(comp.getWidth(), comp.getHeight()));		
		box.setPreferredSize(new Dimension(comp.getWidth(), comp.getHeight()));
		
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        // The 10-pixel top inset separates the icon from whatever sits above it.
        gridBagConstraints.insets = new Insets(10, 1, 1, 1);
        gridBagConstraints.gridx = comp.getGridX();
        gridBagConstraints.gridy = comp.getGridY();
        
        panel.add(box, gridBagConstraints);		
	}
	
	@Override
	public void render(ItemList comp) {
		
		int col = comp.getGridX();
		int row = comp.getGridY();
		
		JLabel textLabel = new JLabel(comp.getLabel(), comp.getLabelHorizontalAlignment());
		textLabel.setPreferredSize(new Dimension(comp.getLabelWidth(), comp.getLabelHeight()));
		
		// add tooltip if description != null
		String componentDescription = comp.getComponentDescription();
		if (componentDescription != null) {
			textLabel.setToolTipText(componentDescription);
		}
		
		// create the JList widget
		final JList jList = new JList();
		// The JList is not sized itself. The size goes on its scroll pane, so long lists scroll
		// within that box.
		JScrollPane scrollPane = new JScrollPane(jList);			
		scrollPane.setPreferredSize(new Dimension(comp.getWidth(), comp.getHeight()));
		
		comp.addPropertyChangeListener("dataValid", panel);
		
		comp.setSwingComponent(jList);
		comp.setTextLabel(textLabel);
		// A list starts valid: no validation label is created for it.
		comp.setDataValid(true);
		
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(4, 10, 4, 5);
		gridBagConstraints.gridx = col;
		gridBagConstraints.gridy = row;
		panel.add(textLabel, gridBagConstraints);
		
		gridBagConstraints.gridx = col;
		// The list goes in the row under its label, in the same column, and spans the component's
		// grid width and height.
		gridBagConstraints.gridy = row + 1;
		gridBagConstraints.insets = new Insets(4, 5, 4, 10);
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.gridwidth = comp.getGridWidth();
		gridBagConstraints.gridheight = comp.getGridHeight();
		panel.add(scrollPane, gridBagConstraints);		
	}
	

	@Override
	public void render(Label comp) {
		
		JLabel label = new JLabel(comp.getLabel(), comp.getLabelHorizontalAlignment());
		label.setPreferredSize(new Dimension(comp.getLabelWidth(), comp.getLabelHeight()));
		// setSize has little effect here, because GridBagLayout sizes the label from its preferred
		// size.
		label.setSize(comp.getWidth(), comp.getHeight());
		comp.setSwingComponent(label);
		comp.addPropertyChangeListener("dataValid", panel);
		comp.setDataValid(true);
		
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(3, 3, 3, 3);
		gridBagConstraints.gridx = comp.getGridX();
		gridBagConstraints.gridy = comp.getGridY();
		panel.add(label, gridBagConstraints);

	}

	
	@Override
	public void render(LogicFileFilter comp) {
		
		int col = comp.getGridX();
		int row = comp.getGridY();

        // Unlike most labels here, this one gets no preferred size and no tooltip.
        JLabel textLabel = new JLabel(comp.getLabel(), comp.getLabelHorizontalAlignment());

        // The table subclass overrides the tooltip to show the full text of the hovered cell,
        // which helps when a column is too narrow for its text.
        JTable jTable = new JTable(new LogicFileFilterModel()) { 
         
        	private static final long serialVersionUID = 385036367147528554L;

			// overwrite getToolTipText in order to provide tooltip
            @Override
            public String getToolTipText(MouseEvent e) {
            	
                String tip = null;
                Point p = e.getPoint();
                int rowIndex = rowAtPoint(p);
                int colIndex = columnAtPoint(p);
                        
                // The tooltip is toString() of the model value at the row and column under the
                // mouse pointer.
                tip = getValueAt(rowIndex, colIndex).toString();
                        
                return tip;
            }            
        };
        
        // The table keeps its natural height inside the viewport instead of stretching to fill the
        // scroll area.
        jTable.setFillsViewportHeight(false);
        jTable.getColumnModel().setColumnMargin(3);
        // comp receives every change to the table's row selection.
        jTable.getSelectionModel().addListSelectionListener(comp);
        
        JScrollPane scrollPane = new JScrollPane(jTable);
        scrollPane.setPreferredSize(new Dimension(comp.getWidth(), comp.getHeight()));
        scrollPane.setMinimumSize(new Dimension(comp.getWidth(), comp.getHeight()));
        // The vertical scroll bar is always shown, so the table's width does not change as rows
        // are added or removed.
        scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
       
        comp.addPropertyChangeListener("dataValid", panel);
    
        comp.setSwingComponent(jTable);
        comp.setDataValid(true);

        // add the component to the internal component list
		panel.addComponent(comp);
		
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        
        gridBagConstraints.insets = new Insets(2, 5, 5, 5);
        gridBagConstraints.gridx = col;
        gridBagConstraints.gridy = row;
        panel.add(textLabel, gridBagConstraints);
      
        gridBagConstraints.gridx = col;
        gridBagConstraints.gridy = row + 1;
        gridBagConstraints.insets = new Insets(1, 5, 3, 5);
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.gridwidth = comp.getGridWidth();
        gridBagConstraints.gridheight = comp.getGridHeight();
        gridBagConstraints.weightx = 0.2;
        // weighty 4.0 gives this table a large share of the group's vertical slack compared with
        // the other rendered tables (2.0 and 1.0).
        gridBagConstraints.weighty = 4.0;        
        panel.add(scrollPane, gridBagConstraints);
                
        gridBagConstraints.gridx = col;
        // Label at row, table from row+1 over gridHeight rows, so the button row goes at row +
        // gridHeight + 1. For example, row 0 with height 3 puts it at row 4.
        gridBagConstraints.gridy = row + comp.getGridHeight() + 1;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 0.0;
          
        // add the Select All button
        JButton selectAllButton = new JButton("Select All");
        // Clicks reach comp with the command "SelectAll".
        selectAllButton.addActionListener(comp);
        selectAllButton.setActionCommand("SelectAll");
        
        Box buttonBox = new Box(BoxLayout.X_AXIS);
        // The empty border pads the button row by 5 pixels above and below and 10 pixels on each
        // side.
        buttonBox.setBorder (new EmptyBorder (new Insets (5, 10, 5, 10)));        

        buttonBox.add(selectAllButton);
        
        // add to the panel
        panel.add(buttonBox, gridBagConstraints);        

	}
	
	
	/**
	 * Render the LogicFileTable component
	 * 
	 */
	@Override
	public void render(LogicFileTable comp) {
		
		int col = comp.getGridX();
		int row = comp.getGridY();
		
        JLabel textLabel = new JLabel(comp.getLabel(), comp.getLabelHorizontalAlignment());

		// add tooltip if description != null
		String componentDescription = comp.getComponentDescription();
		if (componentDescription != null) {
			textLabel.setToolTipText(componentDescription);
		}

		// Same hover-tooltip table as the filter, backed by a LogicFileTableModel.
		final JTable jTable = new JTable(new LogicFileTableModel()) {
			private static final long serialVersionUID = 5571413838722600494L;

			// overwrite getToolTipText in order to provide tooltip
            @Override
            public String getToolTipText(MouseEvent e) {
                String tip = null;
                Point p = e.getPoint();
                int rowIndex = rowAtPoint(p);
                int colIndex = columnAtPoint(p);
                        
                tip = getValueAt(rowIndex, colIndex).toString();
                        
                return tip;
            }            
        };
        
        jTable.setFillsViewportHeight(false);
        jTable.getColumnModel().setColumnMargin(3);
        jTable.getSelectionModel().addListSelectionListener(comp);
        // The table also reports mouse events to comp, in addition to selection changes.
        jTable.addMouseListener(comp);
        
        JScrollPane scrollPane = new JScrollPane(jTable);        
        scrollPane.setMinimumSize(new Dimension(comp.getWidth(), comp.getHeight()));
        // Only a minimum size is set, so the preferred size comes from the table.
        scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
       
        comp.addPropertyChangeListener("dataValid", panel);
    
        comp.setSwingComponent(jTable);
        comp.setTextLabel(textLabel);
        comp.setDataValid(true);
		
        GridBagConstraints gridBagConstraints = new GridBagConstraints();        
        
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        gridBagConstraints.gridx = col;
        gridBagConstraints.gridy = row;
        panel.add(textLabel, gridBagConstraints);
      
        gridBagConstraints.gridx = col;
        gridBagConstraints.gridy = row + 1;
        gridBagConstraints.insets = new Insets(3, 5, 3, 5);
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.gridwidth = comp.getGridWidth();
        gridBagConstraints.gridheight = comp.getGridHeight();
        // Like the filter table, but with more horizontal weight and less vertical weight: weightx
        // 0.75 and weighty 1.0.
        gridBagConstraints.weightx = 0.75;
        gridBagConstraints.weighty = 1.0;        
        panel.add(scrollPane, gridBagConstraints);
                
        gridBagConstraints.gridx = col;
        gridBagConstraints.gridy = row + comp.getGridHeight() + 1;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 0.0;        
        
        
		// create the Action Listener
		Action actionListener = new AbstractAction() {
			
			private static final long serialVersionUID = -5369229504747788817L;
			@Override
			public void actionPerformed(ActionEvent e) {
				// Key bindings end up here, passing the key-triggered event straight to
				// comp.actionPerformed. The Ctrl+A and F5 bindings both use this one action
				// object.
				comp.actionPerformed(e);
			}
		};
        
		// add a listener to the Select All button
        JButton selectAllButton = new JButton("Select All");
		
		// set the (ctrl a) key-combination to perform the Select All command
		KeyStroke ctrlA = KeyStroke.getKeyStroke("control A");
		// WHEN_IN_FOCUSED_WINDOW makes Ctrl+A work wherever focus is inside the window, not only
		// when the button itself has focus.
		InputMap inputMap = selectAllButton.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
		Object actionMapKey = "SelectAll";
		inputMap.put(ctrlA, actionMapKey);
		ActionMap actionMap = selectAllButton.getActionMap();
		actionMap.put(actionMapKey, actionListener);
        
        selectAllButton.addActionListener(comp);
        selectAllButton.setActionCommand("SelectAll");
        selectAllButton.setToolTipText("Ctrl-A");        
      
        // create and add the edit specs button
		JButton editSpecsButton = createEditSpecsButton(comp);
		
		// add a listener to the Reload Specs button		
		JButton reloadSpecsButton = new JButton("Reload Specs.");
		
		// set the (F5) key-combination to perform the Reload Specs. command
		KeyStroke keyF5 = KeyStroke.getKeyStroke("F5");
		inputMap = reloadSpecsButton.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
		actionMapKey = "Reload Specs.";
		// F5 is bound on the reload button's own input map and uses the same forwarding action as
		// Ctrl+A.
		inputMap.put(keyF5, actionMapKey);
		actionMap = reloadSpecsButton.getActionMap();
		actionMap.put(actionMapKey, actionListener);

		// Mouse clicks send comp the action command "Reload Specs.", the same string used as the
		// key-binding key.
		reloadSpecsButton.addActionListener(comp);
		reloadSpecsButton.setActionCommand("Reload Specs.");
		reloadSpecsButton.setToolTipText("F5");
        
        // Filtered Objects Label
		JLabel filteredObjectLabel = new JLabel("Filtered objects:");
        
		// Filtered Objects JTextField
		JTextField filteredObjects = new JTextField();        
		// Fixed at 45 by 20 pixels so a short count fits without the field resizing the button
		// row. The user cannot edit it.
		filteredObjects.setPreferredSize(new Dimension(45, 20));
		filteredObjects.setMinimumSize(new Dimension(45, 20));
		filteredObjects.setEditable(false);
        
		// add the filtered objects to the component
		comp.setFilteredObjectsComponent(filteredObjects);
        
		// create the button panel
        Box buttonBox = new Box(BoxLayout.X_AXIS);
        // Struts space the buttons 10 pixels apart. A wider 20-pixel gap separates the buttons
        // from the filtered-objects count.
        buttonBox.setBorder (new EmptyBorder (new Insets (5, 10, 5, 10)));                
        buttonBox.add(selectAllButton);
        buttonBox.add(Box.createHorizontalStrut(10));
        buttonBox.add(editSpecsButton);
		buttonBox.add(Box.createHorizontalStrut(10));
		buttonBox.add(reloadSpecsButton);
		buttonBox.add(Box.createHorizontalStrut(20));
		buttonBox.add(filteredObjectLabel);
		buttonBox.add(Box.createHorizontalStrut(10));
		buttonBox.add(filteredObjects);
        
		// add to the panel
        panel.add(buttonBox, gridBagConstraints);        

        // by default select all the logic files in the table
        LogicFileFilter filter = comp.getFilterTable();
        // Runs after the table and buttons are built, so every row of the filter table starts out
        // selected. getFilterTable must already return a filter when this group is rendered.
        filter.selectAll();
		
	}
	
	
	/**
	 * Render the MasterObjectTable component
	 * 
	 */
	@Override
	public void render(MasterObjectTable comp) {
		
		int col = comp.getGridX();
		int row = comp.getGridY();
		
        JLabel textLabel = new JLabel(comp.getLabel(), comp.getLabelHorizontalAlignment());

		// add tooltip if description != null
		String componentDescription = comp.getComponentDescription();
		if (componentDescription != null) {
			textLabel.setToolTipText(componentDescription);
		}

		// Same tooltip-on-hover table, backed by a MasterObjectTableModel.
		final JTable jTable = new JTable(new MasterObjectTableModel()){
			private static final long serialVersionUID = 6083547588810898358L;

			// overwrite getToolTipText in order to provide tooltip
            @Override
            public String getToolTipText(MouseEvent e) {
                String tip = null;
                Point p = e.getPoint();
                int rowIndex = rowAtPoint(p);
                int colIndex = columnAtPoint(p);
                        
                tip = getValueAt(rowIndex, colIndex).toString();
                        
                return tip;
            }            
        };
        
        jTable.setFillsViewportHeight(false);
        jTable.getColumnModel().setColumnMargin(3);
        jTable.getSelectionModel().addListSelectionListener(comp);
        
        JScrollPane scrollPane = new JScrollPane(jTable);
        scrollPane.setPreferredSize(new Dimension(comp.getWidth(), comp.getHeight()));
        scrollPane.setMinimumSize(new Dimension(comp.getWidth(), comp.getHeight()));
        scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        
        comp.addPropertyChangeListener("dataValid", panel);
    
        comp.setSwingComponent(jTable);
        comp.setTextLabel(textLabel);
        comp.setDataValid(true);
		
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        gridBagConstraints.gridx = col;
        gridBagConstraints.gridy = row;
        panel.add(textLabel, gridBagConstraints);
      
        gridBagConstraints.gridx = col;
        gridBagConstraints.gridy = row + 1;
        gridBagConstraints.insets = new Insets(3, 5, 3, 5);
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.gridwidth = comp.getGridWidth();
        gridBagConstraints.gridheight = comp.getGridHeight();
        gridBagConstraints.weightx = 0.2;
        // weighty 2.0 puts this table between the logic file filter (4.0) and the logic file table
        // (1.0) in its share of vertical slack.
        gridBagConstraints.weighty = 2.0;        
        panel.add(scrollPane, gridBagConstraints);
                
        gridBagConstraints.gridx = col;
        gridBagConstraints.gridy = row + comp.getGridHeight() + 1;
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.gridwidth = 1;
        // Unlike the two logic-file tables, gridheight is reset to 1 here, so the Select All
        // button takes a single row.
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 0.0;        
        
        // add to the panel's component list
		panel.addComponent(comp);
        
        // just add the select all button
		gridBagConstraints.gridx = col;
		// Only the insets change before the Select All button is added, so the button sits at the
		// computed row, left-aligned.
		gridBagConstraints.insets = new Insets(3, 5, 1, 5);
        JButton button = new JButton("Select All");
        button.addActionListener(comp);
        button.setActionCommand("SelectAll");
        
        // add to the panel
        panel.add(button, gridBagConstraints);
		
	}
	
	
	@Override
	public void render(ProgressBar comp) {
		
		// The bar gets the component's size as its size, preferred size and minimum size, so
		// layout keeps it at that size.
		JProgressBar progressBar = new JProgressBar();
		progressBar.setSize(new Dimension(comp.getWidth(), comp.getHeight()));
		progressBar.setPreferredSize(new Dimension(comp.getWidth(), comp.getHeight()));
		progressBar.setMinimumSize(new Dimension(comp.getWidth(), comp.getHeight()));

		comp.setSwingComponent(progressBar);
		comp.addPropertyChangeListener("dataValid", panel);
		comp.setDataValid(true);
		
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(1, 1, 1, 1);
		gridBagConstraints.gridx = comp.getGridX();
		gridBagConstraints.gridy = comp.getGridY();
		// Non-zero weights let the bar's cell share spare space in both directions, but with fill
		// NONE the bar itself stays at its fixed size.
		gridBagConstraints.weightx = 0.5;
		gridBagConstraints.weighty = 0.5;
        
		panel.add(progressBar, gridBagConstraints);

	}
        
	@Override
	public void render(RadioButton comp) {
		
		int col = comp.getGridX();
		int row = comp.getGridY();
		int mnemonic = comp.getMnemonic();
		
		JRadioButton radioButton = new JRadioButton(comp.getLabel());
		radioButton.setMnemonic(mnemonic);
		radioButton.setPreferredSize(new Dimension(comp.getWidth(), comp.getHeight()));
		comp.setSwingComponent(radioButton);
        
        // The action command comes from the wizard component, and comp receives both action events
        // and state-change events from the button.
        radioButton.setActionCommand(comp.getActionCommand());
		radioButton.addActionListener(comp);
		radioButton.addChangeListener(comp);
        // The command key becomes the button's Swing name, as with the other named widgets.
        radioButton.setName(comp.getCommandKey());
        comp.addPropertyChangeListener("dataValid", panel);
        
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        gridBagConstraints.gridx = col;
        gridBagConstraints.gridy = row;
        gridBagConstraints.gridwidth = comp.getGridWidth();
        gridBagConstraints.gridheight = comp.getGridHeight();
        
        // add to the panel's component list
		panel.addComponent(comp);

        panel.add(radioButton, gridBagConstraints);
        // The new button is left in generatedComponent so createRadioButtonComponent can add it to
        // the group's ButtonGroup.
        generatedComponent = radioButton;
    }

    @Override
    public void render(ResourcesComboBox comp) {
        int colNumber = comp.getGridX();
        int rowNumber = comp.getGridY();

        JLabel textLabel = new JLabel(comp.getLabel(), comp.getLabelHorizontalAlignment());
        textLabel.setPreferredSize(new Dimension(comp.getLabelWidth(), comp.getLabelHeight()));
        // The component is registered with the panel before its Swing combo box exists. The combo
        // box is attached a few steps later.
        panel.addComponent(comp);

        JComboBox comboBox = new JComboBox();
        comboBox.setActionCommand(comp.getActionCommand());
        comboBox.setName(comp.getCommandKey());
        comboBox.addActionListener(comp);
        
        comp.setSwingComponent(comboBox);
        // set the Label to the Component class
        comp.setTextLabel(textLabel);
        
        // Resource loading uses the ids given to the constructor. Any exception is printed and
        // then ignored, so the combo box is still placed, possibly empty.
        try {
			comp.loadResources(this.pluginId, this.pluginVersion);
		} catch (Exception e) {
			e.printStackTrace();
		}
        
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        // Unlike the other rows, the top inset is 0, which pulls this row closer to whatever is
        // above it.
        gridBagConstraints.insets = new Insets(0, 10, 4, 5);
        gridBagConstraints.gridx = colNumber;
        gridBagConstraints.gridy = rowNumber;
        panel.add(textLabel, gridBagConstraints);

        gridBagConstraints.gridx = colNumber + 1;
        panel.add(comboBox, gridBagConstraints);
        
        // SetEnabled
		boolean isEnabled = comp.getEnabled();
		// The component's stored enabled flag is passed back through setEnabled after the combo
		// box is attached, so the flag can be applied to a widget that now exists.
		comp.setEnabled(isEnabled);
    }
    
	@Override
	public void render(Select comp) {
		
		int col = comp.getGridX();
		int row = comp.getGridY();
		
		JLabel textLabel = new JLabel(comp.getLabel(), comp.getLabelHorizontalAlignment());
		textLabel.setPreferredSize(new Dimension(comp.getLabelWidth(), comp.getLabelHeight()));
		
		// add tooltip if description != null
		String componentDescription = comp.getComponentDescription();
		if (componentDescription != null) {
			textLabel.setToolTipText(componentDescription);
		}
		
		JLabel validation = new JLabel();
		validation.setPreferredSize( new Dimension( Component.ERROR_ICON.getIconWidth(),  Component.ERROR_ICON.getIconHeight() ) );
				
		List<String> items = comp.getOptionList();
		// The options appear in the list's order. An empty option list gives an empty combo box.
		JComboBox combo = new JComboBox(items.toArray());
		combo.setPreferredSize(new Dimension(comp.getWidth(), comp.getHeight()));
		combo.setMinimumSize(new Dimension(comp.getWidth(), comp.getHeight()));
		combo.addActionListener(comp);
		combo.setActionCommand(comp.getActionCommand());
        combo.setName(comp.getCommandKey());
        comp.addPropertyChangeListener("dataValid", panel);
        
        comp.setSwingComponent(combo);
        comp.setValidationLabel(validation);
        comp.setTextLabel(textLabel);

        // add the component to the internal component list
		panel.addComponent(comp);
		
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(4, 10, 4, 5);
        gridBagConstraints.gridx = col;
        gridBagConstraints.gridy = row;
        panel.add(textLabel, gridBagConstraints);
		
        gridBagConstraints.gridx = col + 1;
        gridBagConstraints.insets = new Insets(4, 10, 4, 5);
        gridBagConstraints.gridwidth = comp.getGridWidth();
        gridBagConstraints.gridheight = comp.getGridHeight();
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        // The combo box starts one column right of its label, spans gridWidth columns and fills
        // its cell horizontally.
        panel.add(combo, gridBagConstraints);
        
        // validation
        gridBagConstraints.gridx = col + 3;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.gridheight = 1;
		gridBagConstraints.fill = GridBagConstraints.NONE;
        panel.add(validation, gridBagConstraints);
        
		// SetEnabled
		boolean isEnabled = comp.getEnabled();
		// The enabled state is applied only after the widgets are placed, and setDataValid(true)
		// then marks a select as valid from the start.
		comp.setEnabled(isEnabled);
		comp.setDataValid(true);
	}        

	@Override
	public void render(TextField comp) {
		
		int col = comp.getGridX();
		int row = comp.getGridY();
		
		JLabel textLabel = new JLabel(comp.getLabel(), comp.getLabelHorizontalAlignment());
		textLabel.setPreferredSize(new Dimension(comp.getLabelWidth(), comp.getLabelHeight()));
		
		// add tooltip if description != null
		String componentDescription = comp.getComponentDescription();
		if (componentDescription != null) {
			textLabel.setToolTipText(componentDescription);
		}
		
		JLabel validation = new JLabel();
		validation.setPreferredSize( new Dimension( Component.ERROR_ICON.getIconWidth(),  Component.ERROR_ICON.getIconHeight() ) );
		
		JTextField textField = new JTextField();
		textField.setPreferredSize(new Dimension(comp.getWidth(), comp.getHeight()));
		textField.setMinimumSize(new Dimension(comp.getWidth(), comp.getHeight()));
		// Whether the user can type is decided by the wizard component. The document listener
		// below reports every edit to comp.
		textField.setEditable(comp.getEditable());
		
		textField.getDocument().addDocumentListener(comp);
		comp.addPropertyChangeListener("dataValid", panel);
		
		comp.setSwingComponent(textField);
		comp.setValidationLabel(validation);
		comp.setTextLabel(textLabel);

        // add the component to the internal component list
		panel.addComponent(comp);
		
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.insets = new Insets(4, 10, 4, 5);
			gridBagConstraints.gridx = col;
			gridBagConstraints.gridy = row;
			panel.add(textLabel, gridBagConstraints);

			gridBagConstraints.gridx = col + 1;
			gridBagConstraints.insets = new Insets(4, 10, 4, 5);
			gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints.gridwidth = comp.getGridWidth();
			gridBagConstraints.gridheight = comp.getGridHeight();
			// weightx 0.5 lets text fields take part of the row's spare width. The validation cell
			// gets 0.1.
			gridBagConstraints.weightx = 0.5;
			panel.add(textField, gridBagConstraints);

			// validation
			gridBagConstraints.gridx = col + 3;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.gridheight = 1;
			gridBagConstraints.fill = GridBagConstraints.NONE;
			gridBagConstraints.weightx = 0.1;
			gridBagConstraints.insets = new Insets(3, 5, 3, 2);
			panel.add(validation, gridBagConstraints);
	}
	
	
	/**
	 * Render the SpecsVersion component
	 * 
	 * @param comp
	 */
	@Override
	public void render(SpecsVersion comp) {
		
		int col = comp.getGridX();
		int row = comp.getGridY();
		
		JLabel textLabel = new JLabel(comp.getLabel(), comp.getLabelHorizontalAlignment());
		textLabel.setPreferredSize(new Dimension(comp.getLabelWidth(), comp.getLabelHeight()));
		
		// add the tooltip
		textLabel.setToolTipText("Spec changes version");
		
		// create the Refresh button
		JButton refreshButton = new JButton("Refresh");
		refreshButton.setPreferredSize(new Dimension(70, 23));
	    // Clicks reach comp with the command "Refresh".
	    refreshButton.addActionListener(comp);
        refreshButton.setActionCommand("Refresh");
		
        // create the validation label
		JLabel validation = new JLabel();
		validation.setPreferredSize( new Dimension( Component.ERROR_ICON.getIconWidth(),  Component.ERROR_ICON.getIconHeight() ) );
		
		// create the text field
		JTextField textField = new JTextField();
		textField.setPreferredSize(new Dimension(comp.getWidth(), comp.getHeight()));
		textField.setMinimumSize(new Dimension(comp.getWidth(), comp.getHeight()));
		textField.setEditable(comp.getEditable());		
		textField.getDocument().addDocumentListener(comp);
		comp.addPropertyChangeListener("dataValid", panel);
		
		comp.setSwingComponent(textField);
		comp.setValidationLabel(validation);
		comp.setTextLabel(textLabel);

        // add the component to the internal component list
		panel.addComponent(comp);
		
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.insets = new Insets(4, 10, 4, 5);
			gridBagConstraints.gridx = col;
			gridBagConstraints.gridy = row;
			panel.add(textLabel, gridBagConstraints);
			
			gridBagConstraints.insets = new Insets(4, 10, 4, 5);
			gridBagConstraints.gridx = col + 1;
			gridBagConstraints.gridy = row;
			panel.add(refreshButton, gridBagConstraints);
			
			// The row is laid out as label at col, Refresh at col+1, version field at col+2 and
			// validation at col+3.
			gridBagConstraints.gridx = col + 2;
			gridBagConstraints.insets = new Insets(4, 5, 4, 10);
			gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints.gridwidth = comp.getGridWidth();
			gridBagConstraints.gridheight = comp.getGridHeight();
			gridBagConstraints.weightx = 0.5;
			panel.add(textField, gridBagConstraints);

			// validation
			gridBagConstraints.gridx = col + 3;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.gridheight = 1;
			gridBagConstraints.fill = GridBagConstraints.NONE;
			gridBagConstraints.weightx = 0.1;
			gridBagConstraints.insets = new Insets(3, 5, 3, 2);
			panel.add(validation, gridBagConstraints);
	}
	
	
	/**
	 * Render the TypesToProcessTable component
	 * 
	 */
	@Override
	public void render(TypesToProcessTable comp) {
		
		int col = comp.getGridX();
		int row = comp.getGridY();
		        
		// create the table model
		TypesToProcessModel model = new TypesToProcessModel();
		
		// create the table
		final JTable jTable = new JTable(model);
		
		// set its sorter
		 TableRowSorter<TableModel> sorter = new TableRowSorter<TableModel>(model);
		 // Column 1 is sorted with IntegerComparator. Every other column keeps the sorter's
		 // default ordering.
		 sorter.setComparator(1, new IntegerComparator());		
		jTable.setRowSorter(sorter);
        
        jTable.setFillsViewportHeight(false);
        jTable.getColumnModel().setColumnMargin(3);
        jTable.getSelectionModel().addListSelectionListener(comp);
        
        JScrollPane scrollPane = new JScrollPane(jTable);        
        scrollPane.setPreferredSize(new Dimension(comp.getWidth(), comp.getHeight()));
        scrollPane.setMinimumSize(new Dimension(comp.getWidth(), comp.getHeight()));
        // Unlike the other tables, the scroll bar appears only when the rows overflow.
        scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
       
        comp.addPropertyChangeListener("dataValid", panel);
    
        comp.setSwingComponent(jTable);
        comp.setDataValid(true);

        // add the component to the internal component list
		panel.addComponent(comp);
		
        GridBagConstraints gridBagConstraints = new GridBagConstraints();       
        
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        gridBagConstraints.gridx = col;
        gridBagConstraints.gridy = row;
        // This table has no label row, so it starts directly at row and fills only horizontally.
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridwidth = comp.getGridWidth();
        gridBagConstraints.gridheight = comp.getGridHeight();
        gridBagConstraints.weightx = 0.75;
        gridBagConstraints.weighty = 1.0;        
        panel.add(scrollPane, gridBagConstraints);
                
        gridBagConstraints.gridx = col;
        // The button box goes right below the rows that the table spans.
        gridBagConstraints.gridy = row + comp.getGridHeight();
        gridBagConstraints.fill = GridBagConstraints.NONE;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.weighty = 0.0;
          
		// add a listener to the Select All button
        JButton selectAllButton = new JButton("Select All");
		
		// create the Action Listener
		Action actionListener = new AbstractAction() {
			
			private static final long serialVersionUID = -5369229504747788817L;
			@Override
			public void actionPerformed(ActionEvent e) {
				// Clicks the button that the key is bound to, so the table gets its command.
				((JButton) e.getSource()).doClick();
			}
		};
		
        // set the (ctrl a) key-combination to perform the Select All command
 		KeyStroke ctrlA = KeyStroke.getKeyStroke("control A");
 		// Pressing Ctrl+A fires the shared action with the Select All button as the event source,
 		// and doClick then sends comp an ordinary "SelectAll" action event.
 		InputMap inputMap = selectAllButton.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
 		Object actionMapKey = "SelectAll";
 		inputMap.put(ctrlA, actionMapKey);
 		ActionMap actionMap = selectAllButton.getActionMap();
 		actionMap.put(actionMapKey, actionListener);
                
        selectAllButton.addActionListener(comp);
        selectAllButton.setActionCommand("SelectAll");
        selectAllButton.setToolTipText("Ctrl-A");        
        
        
        
        // create and add the edit specs button
        JButton editSpecsButton = createEditSpecsButton(comp);
        
 		// add a listener to the Reload Specs button		
 		JButton reloadSpecsButton = new JButton("Reload Specs.");
 		
 		// set the (F5) key-combination to perform the Reload Specs. command
 		KeyStroke keyF5 = KeyStroke.getKeyStroke("F5");
 		inputMap = reloadSpecsButton.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
 		actionMapKey = "Reload Specs.";
 		inputMap.put(keyF5, actionMapKey);
 		actionMap = reloadSpecsButton.getActionMap();
 		// The same action is reused for F5. There the source is the reload button, so the click
 		// reaches comp as "Reload Specs.".
 		actionMap.put(actionMapKey, actionListener);
 		
 				
 		reloadSpecsButton.addActionListener(comp);
 		reloadSpecsButton.setActionCommand("Reload Specs.");
 		reloadSpecsButton.setToolTipText("F5");
 		
        // create the button Box
        Box buttonBox = new Box(BoxLayout.X_AXIS);
        buttonBox.setBorder (new EmptyBorder (new Insets (5, 10, 5, 10)));        
        
        // The row has no filtered-objects field. Its trailing 10-pixel strut leaves a gap after
        // the last button.
        buttonBox.add(selectAllButton);
		buttonBox.add(Box.createHorizontalStrut(10));
		buttonBox.add(editSpecsButton);
		buttonBox.add(Box.createHorizontalStrut(10));
		buttonBox.add(reloadSpecsButton);
		buttonBox.add(Box.createHorizontalStrut(10));
		
		// add to the panel
		panel.add(buttonBox, gridBagConstraints);
	}
	
	@Override
	public WizardGroupPanel render(Group group) throws Exception {
		
		// Every overload reads this field and the panel created next, so a Group must go through
		// this method before any of its components are rendered.
		this.group = group;		
		
		// Create the panel of the Group
		createGroupPanel();
		
		// For each component that belongs to the Group
		ArrayList<Component> componentList = group.getComponents();
		for (int i = 0; i < componentList.size(); i++) {
			
			Component theComponent = componentList.get(i);

			// Create the components
			if (theComponent.getClass().equals(RadioButton.class)) {
				// A radio button is only rendered inside a RadioButtonGroup, which supplies the
				// ButtonGroup. In any other group it is skipped and never added to the panel.
				if (group instanceof RadioButtonGroup) {
					createRadioButtonComponent(((RadioButtonGroup)group)
							.getButtonGroup(), theComponent);
				}
			} else {
				// The index is recorded before the visit, so a render overload can tell which
				// entry of the group it is drawing.
				currentComponentIndex = i;
				// The component's accept method gets this renderer as its visitor, and the render
				// overload it calls adds widgets to the panel created above.
				theComponent.accept(this);
			}
			
		}
		
		// The returned panel is the one created at the start of this call, holding every widget
		// added by the component visits.
		return panel;
	}

	@Override
	public WizardPanel render(PanelDescriptor panelDescriptor) throws Exception {
		
		List<Group> groupList = panelDescriptor.getGroups();
		// A descriptor without a group list produces no panel at all. An empty list produces an
		// empty WizardPanel.
		if (groupList == null) {
			return null;
		}
		
		WizardPanel wizardPanel = new WizardPanel(panelDescriptor.getPanelType());
		wizardPanel.setLayout(new GridBagLayout()); 
		
		GridBagConstraints gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.insets = new Insets(2, 2, 2, 2);
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        // The static flag stays off while all groups are built, so the setDataValid calls made
        // during rendering run with it off. It is switched back on once the last group is added.
        Component.setShowValidationResult(false);

		Group group;
		for (int i = 0; i < groupList.size(); i++) {
			group = groupList.get(i);			
			// Each group panel's cell comes from its Group: grid position, span and weights. Fill
			// BOTH lets the group panel stretch to fill that cell.
			gridBagConstraints.gridx = group.getGridX();
			gridBagConstraints.gridy = group.getGridY();
			gridBagConstraints.gridwidth = group.getGridWidth();           
			gridBagConstraints.gridheight = group.getGridHeight();
			gridBagConstraints.weightx = group.getWeightX();
			gridBagConstraints.weighty = group.getWeightY();     
			// Calling render(Group) replaces the renderer's group and panel fields each time
			// through, so after the loop they refer to the last group.
			WizardGroupPanel groupPanel = render(group);				
			wizardPanel.add(groupPanel, gridBagConstraints);
			
			// The wizard panel subscribes to each group panel's "dataValid" changes. This happens
			// after the group is rendered, so changes fired while its components were being built
			// do not reach it.
			groupPanel.addPropertyChangeListener("dataValid", wizardPanel);
		}
		
        Component.setShowValidationResult(true);

		return wizardPanel;
	}
}
