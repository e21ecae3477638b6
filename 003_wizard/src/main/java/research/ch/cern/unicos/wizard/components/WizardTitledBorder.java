package research.ch.cern.unicos.wizard.components;

import javax.swing.JComponent;
import javax.swing.border.TitledBorder;

/**
 * The titled border of a group; the group's help text is shown as the tooltip of the bordered
 * panel.
 */
public class WizardTitledBorder extends TitledBorder {

    private static final long serialVersionUID = 2290233658183713208L;

    public WizardTitledBorder(final String title, final String helpText, final JComponent owner) {
        super(title);
        // A null or empty help text leaves the owner's tooltip as it was.
        if (helpText != null && helpText.length() > 0) {
            owner.setToolTipText(helpText);
        }
    }
}
