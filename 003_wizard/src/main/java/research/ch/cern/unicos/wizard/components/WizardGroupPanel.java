/*
 * Groups wizard input components in a Swing panel that has a titled border when a title is given.
 * It passes listener registration, data loading and cleaning on to each registered component in
 * the order they were added. As a PropertyChangeListener it reacts to "dataValid" events by
 * recomputing one overall validity flag from its components. It then republishes any change
 * through its own PropertyChangeSupport, so a parent container can listen in turn. The forwarding
 * methods reach only components already added, so addComponent calls must come first.
 */
package research.ch.cern.unicos.wizard.components;

import java.awt.Font;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.event.DocumentListener;

public class WizardGroupPanel extends JPanel implements PropertyChangeListener
{
  private static final long serialVersionUID = -9029715324511658431L;

  /**
   * Components in insertion order. Every forwarding loop and validity check walks this list, so a
   * component added later misses earlier addActionListener or addDocumentListener calls.
   */
  private List<Component> componentList;
  /**
   * Overall validity starts false and is changed only through setDataValid, so each real change
   * fires exactly one event.
   */
  private boolean dataValid = false;
  private PropertyChangeSupport propertyChangeSupport = null;

  public WizardGroupPanel(String title, String helpText)
  {
    super();
    propertyChangeSupport = new PropertyChangeSupport(this);
    componentList = new ArrayList<Component>();
    // A null or empty title gives an empty border, so no title or help text is shown.
    if (title != null && title.length()>0)
    { 
      WizardTitledBorder border = new WizardTitledBorder(title, helpText,this);
      Font font = new Font("Tahoma", Font.PLAIN, 11);
      border.setTitleFont(font);
      this.setBorder(border);
    }
    else
    {
      this.setBorder(BorderFactory.createEmptyBorder());
    }
  }
  
  /**
   * Finds the components of the Wizard panels that match the command key provided.
   * @param commandKey the key to identify the components.
   * @return a list of components that match the key provided or an empty list of components if no matching is found. 
   */
  public List<Component> findComponentsByCommandKey(String commandKey)
  {
    List<Component> components = new ArrayList<Component>();
    for (Component component : componentList)
    {
      try
      {
        // A component class without a public no-argument getCommandKey throws here. A null stored
        // key throws at equals. Both exceptions are swallowed and the component is skipped.
        // Example: asking for "x" with two components returning "x" and one lacking the method
        // gives a list of two.
        Method method = component.getClass().getMethod("getCommandKey");
        Object storedCommandKey = method.invoke(component);
        if (storedCommandKey.equals(commandKey))
        {
          components.add(component);
        }
      }
      catch(Exception ex)
      { }
    }
    return components;
  }
  
  public void addComponent(Component component)
  {
    componentList.add(component);    
  }

  public void addActionListener(ActionListener actionListener)
  {
    for(int i =0;i<componentList.size();i++)
    {
      componentList.get(i).addActionListener(actionListener);
    }    
  }

  public void loadData()
  {
    for(int i =0;i<componentList.size();i++)
    {
      componentList.get(i).loadData();
    }    
  }

  public void clean()
  {
    for(int i =0;i<componentList.size();i++)
    {
      componentList.get(i).clean();
    }    
  }
  
  public void propertyChange(PropertyChangeEvent evt)
  {
    String propertyName = evt.getPropertyName();
    Object newValue = evt.getNewValue();
    if (propertyName != null && propertyName.equals("dataValid"))
    {
      // Unboxing: a null or non-Boolean new value throws here instead of being ignored.
      boolean newDataValid = (Boolean) newValue;
      if (dataValid != newDataValid)
      {
        // Moving from invalid toward valid, the incoming true is not trusted and every component
        // is rechecked. Moving from valid, any incoming false makes the panel invalid at once,
        // without looking at other components.
        if (dataValid==false)
        {
          boolean panelDataValid = true;
          for(int i=0; i<componentList.size(); i++)
          {
            Component component = componentList.get(i);
            // A radio button counts only by its group having a selection, whether or not it is
            // enabled. Other components count only while enabled. Example: a valid enabled field,
            // an invalid disabled field and a radio whose group has a selection give true.
            if (component instanceof RadioButton)
            {
              ButtonGroup buttonGroup = ((RadioButton)component).getButtonGroup();
              if (buttonGroup==null || buttonGroup.getSelection()==null)
              {
                panelDataValid = false;
                break;
              }
            }
            else if (component.getEnabled() && false == component.getDataValid())
            {
              panelDataValid = false;
              break;
            }
          }
          setDataValid(panelDataValid);
        }
        else
        {
          setDataValid(false);
        }
      }
    }
  }
  
  public void setDataValid(boolean newDataValid) 
  { 
    if (newDataValid != dataValid)
    {
      dataValid = newDataValid;
      // The old value is always the negation because this runs only on an actual change.
      firePropertyChange("dataValid", !newDataValid, newDataValid);
    }
  }

  public boolean getDataValid()
  {
    return dataValid;
  }

  /**
   * Unselected radio groups lower the flag and skip that component's own validation. Every other
   * component runs its own validateData. Nothing here sets the flag back to true directly.
   */
  public void validateData() 
  {     
    for(int i=0; i<componentList.size(); i++)
    {
      Component component = componentList.get(i);
      if (component instanceof RadioButton)
      {
        ButtonGroup buttonGroup = ((RadioButton)component).getButtonGroup();
        if (buttonGroup==null || buttonGroup.getSelection()==null)
        {
          setDataValid(false);
          continue;
        }
      }
      component.validateData();
    }
  }
  
  public void addDocumentListener(DocumentListener documentListener)
  {   
    for(int i=0; i<componentList.size(); i++)
    {
      Component component = componentList.get(i);
      component.addDocumentListener(documentListener);
    } 
  }
  
  public void addPropertyChangeListener(String propertyName,
      PropertyChangeListener listener) 
  {
    // The guard covers calls that arrive before the constructor body assigns the support, for
    // example from the superclass constructor.
    if (propertyChangeSupport != null)
    {
      propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
    }
  }
  
  public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener)
  {
    if (propertyChangeSupport != null)
    {
      propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
    }
  }
  
  /**
   * This overrides the Swing boolean overload. Boolean property events Swing fires on this panel
   * therefore reach only listeners registered through this support.
   */
  public void firePropertyChange(String propertyName,boolean oldValue, boolean newValue)
  {
    if (propertyChangeSupport != null)
    {
      propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
    }    
  }
  
}
