package research.ch.cern.unicos.bootstrap.wizard;

import java.awt.event.KeyEvent;

import research.ch.cern.unicos.wizard.AWizardGUI;
import research.ch.cern.unicos.wizard.actions.KeyboardAction;
import research.ch.cern.unicos.wizard.actions.WizardActionMap;

/**
 * The bootstrap's action map: the wizard's back, next and exit actions, and the install, update
 * and run actions that the panels put on the Next/Finish button. They send the Next command, which
 * the controller handles for the current panel.
 */
public class BootstrapActionMap extends WizardActionMap {

    private static final long serialVersionUID = 5094113473617385441L;

    /** Install action key. */
    public static final String INSTALL_ACTION_ID = "installAction";

    /** Update action key. */
    public static final String UPDATE_ACTION_ID = "updateAction";

    /** Run action key. */
    public static final String RUN_ACTION_ID = "runAction";

    /**
     * Protected, so instances come from getInstance or from subclasses.
     */
    protected BootstrapActionMap() {
        super();
        // All three send the same command as Next. The controller decides what happens for the
        // current panel, and the key code is the mnemonic.
        put(INSTALL_ACTION_ID, new KeyboardAction("Install", AWizardGUI.NEXT_ICON, "NextButtonActionCommand", "Alt-I",
                                                  Integer.valueOf(KeyEvent.VK_I)));
        put(UPDATE_ACTION_ID, new KeyboardAction("Update", AWizardGUI.NEXT_ICON, "NextButtonActionCommand", "Alt-U",
                                                 Integer.valueOf(KeyEvent.VK_U)));
        put(RUN_ACTION_ID, new KeyboardAction("Run", AWizardGUI.NEXT_ICON, "NextButtonActionCommand", "Alt-R",
                                              Integer.valueOf(KeyEvent.VK_R)));
    }

    /**
     * Returns the ActionMap class instance using the Singleton pattern; it is also the instance of
     * WizardActionMap from then on.
     * @return The BootstrapActionMap instance.
     */
    public static BootstrapActionMap getInstance() {
        // myself is the inherited WizardActionMap instance. A plain WizardActionMap already there
        // is replaced, and actions put on it are not carried over to the new map.
        if (!(myself instanceof BootstrapActionMap)) {
            myself = new BootstrapActionMap();
        }
        return (BootstrapActionMap) myself;
    }
}
