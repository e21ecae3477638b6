/*
 * Declares one render overload per component class, so a component handing itself to the visitor
 * reaches the overload for its own class at compile time, with no instanceof chain. The leaf
 * overloads return nothing and build only that component's widget. The Group and PanelDescriptor
 * overloads return the container they built and may throw, so callers rendering a whole panel must
 * handle Exception.
 */
package research.ch.cern.unicos.wizard.utilities;

import research.ch.cern.unicos.wizard.components.CheckBox;
import research.ch.cern.unicos.wizard.components.CheckBoxList;
import research.ch.cern.unicos.wizard.components.EditSpecsButton;
import research.ch.cern.unicos.wizard.components.FileChooser;
import research.ch.cern.unicos.wizard.components.GenerationResult;
import research.ch.cern.unicos.wizard.components.Group;
import research.ch.cern.unicos.wizard.components.IncompatibleSpecsIcon;
import research.ch.cern.unicos.wizard.components.ItemList;
import research.ch.cern.unicos.wizard.components.Label;
import research.ch.cern.unicos.wizard.components.LogicFileFilter;
import research.ch.cern.unicos.wizard.components.LogicFileTable;
import research.ch.cern.unicos.wizard.components.MasterObjectTable;
import research.ch.cern.unicos.wizard.components.PanelDescriptor;
import research.ch.cern.unicos.wizard.components.ProgressBar;
import research.ch.cern.unicos.wizard.components.RadioButton;
import research.ch.cern.unicos.wizard.components.ResourcesComboBox;
import research.ch.cern.unicos.wizard.components.Select;
import research.ch.cern.unicos.wizard.components.SpecsVersion;
import research.ch.cern.unicos.wizard.components.TextField;
import research.ch.cern.unicos.wizard.components.TypesToProcessTable;
import research.ch.cern.unicos.wizard.components.WizardGroupPanel;
import research.ch.cern.unicos.wizard.components.WizardPanel;

/**
 * Turns panel descriptions into Swing panels: each component type accepts the visitor, which
 * renders it.
 */
public interface IRendererVisitor {

    /**
     * A new component class needs its own overload here, and every implementation must then add
     * it.
     */
    void render(CheckBoxList comp);

    void render(CheckBox comp);

    void render(FileChooser comp);

    void render(EditSpecsButton comp);

    void render(GenerationResult comp);

    void render(IncompatibleSpecsIcon comp);

    void render(ItemList comp);

    void render(Label comp);

    void render(LogicFileFilter comp);

    void render(LogicFileTable comp);

    void render(MasterObjectTable comp);

    void render(ProgressBar comp);

    void render(RadioButton comp);

    void render(ResourcesComboBox comp);

    void render(Select comp);

    void render(TextField comp);

    void render(SpecsVersion comp);

    void render(TypesToProcessTable comp);

    /**
     * Returns the panel holding the group's rendered components. Leaf rendering happens inside
     * this call, so by the time it returns each component's Swing widget exists.
     */
    WizardGroupPanel render(Group group) throws Exception;

    /**
     * ComponentsTest reaches this through Renderer with a descriptor whose groups are set. It
     * calls loadData on the returned panel before setting values or reading validity.
     */
    WizardPanel render(PanelDescriptor panelDescriptor) throws Exception;
}
