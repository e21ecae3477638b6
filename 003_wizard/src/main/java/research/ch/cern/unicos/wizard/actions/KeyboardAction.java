package research.ch.cern.unicos.wizard.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;

/**
 * The Keyboard action that will trigger the keyboard events.
 */
public class KeyboardAction extends AbstractAction {

    /**
     * Generated serialVersionUID
     */
    private static final long serialVersionUID = -3496923899068067563L;

    /**
     * KeyboardAction constructor.
     * @param actionName UI name of the action.
     * @param actionCommand The Keyboard Action command.
     * @param description The Keyboard Action description.
     */
    public KeyboardAction(final String actionName, final String actionCommand, final String description) {
        // The name becomes Action.NAME, which buttons built from this action show as their text.
        super(actionName);
        // Buttons built from this action pass this string as the ActionEvent command, so listeners
        // can tell the actions apart by it.
        putValue(Action.ACTION_COMMAND_KEY, actionCommand);
        putValue(Action.SHORT_DESCRIPTION, description);

    }

    /**
     * KeyboardAction constructor.
     * @param actionName UI name of the action.
     * @param actionCommand The Keyboard Action command.
     * @param description The Keyboard Action description.
     * @param mnemonicKey Keyboard Action mnemonic key.
     */
    public KeyboardAction(final String actionName, final String actionCommand, final String description, final Integer mnemonicKey) {
        super(actionName);
        putValue(Action.ACTION_COMMAND_KEY, actionCommand);
        putValue(Action.SHORT_DESCRIPTION, description);
        // Swing expects MNEMONIC_KEY to hold an Integer key code such as KeyEvent.VK_LEFT.
        putValue(Action.MNEMONIC_KEY, mnemonicKey);

    }

    /**
     * KeyboardAction constructor.
     * @param actionName UI name of the action.
     * @param icon The Keyboard Action icon.
     * @param actionCommand Keyboard Action command.
     * @param description The Keyboard Action description.
     * @param mnemonicKey Keyboard Action mnemonic key.
     */
    public KeyboardAction(
                          final String actionName,
                          final Icon icon,
                          final String actionCommand,
                          final String description,
                          final Integer mnemonicKey) {
        // This form also stores the icon under Action.SMALL_ICON, so buttons built from it show
        // the icon.
        super(actionName, icon);
        putValue(Action.ACTION_COMMAND_KEY, actionCommand);
        putValue(Action.SHORT_DESCRIPTION, description);
        putValue(Action.MNEMONIC_KEY, mnemonicKey);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void actionPerformed(final ActionEvent e) {
    }
}
