package research.ch.cern.unicos.wizard.actions;

import java.awt.event.KeyEvent;

import javax.swing.ActionMap;

import research.ch.cern.unicos.wizard.AWizardGUI;

/**
 * This is the Wizard's action map.<br>
 * A wizard has the default back, next and exit actions.
 */
public class WizardActionMap extends ActionMap {

    /**
     * Generated seriall version UID
     */
    private static final long serialVersionUID = -7040343861781120944L;

    /**
     * Back action key.
     */
    public static final String BACK_ACTION_ID = "backAction";

    /**
     * Next action key.
     */
    public static final String NEXT_ACTION_ID = "nextAction";

    /**
     * Exit action key.
     */
    public static final String EXIT_ACTION_ID = "exitAction";

    /**
     * Class instance.
     */
    protected static WizardActionMap myself = null;

    /**
     * WizardActionMap default constructor.
     */
    protected WizardActionMap() {
        // Each action is stored under its *_ACTION_ID key; callers fetch it with
        // get(BACK_ACTION_ID) and the like. The description string becomes the tooltip, and the
        // Integer becomes the mnemonic key code.
        put(
            BACK_ACTION_ID,
            new KeyboardAction("Back",
                               AWizardGUI.BACK_ICON,
                               "BackButtonActionCommand",
                               "Alt-Left arrow",
                               Integer.valueOf(KeyEvent.VK_LEFT)));
        put(
            NEXT_ACTION_ID,
            new KeyboardAction("Next",
                               AWizardGUI.NEXT_ICON,
                               "NextButtonActionCommand",
                               "Alt-Right arrow",
                               Integer.valueOf(KeyEvent.VK_RIGHT)));
        // The exit action uses VK_F4 as its mnemonic, matching the "Alt-F4" description.
        put(
            EXIT_ACTION_ID,
            new KeyboardAction("Exit",
                               AWizardGUI.EXIT_ICON,
                               "ExitButtonActionCommand",
                               "Alt-F4",
                               Integer.valueOf(KeyEvent.VK_F4)));
    }

    /**
     * Returns the ActionMap class instance using the Singleton pattern.
     * @return The WizardActionMap instance.
     */
    public static WizardActionMap getInstance() {
        // The map is built on the first call. Every later call returns that same map, so its
        // actions are shared by all callers.
        if (myself == null) {
            myself = new WizardActionMap();
        }
        return myself;
    }

}
