/*
 * A wizard page that holds WizardGroupPanel groups, keeping each one both in its Swing layout and
 * in its own list. It passes listener registration, loading and cleaning on to those groups. A
 * "dataValid" event from a group makes it recompute an overall flag from every group's flag. It
 * republishes any change through its own PropertyChangeSupport. setComponentValue searches all
 * groups for components by command key and writes a string value into the first suitable one.
 */
package research.ch.cern.unicos.wizard.components;

import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.event.DocumentListener;

public class WizardPanel extends JPanel implements PropertyChangeListener
{
  private static final long serialVersionUID = -1246424242274826146L;
  /**
   * Opaque value given at construction and only handed back by getPanelType. It is null with the
   * no-argument constructor.
   */
  private Object panelType;
  private List<WizardGroupPanel> groupList;
  private PropertyChangeSupport propertyChangeSupport = null;
  private boolean dataValid = false;
  
  public WizardPanel(Object panelType)
  {
    super();
    this.panelType = panelType;
    propertyChangeSupport = new PropertyChangeSupport(this);    
    this.groupList = new ArrayList<WizardGroupPanel>();
  }

  public WizardPanel()
  {
    super();
    this.panelType = null;
    propertyChangeSupport = new PropertyChangeSupport(this);    
    this.groupList = new ArrayList<WizardGroupPanel>();
  }
  
  /**
   * Groups added through other add overloads are laid out but never enter groupList, so forwarding
   * and validity checks skip them.
   */
  public void add(WizardGroupPanel component,Object constraints)
  {
    groupList.add(component);
    super.add(component,constraints);
  }
  
  public void addActionListener(ActionListener actionListener)
  {
    for(int i =0;i<groupList.size();i++)
    {
      groupList.get(i).addActionListener(actionListener);
    }    
  }
  
  /**
   * Registers the listener on each group rather than on this panel itself.
   */
  public void addFocusListener(FocusListener focusListener)
  {
    for(int i =0;i<groupList.size();i++)
    {
      groupList.get(i).addFocusListener(focusListener);
    }    
  }

  public Object getPanelType()
  {
    return panelType;
  }

  public synchronized void loadData()
  {
    // A static switch on Component, so it affects all components while the groups load. It is
    // turned back on only after the loop completes.
    Component.setShowValidationResult(false);
    for(int i =0;i<groupList.size();i++)
    {
      groupList.get(i).loadData();
    }
    Component.setShowValidationResult(true);
  }

  public void clean()
  {
    Component.setShowValidationResult(false);
    for(int i =0;i<groupList.size();i++)
    {
      groupList.get(i).clean();
    }
    Component.setShowValidationResult(true);
  }
  
  public boolean getDataValid()
  {
    return dataValid;
  }
  
  protected void setDataValid(boolean newDataValid) 
  { 
    if (dataValid != newDataValid)
    {
      dataValid = newDataValid;
      firePropertyChange("dataValid", !newDataValid, newDataValid);
    }
  }
  
  public void propertyChange(PropertyChangeEvent evt)
  {
    String propertyName = evt.getPropertyName();
    Object newValue = evt.getNewValue();
    if (propertyName != null && propertyName.equals("dataValid"))
    {
      boolean newDataValid = (Boolean) newValue;
      if (dataValid != newDataValid)
      {
        // Same rule as in the group panel. An incoming true triggers a check of every group's
        // flag, while an incoming false invalidates the page directly.
        if (dataValid==false)
        {
          boolean panelDataValid = true;
          for(int i=0; i<groupList.size(); i++)
          {
            if (false == groupList.get(i).getDataValid())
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
  
  public void addDocumentListener(DocumentListener documentListener)
  {   
    for(int i=0; i<groupList.size(); i++)
    {
      groupList.get(i).addDocumentListener(documentListener);
    } 
  }
  
  public void addPropertyChangeListener(String propertyName,
      PropertyChangeListener listener) 
  {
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
  
  public void firePropertyChange(String propertyName,boolean oldValue, boolean newValue)
  {
    if (propertyChangeSupport != null)
    {
      propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
    }    
  }
    
  /**
   * A command key with no matching component leaves everything unchanged and raises nothing.
   */
  public void setComponentValue(String commandKey,String newValue) throws Exception
  { 
    List<Component> components = findComponentsByCommandKey(commandKey);
    if (components.size() > 0)
    {      
      setComponentValue(components,newValue);
    } 
  }
  
  /**
   * Matches are tried in group order. The first non-radio component receives the string, and then
   * the method returns. A radio button is set true only if its action command equals the value
   * ignoring case; non-matching radios are passed over. Example: radios "A" and "B" with value "b"
   * select the second. For radio matches the value must be non-null.
   */
  private void setComponentValue(List<Component> components,String newValue) throws Exception
  { 
    for (Component component : components)
    {
      if (component instanceof RadioButton)
      {
        RadioButton radioButton = (RadioButton)component;
        if (newValue.equalsIgnoreCase(radioButton.getActionCommand()))
        {
          component.setValue(true);          
          return;
        }
      }
      else
      {
        component.setValue(newValue);    
        return;
      }
    }
  }
  
  private List<Component> findComponentsByCommandKey(String commandKey)
  {
    List<Component> components = new ArrayList<Component>();
    for (WizardGroupPanel panel : groupList)
    {
        // Each group returns a fresh list, so the combined list holds the groups' results in group
        // order.
        components.addAll(panel.findComponentsByCommandKey(commandKey));
    }
    return components;
  }
}
