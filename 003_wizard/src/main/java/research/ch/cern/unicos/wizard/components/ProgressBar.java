package research.ch.cern.unicos.wizard.components;

import research.ch.cern.unicos.wizard.utilities.IRendererVisitor;

/**
 * A progress bar of a panel.
 */
public class ProgressBar extends Component {

    /**
     * The visitor's render overload for ProgressBar builds this component.
     */
    @Override
    public void accept(final IRendererVisitor visitor) {
        visitor.render(this);
    }
}
