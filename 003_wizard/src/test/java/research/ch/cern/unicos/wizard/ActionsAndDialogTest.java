/*
 * Exercises the wizard GUI's Next button and the upgrade dialog using plain Swing objects and no
 * wizard configuration. The first test drives an AWizardGUI only through property-change events
 * fired on a hand-made model, and records which controller hooks its buttons reach. The second
 * steps an UpgradeDialog and inspects its step label and Accept button. Both tests locate widgets
 * with find, a depth-first search by class and text prefix.
 */
package research.ch.cern.unicos.wizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;

import org.junit.Test;

import research.ch.cern.unicos.wizard.actions.WizardActionMap;
import research.ch.cern.unicos.wizard.descriptors.IPanelDescriptor;
import research.ch.cern.unicos.wizard.dialogs.UpgradeDialog;

/**
 * The wizard's keyboard actions and the upgrade dialog.
 */
public class ActionsAndDialogTest {

    @Test
    public void theNextActionReachesTheControllerOnlyWhileNextIsEnabled() {
        // The GUI subscribes through the model's addPropertyChangeListener below, so firing on
        // this support is the only way the test pushes button state into the GUI.
        final PropertyChangeSupport changes = new PropertyChangeSupport(this);
        // Every lookup returns null or false; only listener registration matters to this test.
        IWizardModel model = new IWizardModel() {
            public void registerPanel(Object id, IPanelDescriptor descriptor) {
            }

            public IPanelDescriptor getPanelDescriptor(Object id) {
                return null;
            }

            public boolean setCurrentPanel(Object id) {
                return false;
            }

            public IPanelDescriptor getCurrentPanelDescriptor() {
                return null;
            }

            public void addPropertyChangeListener(PropertyChangeListener listener) {
                changes.addPropertyChangeListener(listener);
            }
        };
        final List<String> pressed = new ArrayList<String>();
        // Each hook records its button's name, so the list shows exactly which presses got
        // through.
        AWizardController controller = new AWizardController() {
            protected void backButtonPressed() {
                pressed.add("Back");
            }

            protected void nextButtonPressed() {
                pressed.add("Next");
            }

            protected void exitButtonPressed() {
                pressed.add("Exit");
            }

            public void resetButtonsToPanelRules() {
            }
        };
        // An empty anonymous subclass is enough to build the frame and its buttons.
        AWizardGUI gui = new AWizardGUI(model, controller) {
        };
        // The button is disabled before the action is installed, so the first click below must be
        // swallowed.
        changes.firePropertyChange(IWizardModel.NEXT_FINISH_BUTTON + IWizardModel.ENABLED, null, false);
        changes.firePropertyChange(IWizardModel.NEXT_FINISH_BUTTON + IWizardModel.ACTION, null,
            WizardActionMap.getInstance().get(WizardActionMap.NEXT_ACTION_ID));
        // Found by text prefix, so the button label only has to start with "Next".
        JButton next = find(gui.getFrame().getContentPane(), JButton.class, "Next");
        next.doClick();
        // doClick on a disabled button fires no action, so no hook ran.
        assertTrue(pressed.isEmpty());

        changes.firePropertyChange(IWizardModel.NEXT_FINISH_BUTTON + IWizardModel.ENABLED, null, true);
        next.doClick();
        // After enabling, one click yields exactly one "Next" and nothing from Back or Exit.
        assertEquals(Arrays.asList("Next"), pressed);
        gui.getFrame().dispose();
    }

    /**
     * Searches children in order, returning the first match before looking deeper. Its text is
     * read as a JLabel or else as a JButton, so only those two types can be searched for; any
     * other type fails the cast. It returns null when nothing matches.
     */
    private static <T> T find(Container container, Class<T> type, String textStart) {
        for (java.awt.Component child : container.getComponents()) {
            if (type.isInstance(child)) {
                String text = child instanceof JLabel ? ((JLabel) child).getText() : ((JButton) child).getText();
                if (text != null && text.startsWith(textStart)) {
                    return type.cast(child);
                }
            }
            // A matched-type widget is itself a Container, so the search also descends into
            // buttons and labels.
            if (child instanceof Container) {
                T found = find((Container) child, type, textStart);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void upgradeDialogCountsStepsAndShowsErrors() {
        JFrame frame = new JFrame();
        // A dialog for 3 steps, which starts on step 1.
        UpgradeDialog dialog = new UpgradeDialog(frame, 3);
        dialog.setVisible(false);
        JLabel step = find(dialog.getContentPane(), JLabel.class, "Step");
        assertEquals("Step 1 of 3:", step.getText());
        // Each nextStep advances the counter by one, so two calls move it from 1 to 3.
        dialog.nextStep("Upgrading the registry ...");
        dialog.nextStep("Upgrading the panels ...");
        assertEquals("Step 3 of 3:", step.getText());
        // A fourth step past the total wraps the counter back to 1.
        dialog.nextStep("Again");
        assertEquals("Step 1 of 3:", step.getText());

        JButton accept = find(dialog.getContentPane(), JButton.class, "Accept");
        assertFalse(accept.isEnabled());
        // Reporting an error enables Accept and hides the step label.
        dialog.showUpgradeError();
        assertTrue(accept.isEnabled());
        assertFalse(step.isVisible());
        frame.dispose();
    }
}
