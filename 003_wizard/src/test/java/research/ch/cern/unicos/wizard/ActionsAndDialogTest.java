package research.ch.cern.unicos.wizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;

import org.junit.Test;

import research.ch.cern.unicos.wizard.actions.WizardActionMap;
import research.ch.cern.unicos.wizard.dialogs.UpgradeDialog;

/**
 * W5: the wizard's keyboard actions; W6: the upgrade dialog.
 */
public class ActionsAndDialogTest {

    @Test
    public void actionMapHoldsBackNextAndExit() {
        WizardActionMap map = WizardActionMap.getInstance();
        Object[][] expected = {
            { WizardActionMap.BACK_ACTION_ID, "BackButtonActionCommand", KeyEvent.VK_LEFT, AWizardGUI.BACK_ICON },
            { WizardActionMap.NEXT_ACTION_ID, "NextButtonActionCommand", KeyEvent.VK_RIGHT, AWizardGUI.NEXT_ICON },
            { WizardActionMap.EXIT_ACTION_ID, "ExitButtonActionCommand", KeyEvent.VK_F4, AWizardGUI.EXIT_ICON } };
        for (Object[] row : expected) {
            Action action = map.get(row[0]);
            assertEquals(row[1], action.getValue(Action.ACTION_COMMAND_KEY));
            assertEquals(row[2], action.getValue(Action.MNEMONIC_KEY));
            assertNotNull(row[3]);
            assertEquals(row[3], action.getValue(Action.SMALL_ICON));
        }
    }

    private static <T> T find(Container container, Class<T> type, String textStart) {
        for (java.awt.Component child : container.getComponents()) {
            if (type.isInstance(child)) {
                String text = child instanceof JLabel ? ((JLabel) child).getText() : ((JButton) child).getText();
                if (text != null && text.startsWith(textStart)) {
                    return type.cast(child);
                }
            }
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
        UpgradeDialog dialog = new UpgradeDialog(frame, 3);
        dialog.setVisible(false);
        JLabel step = find(dialog.getContentPane(), JLabel.class, "Step");
        assertEquals("Step 1 of 3:", step.getText());
        dialog.nextStep("Upgrading the registry ...");
        dialog.nextStep("Upgrading the panels ...");
        assertEquals("Step 3 of 3:", step.getText());
        dialog.nextStep("Again");
        assertEquals("Step 1 of 3:", step.getText());

        JButton accept = find(dialog.getContentPane(), JButton.class, "Accept");
        assertFalse(accept.isEnabled());
        dialog.showUpgradeError();
        assertTrue(accept.isEnabled());
        assertFalse(step.isVisible());
        frame.dispose();
    }
}
