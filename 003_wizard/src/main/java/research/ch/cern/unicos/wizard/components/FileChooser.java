package research.ch.cern.unicos.wizard.components;

import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.logging.Level;
import java.util.prefs.Preferences;

import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import research.ch.cern.unicos.userreport.UABLogger;
import research.ch.cern.unicos.userreport.UserReportGenerator;
import research.ch.cern.unicos.wizard.utilities.IRendererVisitor;

/**
 * FileChooser component of a wizard page.
 */
public class FileChooser
        extends
        Component
        implements
        ActionListener,
        DocumentListener {

    protected JFileChooser jFileChooser;
    protected boolean selectFolders = false;
    /**
     * When false, the stored value is relative and is resolved against the root path component or
     * the directory holding the configuration resource.
     */
    protected boolean selectAbsolutePath = true;
    protected String title = "";
    /**
     * Only set when the given component is exactly a FileChooser, so subclasses are never used as
     * the root.
     */
    protected FileChooser rootPathComponent = null;
    protected boolean showBrowseButton = true;
    protected boolean showClearButton = false;
    protected boolean showOpenButton = false;
    protected String basePath = null;
    /**
     * Holds the stored value: an absolute path, or a path relative to the root when
     * selectAbsolutePath is false.
     */
    protected String nodeValue = "";
    protected boolean dataLoaded = false;
    protected boolean rememberLastPath = false;
    protected Preferences pref;
    protected String commandKey;
    protected int browseMnemonic = KeyEvent.VK_B;
    protected String browseTooltipText = "Alt-B";


    public FileChooser() {
        title = "Select File";
        pref = Preferences.userNodeForPackage(this.getClass());
    }


    /**
     * Preferences are kept under the given node path instead of the class's package node.
     */
    public FileChooser(String pathName) {
        title = "Select File";
        pref = Preferences.userRoot().node(pathName);
    }

    @Override
    public void accept(IRendererVisitor visitor) {
        visitor.render(this);
    }

    /**
     * @param value
     */
    public void setSelectFolders(boolean value) {
        // The dialog title follows the mode, so it is reset on every call.
        this.selectFolders = value;

        if (value) {
            this.title = "Select Folder";
        } else {
            this.title = "Select File";
        }

    }

    /**
     * @return boolean
     */
    public boolean getSelectFolders() {
        return this.selectFolders;
    }

    /**
     * @param value
     */
    public void setShowBrowseButton(boolean value) {
        this.showBrowseButton = value;
    }

    /**
     * @return boolean
     */
    public boolean getShowBrowseButton() {
        return this.showBrowseButton;
    }

    /**
     * @param value
     */
    public void setShowClearButton(boolean value) {
        this.showClearButton = value;
    }

    /**
     * @return boolean
     */
    public boolean getShowClearButton() {
        return this.showClearButton;
    }

    /**
     * @param value
     */
    public void setSelectAbsolutePath(boolean value) {
        this.selectAbsolutePath = value;
    }

    /**
     * @return boolean
     */
    public boolean getSelectAbsolutePath() {
        return this.selectAbsolutePath;
    }

    /**
     * @param root
     */
    public void setRootPathComponent(FileChooser root) {

        // A subclass instance is ignored and leaves any previous root in place.
        if (root.getClass().equals(FileChooser.class)) {
            this.rootPathComponent = root;
        }

    }

    /**
     * @param path basePath
     */
    public void setBasePath(String path) {
        this.basePath = path;
    }

    /**
     * @return String basePath
     */
    public String getBasePath() {
        return this.basePath;
    }

    /**
     * @return FileChooser
     */
    public FileChooser getRootPathComponent() {
        return this.rootPathComponent;
    }

    /**
     * Loads data on first use, then returns the stored value as is, or prefixed with the root path
     * when the value is relative.
     */
    public String getSelectedAbsolutePath() {

        String absolutePath = "";

        if (!this.dataLoaded) {
            this.loadData();
        }

        if (this.selectAbsolutePath) {
            return this.nodeValue;
        }

        // The base path is not appended here, because the stored relative value was computed
        // against the root without it.
        absolutePath = this.getRootAbsolutePath(false) + this.nodeValue;

        return absolutePath;

    }

    public void loadData() {

        // With no xPath there is nothing to read, dataLoaded stays false and the text field is
        // left untouched.
        if ((this.xPath == null) || (this.xPath.equals(""))) {
            return;
        }

        this.nodeValue = this.configMapper.getNodeValue(this.xPath);
        this.dataLoaded = true;

        // A blank or null value is shown as an empty field instead of keeping earlier text.
        if ((this.nodeValue != null) && (!this.nodeValue.trim().equals(""))) {

            //The UI knows nothing about the value set in the UABSpecs.xml for the components, the absolute path property is used to set up the logic.
            if (this.selectAbsolutePath) {
                this.setValue(this.nodeValue);
            } else {
            	//With absolutePath=false the nodeValue is relative, so the full path is shown instead
                File file = new File(this.getSelectedAbsolutePath());
                if (swingComponent!=null) {
                    this.setValue(file.getAbsolutePath());
                }
	        }
        } else {
            //Set the empty value to avoid loading the text from previous loads.
        	this.setValue(" ");
        	// Setting a space first makes the empty text a real change, so document listeners fire
        	// even when the field was already empty.
        	this.setValue("");
        }

    }



    /**
     * Load current node value.
     *
     * @param value
     */
    protected void loadData(String value) {

        this.nodeValue = value;

        if (this.selectAbsolutePath) {
            this.setValue(value);
        } else {

            // Shows the resolved full path; the field is only updated once a Swing component
            // exists.
            File file = new File(this.getSelectedAbsolutePath());
            if (swingComponent!=null) {
                this.setValue(file.getAbsolutePath());
            }
        }

        // Clearing oldValue makes the next comparison treat the loaded value as a change.
        this.oldValue = "";
    }

    @Override
    protected Object getComponentData() {
        return this.nodeValue;
    }

    /**
     * @param appendBasePath. Sometimes the basepath must not be appended to the full path.
     *
     * @return
     */
    protected String getRootAbsolutePath(boolean appendBasePath) {

        String absolutePath = "";

        // Absolute mode returns the component's own value with a trailing separator, so it can act
        // as a root for other choosers.
        if (false == this.selectAbsolutePath) {

            if (this.rootPathComponent != null) {
                // Resolves through the root component, which may itself be relative, so roots can
                // be chained.
                absolutePath = this.rootPathComponent.getSelectedAbsolutePath() + File.separator;
            } else {
                // If the resource path cannot be read, the error is logged and the result stays
                // empty, which makes the path relative to the working directory.
                try {
                    absolutePath =
                            Component.getConfigMapper().getConfigResource().getFile().getParent() +
                                    File.separator;

                } catch (IOException e) {

                    UABLogger.getLogger("UABLogger").log(Level.SEVERE,
                            "Error trying to get the path of the UnicosApplication.xml file",UserReportGenerator.type.DATA);
                }

                //If basePath contains a value, add it to the selected path. This is needed in case this component describes a file
                //parent path and there is already another component defining a child path. This way the user doesn't need to copy
                //the common path.

				if (this.basePath!=null && appendBasePath)
				   absolutePath = absolutePath+ basePath + File.separator;
            }

        } else {
            absolutePath = this.nodeValue + File.separator;
        }

        return absolutePath;
    }

    /*
     * (non-Javadoc)
     *
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */

    public void actionPerformed(ActionEvent e) {

        String actionCommand = e.getActionCommand();

        if (actionCommand.equals("Browse")) {
            this.browse();
        } else if (actionCommand.equals("Clear")) {
            this.clear();
        } else if (actionCommand.equals("OpenFolder")) {
            this.open();
        }

    }

    protected void browse() {

        // This local shadows the basePath field; the field is still reached through this.basePath
        // below.
        String basePath = this.getRootAbsolutePath(true);

        URI basePathURI = new File(basePath).toURI();

        // The dialog opens in the root folder, with the base path appended when one is set.
        this.jFileChooser = new JFileChooser(basePath);

        if (this.selectFolders) {
            this.jFileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        }

        int returnVal = this.jFileChooser.showDialog(null, this.title);

        if (returnVal == JFileChooser.APPROVE_OPTION) {

            if (this.selectAbsolutePath) {
                this.nodeValue = this.jFileChooser.getSelectedFile().getAbsolutePath();
                this.setValue(nodeValue);
            } else {

                String selectedFilePath =
                        this.jFileChooser.getSelectedFile().getAbsolutePath();

                URI selectedFileURI = new File(selectedFilePath).toURI();

                // The selection is accepted only when its URI contains the root URI, meaning it
                // lies inside the root folder.
                if (selectedFileURI.toString().contains(basePathURI.toString())) {

                    if (this.basePath == null) {

                        //here the uri might be relativized to the root or base without difficulty.
	                    this.nodeValue = basePathURI.relativize(selectedFileURI).getPath();
                    } else {

	                    //if there is a basePath here must be considered. First look for the begining of the basePath in the root path . If found, substract it to the selected path. Then relativize the result like before.

                        basePath=basePath.substring(0, basePath.indexOf(this.basePath));

	                    basePathURI = new File(basePath).toURI();

                        this.nodeValue = basePathURI.relativize(selectedFileURI).getPath();
                    }

                } else {
                    // An outside selection clears both the stored value and the field, and an
                    // error dialog names the expected parent.
                    selectedFilePath = "";
	                this.nodeValue = "";
                    String message = "";

                    if (selectFolders) {
                        message = "The selected folder must be a child of: \n'" + basePath + "'";
                    } else {
                        message = "The selected file must be a child of: \n'" + basePath + "'";
                    }

                    JOptionPane.showMessageDialog(
                            null,
                            message,
                            "Error",
                            JOptionPane.ERROR_MESSAGE);
                }
                this.setValue(selectedFilePath);
            }

        }

    }

    protected void clear() {

        // Does nothing before the Swing component is attached.
        if (this.swingComponent != null) {
            this.nodeValue = "";
            this.setValue("");
        }
    }

    protected void open() {

        try {

            Desktop desktop = Desktop.getDesktop();
            // Opens whatever path is currently typed in the field, which may differ from
            // nodeValue.
            String fileName = ((JTextField)this.swingComponent).getText();
            File file = new File(fileName);

            if (!file.exists()) {

                String message = "The selected file/directory doesn't exist.";

                JOptionPane.showMessageDialog(
                        this.wizardFrame,
                        message,
                        "Error",
                        JOptionPane.ERROR_MESSAGE);

                return;
            }

            if (file.isDirectory()) {
                desktop.open(file);
            } else {
                desktop.open(file);
            }

        } catch (Exception e) {

            e.printStackTrace();
            JOptionPane.showMessageDialog(
                    this.wizardFrame,
                    "Exception opening the selected file or folder",
                    "Error",
                    JOptionPane.ERROR_MESSAGE);
        }
    }

    public void setSwingComponent(JComponent component) {
        this.swingComponent = component;

        // Restores the value last saved under this component's label and validates it right away.
        if (this.rememberLastPath) {
            String lastPath = pref.get(this.label, "");
            this.loadData(lastPath);
            this.validateData();
        }

    }

    /**
     * Assumes the Swing component is a JTextField that is already set. With rememberLastPath,
     * every change is saved to preferences as the stored value; in absolute mode the value shown
     * is mirrored into nodeValue, while a relative nodeValue is kept as it is.
     */
    public void setValue(Object value) {

        ((JTextField) this.swingComponent).setText(value.toString());

        if (this.rememberLastPath) {

            if (this.selectAbsolutePath) {
                this.nodeValue = value.toString();
            }
            pref.put(this.label, this.nodeValue == null ? "" : this.nodeValue);
        }

    }

    @Override
    public void addDocumentListener(DocumentListener listener) {

        if (this.swingComponent != null) {

            ((JTextField) this.swingComponent).getDocument().addDocumentListener(listener);

            // Setting the same text again fires events on the newly added listener, so the
            // restored value gets validated.
            if (this.rememberLastPath) {
                String text = ((JTextField) this.swingComponent).getText();
                ((JTextField) this.swingComponent).setText(text);
            }
        }
    }

    @Override
    public void removeDocumentListener(DocumentListener listener) {

        if (this.swingComponent != null) {
            ((JTextField) this.swingComponent).getDocument().removeDocumentListener(listener);
        }

    }

    /*
     * (non-Javadoc)
     *
     * @see javax.swing.event.DocumentListener#changedUpdate(javax.swing.event.DocumentEvent)
     */
    @Override
    public void changedUpdate(DocumentEvent e) {
        this.validateData();
    }

    /*
     * (non-Javadoc)
     *
     * @see javax.swing.event.DocumentListener#insertUpdate(javax.swing.event.DocumentEvent)
     */
    @Override
    public void insertUpdate(DocumentEvent e) {
        this.validateData();
    }

    /*
     * (non-Javadoc)
     *
     * @see javax.swing.event.DocumentListener#removeUpdate(javax.swing.event.DocumentEvent)
     */
    @Override
    public void removeUpdate(DocumentEvent e) {
        this.validateData();
    }

    /**
     * @return the rememberLastPath
     */
    public boolean getRememberLastPath() {
        return this.rememberLastPath;
    }

    /**
     * @param rememberLastPath the rememberLastPath to set
     */
    public void setRememberLastPath(boolean rememberLastPath) {
        this.rememberLastPath = rememberLastPath;
    }

    /**
     * @return the commandKey
     */
    public String getCommandKey() {
        return this.commandKey;
    }

    /**
     * @param commandKey the commandKey to set
     */
    public void setCommandKey(String commandKey) {
        this.commandKey = commandKey;
    }
    public String getBrowseTooltipText() {
        return browseTooltipText;
    }

    public void setBrowseTooltipText(String browseTooltipText) {
        this.browseTooltipText = browseTooltipText;
    }

    public int getBrowseMnemonic() {
        return browseMnemonic;
    }

    public void setBrowseMnemonic(int browseKeyEvent) {
        this.browseMnemonic = browseKeyEvent;
    }

    public boolean getShowOpenButton() {
        return showOpenButton;
    }

    public void setShowOpenButton(boolean showOpenFolderButton) {
        this.showOpenButton = showOpenFolderButton;
    }
}
