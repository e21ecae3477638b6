package research.ch.cern.unicos.wizard.components;

import research.ch.cern.unicos.wizard.utilities.IRendererVisitor;

/**
 * A labelled list of items of a panel.
 */
public class ItemList extends Component {

    /**
     * The visitor's render overload for ItemList builds this component.
     */
    @Override
    public void accept(final IRendererVisitor visitor) {
        visitor.render(this);
    }
}
