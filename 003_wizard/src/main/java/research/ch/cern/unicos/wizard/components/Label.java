package research.ch.cern.unicos.wizard.components;

import research.ch.cern.unicos.wizard.utilities.IRendererVisitor;

/**
 * A text label of a panel.
 */
public class Label extends Component {

    /**
     * The visitor's render overload for Label builds this component.
     */
    @Override
    public void accept(final IRendererVisitor visitor) {
        visitor.render(this);
    }
}
