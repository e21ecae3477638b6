package research.ch.cern.unicos.wizard.components;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import research.ch.cern.unicos.parametershandling.BooleanParameter;
import research.ch.cern.unicos.parametershandling.ParameterList;
import research.ch.cern.unicos.wizard.utilities.IRendererVisitor;

/**
 * Class CheckBoxList (is a subclass of Component). <BR>
 * It represents a list of CheckBox components with label and connection to the XML configuration file
 */
public class CheckBoxList extends Component {

    /**
     * List of parameters
     */
    private ArrayList<String> parametersList;
    /**
     * Number of columns 
     */
    private int columnsNumber = 1;

    /**
     * Constructs his class and perform minimal initialisation
     */
    public CheckBoxList() {
        // minimal init.
        parametersList = new ArrayList<String>();
    }

    @Override
    public void accept(final IRendererVisitor visitor) {
        visitor.render(this);
    }

    /**
     * Sets the number of columns
     * @param aValue the number of columns
     */
    public void setColumnsNumber(final int aValue) {
        // The value is stored without any range check.
        columnsNumber = aValue;
    }

    /**
     * Gets the number of columns
     * @return the number of columns
     */
    public int getColumnsNumber() {
        return columnsNumber;
    }

    /**
     * This method returns the checkBox list. For each element of the checkBox list a new CheckBox is created.
     * @return the checkBox list
     */
    public List<CheckBox> getCheckBoxList() {
        List<CheckBox> list = new LinkedList<CheckBox>();
        // The stored list is sorted in place in natural String order, so uppercase names come
        // before lowercase ones.
        Collections.sort(parametersList);
        CheckBox item;
        // Each call builds fresh CheckBox objects; the ones from earlier calls are not reused.
        for (int i = 0; i < parametersList.size(); i++) {
            item = new CheckBox();
            item.label = parametersList.get(i) + ":";
            item.xPath = xPath + "/*[name='" + parametersList.get(i) + "']";
            // Each item copies the list's validation location and size, so every item validates
            // against the same schema node.
            item.locationRoot = locationRoot;
            item.locationElement = locationElement;
            item.locationAttribute = locationAttribute;
            item.height = height;
            item.width = width;
            list.add(item);
        }
        // add the select all checkbox
        SelectAllCheckBox selectAllItem = new SelectAllCheckBox(new ArrayList<CheckBox>(list));
        selectAllItem.label = "    Select All:";
        selectAllItem.height = height;
        selectAllItem.width = width;
        list.add(selectAllItem);
        return list;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setXPath(final String path) {
        // xPath is set before the node is read, so it is set even if the read below throws.
        xPath = path;
        // we populate the field with the values that are found in the configuration
        synchronized (configMapper) {
            ParameterList paramList = (ParameterList)configMapper.getNode(path);
            // The node must be a ParameterList whose items are all BooleanParameter; anything else
            // throws ClassCastException.
            List< ? > list = paramList.getItems();
            BooleanParameter param;
            for (int i = 0; i < list.size(); i++) {
                param = (BooleanParameter)list.get(i);
                // Names are appended, so calling setXPath twice lists every name twice.
                parametersList.add(param.getName());
            }
        }
    }

    /**
     * This method must do nothing. The children classes which need particular implementation should overwrite this method.
     * @param validationResult the validation result
     */
    @Override
    protected void setValidationResult(final String validationResult) {

    }

}
