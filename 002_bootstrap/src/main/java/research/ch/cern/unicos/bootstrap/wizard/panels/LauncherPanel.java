/*
 * Shows the installed components as buttons in a scrollable row, with a check-updates box beneath.
 * setUabComponents rebuilds all the buttons on each call. It gives a button only to a component
 * that is installed and has an action in ComponentActionMap under its group, artifact and version
 * key. Listeners are attached only while buttons are made, so addLauncherButtonListeners must come
 * before setUabComponents. A BootstrapButton carries its artifact, so a listener can read the id,
 * version and launcher panel key, the key LauncherPanelMap stores panels under.
 */
package research.ch.cern.unicos.bootstrap.wizard.panels;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

import research.ch.cern.unicos.bootstrap.utilities.ArtifactExt;
import research.ch.cern.unicos.bootstrap.utilities.ComponentActionMap;
import research.ch.cern.unicos.wizard.components.WizardPanel;

/**
 * The installed components, each a button that launches it, and the box that turns the check for
 * updates on or off.
 */
public class LauncherPanel extends WizardPanel {

    private static final long serialVersionUID = 1862469497316958217L;

    /**
     * Left-aligned, wrapping with 10-pixel gaps; the panel sits in a scroll pane, so many
     * components stay reachable.
     */
    private final JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 10));
    private final JCheckBox checkUpdatesCheckBox = new JCheckBox("Check for updates");
    /**
     * Starts empty, so setUabComponents works before any listeners are given.
     */
    private List<ActionListener> launcherButtonListeners = new ArrayList<ActionListener>();

    /**
     * The button of an installed component.
     */
    public static class BootstrapButton extends JButton {

        private static final long serialVersionUID = -7286744584768734463L;

        /**
         * The component the button stands for; its getters read from here.
         */
        private final ArtifactExt artifact;

        public BootstrapButton(final Action action, final ArtifactExt artifact) {
            super(action);
            this.artifact = artifact;
            setVerticalTextPosition(SwingConstants.BOTTOM);
            setHorizontalTextPosition(SwingConstants.CENTER);
        }

        public String getArtifactId() {
            return artifact.getArtifactId();
        }

        public String getVersion() {
            return artifact.getVersion();
        }

        /**
         * Whether the component brought a launcher panel to enter its arguments.
         */
        public boolean hasLauncherPanel() {
            // Only tests that a path is set, not that the file exists, so LauncherPanelMap may
            // still return null for the key below.
            return artifact.getLauncherPanel() != null;
        }

        /**
         * The key of the component's launcher panel.
         */
        public String getLauncherPanelKey() {
            // Same key as used for the action lookup and in LauncherPanelMap.
            return ComponentActionMap.getKey(artifact.getGroupId(), artifact.getArtifactId(), artifact.getVersion());
        }
    }

    public LauncherPanel() {
        setPreferredSize(new java.awt.Dimension(490, 325));
        setLayout(new BorderLayout());
        setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        add(new JScrollPane(buttonPanel), BorderLayout.CENTER);
        // The box sits below the scrolled buttons.
        add(checkUpdatesCheckBox, BorderLayout.SOUTH);
    }

    public void addCheckUpdateListener(final ActionListener listener) {
        checkUpdatesCheckBox.addActionListener(listener);
    }

    public void setCheckUpdates(final boolean checkUpdates) {
        checkUpdatesCheckBox.setSelected(checkUpdates);
    }

    public boolean isCheckUpdatesSelected() {
        return checkUpdatesCheckBox.isSelected();
    }

    /**
     * Sets the listeners of the buttons that setUabComponents makes.
     */
    public void addLauncherButtonListeners(final List<ActionListener> listeners) {
        // Stores the given list itself and replaces the previous one; buttons made afterwards see
        // any later additions to that list.
        launcherButtonListeners = listeners;
    }

    /**
     * Makes a button for each installed component, from the component's launch action.
     */
    public void setUabComponents(final List<ArtifactExt> components) {
        // Clears the old buttons so that repeated calls don't duplicate them.
        buttonPanel.removeAll();
        for (ArtifactExt artifact : components) {
            final Action action = ComponentActionMap.getInstance().get(ComponentActionMap.getKey(artifact.getGroupId(), artifact.getArtifactId(), artifact.getVersion()));
            // A component that is not installed, or has no action, gets no button.
            if (artifact.isInstalled() && action != null) {
                final BootstrapButton button = new BootstrapButton(action, artifact);
                for (ActionListener listener : launcherButtonListeners) {
                    // These listeners run alongside the button's own action.
                    button.addActionListener(listener);
                }
                buttonPanel.add(button);
            }
        }
        // The children changed, possibly while shown, so layout and painting must be redone for
        // the new buttons to appear.
        buttonPanel.revalidate();
        buttonPanel.repaint();
    }
}
