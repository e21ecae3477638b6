/*
 * Holds the wizard's state in plain fields, with two separate event channels. Button changes are
 * announced to listeners added with addPropertyChangeListener, and progress changes to those added
 * with addProgressPropertyChangeListener, so each kind of listener hears only its own kind. Panels
 * are registered under an id, and the current panel can only be switched to a registered one. The
 * mode, repository, component and update fields are plain values whose setters fire no event.
 */
package research.ch.cern.unicos.bootstrap.wizard;

import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Action;

import research.ch.cern.unicos.bootstrap.utilities.ArtifactExt;
import research.ch.cern.unicos.wizard.IWizardModel;
import research.ch.cern.unicos.wizard.descriptors.IPanelDescriptor;

/**
 * The state of the bootstrap wizard: its panels and buttons, the mode it runs in, what it knows of
 * the repository manager and the components, the progress of an installation and the arguments
 * entered for a component.
 */
public class BootstrapWizardModel implements IWizardModel {

    /**
     * The modes of the bootstrap.
     */
    public enum BootstrapWizardMode {
        /** Installs components; nothing is installed yet. */
        Installer,
        /** Launches the installed components. */
        Launcher,
        /** Installs a newer bootstrap. */
        BootstrapUpdater
    }

    /**
     * Button channel, the one IWizardModel's addPropertyChangeListener feeds.
     */
    private final PropertyChangeSupport buttonSupport = new PropertyChangeSupport(this);
    /**
     * Progress channel, kept apart so progress updates don't reach the button listeners.
     */
    private final PropertyChangeSupport progressSupport = new PropertyChangeSupport(this);

    /**
     * Registering an id again replaces its descriptor.
     */
    private final Map<Object, IPanelDescriptor> panels = new HashMap<Object, IPanelDescriptor>();
    private IPanelDescriptor currentPanel = null;
    /**
     * Remembers the last value of each button property, so each change can be announced with its
     * old value.
     */
    private final Map<String, Object> buttonStates = new HashMap<String, Object>();

    /**
     * A new model starts in Installer mode until a caller switches it.
     */
    private BootstrapWizardMode bootstrapMode = BootstrapWizardMode.Installer;
    private String repositoryManagerLocation = null;
    private boolean repositoryAvailable = false;
    private List<ArtifactExt> uabComponents = new ArrayList<ArtifactExt>();
    private boolean componentUpdatesAvailable = false;
    private boolean resourceUpdatesAvailable = false;
    private boolean bootstrapUpdateAvailable = false;
    private ArtifactExt bootstrapUpdate = null;
    /**
     * Update checks are on until turned off.
     */
    private boolean checkUpdates = true;
    private String progressText = "";
    private int progressValue = 0;
    private final List<ActionListener> launcherButtonListeners = new ArrayList<ActionListener>();
    /**
     * A LinkedHashMap keeps the arguments in the order their keys first appeared.
     */
    private final Map<String, String> commands = new LinkedHashMap<String, String>();

    @Override
    public void registerPanel(final Object id, final IPanelDescriptor descriptor) {
        panels.put(id, descriptor);
    }

    @Override
    public IPanelDescriptor getPanelDescriptor(final Object id) {
        return panels.get(id);
    }

    @Override
    public boolean setCurrentPanel(final Object id) {
        // An unknown id returns false and leaves the current panel as it was.
        final IPanelDescriptor next = panels.get(id);
        if (next == null) {
            return false;
        }
        currentPanel = next;
        return true;
    }

    @Override
    public IPanelDescriptor getCurrentPanelDescriptor() {
        return currentPanel;
    }

    @Override
    public void addPropertyChangeListener(final PropertyChangeListener listener) {
        buttonSupport.addPropertyChangeListener(listener);
    }

    /**
     * PropertyChangeSupport fires nothing when the old and new values are equal and non-null, so
     * setting the same text twice notifies once.
     */
    private void setButtonState(final String property, final Object value) {
        final Object old = buttonStates.put(property, value);
        buttonSupport.firePropertyChange(property, old, value);
    }

    public void setBackButtonAction(final Action action) {
        // The property name joins the button and property constants that IWizardModel brings.
        setButtonState(BACK_BUTTON + ACTION, action);
    }

    public void setBackButtonText(final String text) {
        setButtonState(BACK_BUTTON + TEXT, text);
    }

    public void setBackButtonEnabled(final Boolean enabled) {
        setButtonState(BACK_BUTTON + ENABLED, enabled);
    }

    public void setNextFinishButtonAction(final Action action) {
        setButtonState(NEXT_FINISH_BUTTON + ACTION, action);
    }

    public void setNextFinishButtonText(final String text) {
        setButtonState(NEXT_FINISH_BUTTON + TEXT, text);
    }

    public void setNextFinishButtonEnabled(final Boolean enabled) {
        setButtonState(NEXT_FINISH_BUTTON + ENABLED, enabled);
    }

    public void setCancelButtonAction(final Action action) {
        setButtonState(CANCEL_BUTTON + ACTION, action);
    }

    public void setCancelButtonText(final String text) {
        setButtonState(CANCEL_BUTTON + TEXT, text);
    }

    public BootstrapWizardMode getBootstrapMode() {
        return bootstrapMode;
    }

    public void setBootstrapMode(final BootstrapWizardMode mode) {
        bootstrapMode = mode;
    }

    public String getRepositoryManagerLocation() {
        return repositoryManagerLocation;
    }

    public void setRepositoryManagerLocation(final String location) {
        repositoryManagerLocation = location;
    }

    public boolean getRepositoryAvailable() {
        return repositoryAvailable;
    }

    public void setRepositoryAvailable(final boolean available) {
        repositoryAvailable = available;
    }

    /**
     * Returns the stored list itself, so a caller's changes show here.
     */
    public List<ArtifactExt> getUabComponents() {
        return uabComponents;
    }

    /**
     * Keeps the caller's list rather than a copy.
     */
    public void setUabComponents(final List<ArtifactExt> components) {
        uabComponents = components;
    }

    public boolean areComponentUpdatesAvailable() {
        return componentUpdatesAvailable;
    }

    public void setComponentUpdatesAvailable(final boolean available) {
        componentUpdatesAvailable = available;
    }

    public boolean areResourceUpdatesAvailable() {
        return resourceUpdatesAvailable;
    }

    public void setResourceUpdatesAvailable(final boolean available) {
        resourceUpdatesAvailable = available;
    }

    public boolean areBootstrapUpdatesAvailable() {
        return bootstrapUpdateAvailable;
    }

    public void setBootstrapUpdateAvailable(final boolean available) {
        bootstrapUpdateAvailable = available;
    }

    /**
     * The newest bootstrap on the server, when it is newer than this one.
     */
    public ArtifactExt getBootstrapUpdate() {
        return bootstrapUpdate;
    }

    public void setBootstrapUpdate(final ArtifactExt artifact) {
        bootstrapUpdate = artifact;
    }

    public boolean getCheckUpdates() {
        return checkUpdates;
    }

    public void setCheckUpdates(final boolean check) {
        checkUpdates = check;
    }

    /**
     * Equal old and new text fire no event.
     */
    public void setProgressText(final String text) {
        final String old = progressText;
        progressText = text;
        progressSupport.firePropertyChange("progressText", old, text);
    }

    /**
     * The ints are boxed for the event, so setting the same value twice fires once.
     */
    public void setProgressValue(final int value) {
        final int old = progressValue;
        progressValue = value;
        progressSupport.firePropertyChange("progressValue", old, value);
    }

    public void addProgressPropertyChangeListener(final PropertyChangeListener listener) {
        progressSupport.addPropertyChangeListener(listener);
    }

    public void removeProgressPropertyChangeListener(final PropertyChangeListener listener) {
        progressSupport.removePropertyChangeListener(listener);
    }

    public void addLauncherButtonListener(final ActionListener listener) {
        launcherButtonListeners.add(listener);
    }

    /**
     * Returns the live list; a holder of this list also sees listeners added to it afterwards.
     */
    public List<ActionListener> getLauncherButtonListeners() {
        return launcherButtonListeners;
    }

    /**
     * Records an argument of the component to launch.
     */
    public void setCommand(final String key, final String value) {
        // Setting a key again replaces its value but keeps its place: a=1, b=2, then a=3 gives
        // a=3, b=2 in that order.
        commands.put(key, value);
    }

    /**
     * The arguments of the component to launch, in the order they were first entered.
     */
    public Map<String, String> getCommands() {
        // The live map; nothing here clears it.
        return commands;
    }
}
