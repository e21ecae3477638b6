/*
 * Checks the wizard's component layer end to end against files in a temporary folder. Before each
 * test, configure writes a small XML configuration and an XSD and installs them as Component's
 * shared config mapper and schema, so every component rendered later reads and writes that
 * configuration and validates against that schema. Panels are built by wrapping groups in a
 * PanelDescriptor and rendering them through Renderer. Components are then driven through their
 * Swing widgets or setters, and the results are checked in the configuration, the validation
 * labels and the table models. The mapper and schema are static on Component, so a test that
 * replaces them changes what its later calls see until configure runs again.
 */
package research.ch.cern.unicos.wizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.prefs.Preferences;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.core.io.ClassPathResource;
import org.springframework.core.io.FileSystemResource;

import research.ch.cern.unicos.templateshandling.unity.Device;
import research.ch.cern.unicos.utilities.AbsolutePathBuilder;
import research.ch.cern.unicos.utilities.XMLConfigMapper;
import research.ch.cern.unicos.wizard.components.CheckBox;
import research.ch.cern.unicos.wizard.components.CheckBoxList;
import research.ch.cern.unicos.wizard.components.Component;
import research.ch.cern.unicos.wizard.components.FileChooser;
import research.ch.cern.unicos.wizard.components.Group;
import research.ch.cern.unicos.wizard.components.IncompatibleSpecsIcon;
import research.ch.cern.unicos.wizard.components.LogicFileFilter;
import research.ch.cern.unicos.wizard.components.LogicFileTable;
import research.ch.cern.unicos.wizard.components.LogicFileTableModel;
import research.ch.cern.unicos.wizard.components.MasterObjectTable;
import research.ch.cern.unicos.wizard.components.PanelDescriptor;
import research.ch.cern.unicos.wizard.components.RadioButton;
import research.ch.cern.unicos.wizard.components.RadioButtonGroup;
import research.ch.cern.unicos.wizard.components.ResourcesComboBox;
import research.ch.cern.unicos.wizard.components.Select;
import research.ch.cern.unicos.wizard.components.SpecsVersion;
import research.ch.cern.unicos.wizard.components.TextField;
import research.ch.cern.unicos.wizard.components.TypesToProcessTable;
import research.ch.cern.unicos.wizard.components.WizardPanel;
import research.ch.cern.unicos.wizard.utilities.Renderer;

/**
 * Panel descriptions rendered by Renderer, bound to a configuration, validated against a
 * schema, and the logic generation tables.
 */
public class ComponentsTest {

    /**
     * Gives each test a fresh empty folder, deleted afterwards, so files from one test never leak
     * into another.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Creates missing parent folders, so names with subfolders work. It returns the file so
     * callers can hand its path on.
     */
    private File write(String name, String content) throws IOException {
        File file = new File(folder.getRoot(), name);
        file.getParentFile().mkdirs();
        FileWriter writer = new FileWriter(file);
        writer.write(content);
        writer.close();
        return file;
    }

    /**
     * Builds the XPath the components use for one parameter of one list. For example,
     * param("GeneralData", "Port") gives /items[name='GeneralData']/items[name='Port'], which the
     * mapper resolves to the Port parameter holding 80.
     */
    private static String param(String list, String name) {
        return "/items[name='" + list + "']/items[name='" + name + "']";
    }

    @Before
    public void configure() throws Exception {
        // Output holds the temporary folder's absolute path, and the relative specs path is
        // resolved against it. Logic and Alarms both start false, so the select-all check can see
        // them turn true.
        write("config.xml", "<ParameterList Name='Root'><ParameterList Name='GeneralData'>"
            + "<StringParameter Name='Port' Description='Port of the server'>80</StringParameter>"
            + "<PathParameter Name='InstancesConfigurationFileName'>specs/specs.xml</PathParameter>"
            + "<PathParameter Name='Output'>" + folder.getRoot().getAbsolutePath() + "</PathParameter>"
            + "</ParameterList><ParameterList Name='Options'><BooleanParameter Name='Logic'>false</BooleanParameter>"
            + "<BooleanParameter Name='Alarms'>false</BooleanParameter></ParameterList></ParameterList>");
        Component.setConfigMapper(new XMLConfigMapper(new FileSystemResource(new File(folder.getRoot(), "config.xml"))));
        // Port must be an int of at least 1, Flag a boolean, and Host's Name attribute an NCName.
        // The validation test relies on these three rules.
        Component.setSchema(new FileSystemResource(write("schema.xsd",
            "<xs:schema xmlns:xs='http://www.w3.org/2001/XMLSchema'><xs:element name='Server'><xs:complexType>"
            + "<xs:sequence><xs:element name='Port'><xs:simpleType><xs:restriction base='xs:int'>"
            + "<xs:minInclusive value='1'/></xs:restriction></xs:simpleType></xs:element>"
            + "<xs:element name='Flag' type='xs:boolean'/><xs:element name='Host'><xs:complexType>"
            + "<xs:attribute name='Name' type='xs:NCName'/></xs:complexType></xs:element></xs:sequence>"
            + "</xs:complexType></xs:element></xs:schema>")));
    }

    /**
     * The tool name and version match the component entry in the registry that the resources test
     * writes, so the combo box can find its resources.
     */
    private static WizardPanel render(Group... groups) throws Exception {
        PanelDescriptor descriptor = new PanelDescriptor();
        descriptor.setGroups(Arrays.asList(groups));
        return new Renderer("demo-tool", "1.1.0").render(descriptor);
    }

    /**
     * Copies the components into a mutable ArrayList rather than handing over the fixed-size
     * Arrays.asList view.
     */
    private static Group group(Group group, Component... components) {
        group.setComponents(new ArrayList<Component>(Arrays.asList(components)));
        return group;
    }

    @Test
    public void rendersAPanelWhoseValidityFollowsItsComponents() throws Exception {
        TextField text = new TextField();
        text.setCommandKey("name");
        Select select = new Select();
        select.setOptionList(Arrays.asList("a", "b"));
        select.setCommandKey("choice");
        CheckBox check = new CheckBox();
        RadioButton fast = new RadioButton();
        fast.setCommandKey("mode");
        fast.setActionCommand("fast");
        RadioButton slow = new RadioButton();
        slow.setCommandKey("mode");
        slow.setActionCommand("slow");
        // The second group is a RadioButtonGroup. Both radio buttons share the command key "mode"
        // and differ only in their action command.
        WizardPanel panel = render(group(new Group(), text, select, check), group(new RadioButtonGroup(), fast, slow));

        // Loads the configuration into the widgets before values are set, as the panel expects.
        panel.loadData();
        panel.setComponentValue("name", "abc");
        assertEquals("abc", ((JTextField) text.getSwingComponent()).getText());
        panel.setComponentValue("choice", "b");
        assertEquals("b", ((JComboBox) select.getSwingComponent()).getSelectedItem());
        // Text and select already hold values, but the panel stays invalid while no button of the
        // radio group is selected.
        assertFalse("no radio button is selected yet", panel.getDataValid());

        // "SLOW" selects the button whose action command is "slow", so the match ignores case.
        // Selecting it clears its partner.
        panel.setComponentValue("mode", "SLOW");
        assertTrue(((JRadioButton) slow.getSwingComponent()).isSelected());
        assertFalse(((JRadioButton) fast.getSwingComponent()).isSelected());
        assertTrue(panel.getDataValid());
    }

    @Test
    public void bindsComponentsToTheConfiguration() throws Exception {
        XMLConfigMapper config = Component.getConfigMapper();
        TextField port = new TextField();
        // Bound both to a configuration parameter and to the schema location Server/Port.
        port.setXPath(param("GeneralData", "Port"));
        port.setLocationRoot("Server");
        port.setLocationElement("Port");
        // Bound to the whole Options list rather than to one parameter, and validated as the
        // boolean Flag.
        CheckBoxList options = new CheckBoxList();
        options.setXPath("/items[name='Options']");
        options.setLocationRoot("Server");
        options.setLocationElement("Flag");
        FileChooser output = new FileChooser();
        output.setXPath(param("GeneralData", "Output"));
        FileChooser specs = new FileChooser();
        specs.setXPath(param("GeneralData", "InstancesConfigurationFileName"));
        // The configuration keeps the relative path while the widget shows the absolute one,
        // resolved against the Output chooser set as root.
        specs.setSelectAbsolutePath(false);
        specs.setRootPathComponent(output);
        specs.setLabel("Specs:");
        // Remembered paths are keyed by the label in user preferences. Removing the key first
        // keeps a path saved by an earlier run from replacing the configured one.
        specs.setRememberLastPath(true);
        Preferences.userNodeForPackage(FileChooser.class).remove("Specs:");
        CheckBox plain = new CheckBox();
        WizardPanel panel = render(group(new Group(), port, plain, options, output, specs));
        panel.loadData();

        assertEquals("80", ((JTextField) port.getSwingComponent()).getText());
        // The tooltip comes from the parameter's Description attribute.
        assertEquals("Port of the server", port.getTextLabel().getToolTipText());
        // Setting a value writes it straight back to the configuration node.
        port.setValue("8080");
        assertEquals("8080", config.getNodeValue(param("GeneralData", "Port")));

        // The select-all box sets every option of the list to true, but leaves the unbound plain
        // checkbox unchecked.
        findSelectAll(panel).doClick();
        assertEquals("true", config.getNodeValue(param("Options", "Alarms")));
        assertEquals("true", config.getNodeValue(param("Options", "Logic")));
        assertFalse(((JCheckBox) plain.getSwingComponent()).isSelected());

        // "specs/specs.xml" resolved against the temporary folder. It is shown in the field,
        // returned as the absolute path and published as the application path parameter
        // "GeneralData:InstancesConfigurationFileName", while the configuration still holds the
        // relative text.
        String expected = new File(folder.getRoot(), "specs/specs.xml").getAbsolutePath();
        assertEquals(expected, ((JTextField) specs.getSwingComponent()).getText());
        assertEquals(expected, specs.getSelectedAbsolutePath());
        assertEquals(expected, AbsolutePathBuilder.getApplicationPathParameter("GeneralData:InstancesConfigurationFileName"));
        assertEquals("specs/specs.xml", config.getNodeValue(param("GeneralData", "InstancesConfigurationFileName")));
    }

    /**
     * Returns the last JCheckBox among the direct children of the panel's first component, or null
     * if there is none. This relies on the select-all box being laid out after the plain checkbox
     * and the option boxes.
     */
    private static JCheckBox findSelectAll(WizardPanel panel) {
        JCheckBox last = null;
        for (java.awt.Component child : ((java.awt.Container) panel.getComponent(0)).getComponents()) {
            if (child instanceof JCheckBox) {
                last = (JCheckBox) child;
            }
        }
        return last;
    }

    @Test
    public void validatesElementsAndAttributesAgainstTheSchema() throws Exception {
        // Neither field has an XPath, so only schema validation is exercised, with no
        // configuration binding.
        TextField port = new TextField();
        port.setLocationRoot("Server");
        port.setLocationElement("Port");
        TextField host = new TextField();
        host.setLocationRoot("Server");
        host.setLocationElement("Host");
        host.setLocationAttribute("Name");
        render(group(new Group(), port, host));

        // Each row holds a field, a value the schema rejects and one it accepts. "0" is below
        // minInclusive 1, and "a b" is not an NCName because of the space.
        for (Object[] check : new Object[][] { { port, "0", "1" }, { host, "a b", "server1" } }) {
            TextField field = (TextField) check[0];
            field.setValue(check[1]);
            assertFalse(field.getDataValid());
            // A rejected value shows the shared error icon and a non-empty message as its tooltip.
            assertSame(Component.ERROR_ICON, field.getValidationLabel().getIcon());
            assertTrue(field.getValidationLabel().getToolTipText(), field.getValidationLabel().getToolTipText().length() > 0);
            field.setValue(check[2]);
            assertTrue(field.getDataValid());
            // An accepted value clears the icon.
            assertNull(field.getValidationLabel().getIcon());
        }
        // After switching to a schema resource against which nothing can be checked, even "2",
        // valid under the previous schema, is reported invalid.
        Component.setSchema(new ClassPathResource("missing.xsd"));
        port.setValue("2");
        assertFalse("a value that could not be checked", port.getDataValid());
    }

    @Test
    public void logicGenerationComponentsFilterSelectSortAndRefresh() throws Exception {
        LogicFileFilter filter = new LogicFileFilter();
        LogicFileTable table = new LogicFileTable();
        // The logic table takes its filter from the filter table and enables the master table once
        // rows are selected.
        table.setFilterTable(filter);
        MasterObjectTable master = new MasterObjectTable();
        table.setMasterTable(master);
        TypesToProcessTable types = new TypesToProcessTable();
        SpecsVersion specsVersion = new SpecsVersion();
        // Bound to Port only because it is a readable parameter whose change can be observed.
        specsVersion.setXPath(param("GeneralData", "Port"));
        IncompatibleSpecsIcon icon = new IncompatibleSpecsIcon();
        icon.setPluginId("Logic");
        icon.setApplicationType("S7");
        render(group(new Group(), filter, table, master, specsVersion, icon));
        // The icon registered for plugin id Logic and application type S7 is found again under
        // "LOGICs7".
        assertSame(icon, IncompatibleSpecsIcon.getIncompatibleSpecsIcon("LOGICs7"));
        Component.getConfigMapper().setNodeValue(param("GeneralData", "Port"), "81");
        // The "Refresh" action re-reads the configuration, so the field picks up 81 in place of
        // 80.
        specsVersion.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "Refresh"));
        assertEquals("81", ((JTextField) specsVersion.getSwingComponent()).getText());

        // Ten OnOff valves and nine AnalogInput sensors give two device types with different
        // counts.
        ArrayList<Device> devices = new ArrayList<Device>();
        for (int i = 0; i < 10; i++) {
            devices.add(new Device("valve" + i, "OnOff", "/logic/valve" + i + ".scl"));
        }
        for (int i = 0; i < 9; i++) {
            devices.add(new Device("sensor" + i, "AnalogInput", "/logic/sensor" + i + ".scl"));
        }
        table.setDeviceVector(devices);
        // The filter rows are OnOff then AnalogInput. Selecting row 1 keeps only AnalogInput, so
        // the logic table shows 9 rows and the count field reads "9".
        filter.setFilterObjects(new ArrayList<String>(Arrays.asList("OnOff", "AnalogInput")));
        JTable filterTable = (JTable) filter.getSwingComponent();
        filterTable.setRowSelectionInterval(1, 1);
        JTable logicTable = (JTable) table.getSwingComponent();
        assertEquals(9, logicTable.getRowCount());
        assertEquals("9", findFilteredCount(logicTable));

        // Only the 9 visible rows become sections to generate, not the 10 hidden valves, and
        // selecting them enables the master table.
        table.selectAll();
        assertEquals(9, ((LogicFileTableModel) logicTable.getModel()).getSectionsToGenerate().size());
        assertTrue(master.getSwingComponent().isEnabled());

        JFrame frame = new JFrame();
        // The types table is placed in a real frame, so it can receive the key event dispatched
        // later.
        frame.add(render(group(new Group(), types)));
        // Devices are given after rendering, and the 19 devices collapse into two type rows.
        types.setDeviceVector(devices);
        JTable typesTable = (JTable) types.getSwingComponent();
        // Sorting on the second column puts AnalogInput's row above OnOff's.
        typesTable.getRowSorter().toggleSortOrder(1);
        assertEquals("AnalogInput", typesTable.getValueAt(0, 0));
        assertEquals("OnOff", typesTable.getValueAt(1, 0));
        frame.pack();
        // The frame must be showing for the Ctrl-A key event sent to its content pane to reach the
        // table's key binding.
        frame.setVisible(true);
        frame.getContentPane().dispatchEvent(new KeyEvent(frame.getContentPane(), KeyEvent.KEY_PRESSED,
            System.currentTimeMillis(), InputEvent.CTRL_DOWN_MASK, KeyEvent.VK_A, KeyEvent.CHAR_UNDEFINED));
        assertEquals("Ctrl-A selects all the types", 2, typesTable.getSelectedRowCount());
        frame.dispose();
    }

    /**
     * Climbs three parents from the table to reach the panel around it. Inside a Box there, it
     * returns the text of the first JTextField, or null if the layout differs.
     */
    private static String findFilteredCount(JTable table) {
        java.awt.Container panel = table.getParent().getParent().getParent();
        for (java.awt.Component child : panel.getComponents()) {
            if (child instanceof javax.swing.Box) {
                for (java.awt.Component inBox : ((javax.swing.Box) child).getComponents()) {
                    if (inBox instanceof JTextField) {
                        return ((JTextField) inBox).getText();
                    }
                }
            }
        }
        return null;
    }

    @Test
    public void resourcesComboBoxListsTheInstalledResourceVersions() throws Exception {
        // The registry location is a JVM-wide system property and stays set after this test. It
        // lists tool demo-tool 1.1.0, matching the Renderer's arguments, with two versions of one
        // resource.
        System.setProperty("registryLocation", write("UABRegistry.xml",
            "<uabRegistry xmlns='http://www.registry.bootstrap.unicos.cern.ch.research'><config>"
            + "<checkUpdates>true</checkUpdates></config><uabComponents><uabComponent><groupId>g</groupId>"
            + "<artifactId>demo-tool</artifactId><version>1.1.0</version><uabResources>"
            + "<uabResource><groupId>r</groupId><artifactId>res</artifactId><version>1.1.0</version></uabResource>"
            + "<uabResource><groupId>r</groupId><artifactId>res</artifactId><version>1.1.2</version></uabResource>"
            + "</uabResources></uabComponent></uabComponents></uabRegistry>").getAbsolutePath());
        ResourcesComboBox resources = new ResourcesComboBox();
        render(group(new Group(), resources));
        JComboBox combo = (JComboBox) resources.getSwingComponent();
        assertEquals(2, combo.getItemCount());
        // Both installed versions appear in registry order.
        assertEquals("1.1.0 1.1.2", combo.getItemAt(0) + " " + combo.getItemAt(1));
    }
}
