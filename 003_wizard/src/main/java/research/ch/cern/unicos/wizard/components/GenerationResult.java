package research.ch.cern.unicos.wizard.components;

import research.ch.cern.unicos.wizard.utilities.IRendererVisitor;

/**
 * A label of a panel that shows the result of a generation.
 */
public class GenerationResult extends Component {

    /**
     * The visitor's render overload for GenerationResult builds this component.
     */
    @Override
    public void accept(final IRendererVisitor visitor) {
        visitor.render(this);
    }
}
