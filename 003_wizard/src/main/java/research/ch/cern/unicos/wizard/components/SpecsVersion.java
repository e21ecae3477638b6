package research.ch.cern.unicos.wizard.components;

import java.awt.event.ActionEvent;

import research.ch.cern.unicos.wizard.utilities.IRendererVisitor;

/**
 * The version of the spec changes: a text field bound to the configuration, whose Refresh button
 * reads the value again.
 */
public class SpecsVersion extends TextField {

    @Override
    public void accept(final IRendererVisitor visitor) {
        visitor.render(this);
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        // Refresh rereads the value from the configuration; other commands go to TextField.
        if ("Refresh".equals(e.getActionCommand())) {
            loadData();
        } else {
            super.actionPerformed(e);
        }
    }
}
