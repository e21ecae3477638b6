/*
 * A modal, fixed-size dialog that reports progress through a multi-step upgrade. Callers set the
 * step count, show the dialog and advance it with nextStep messages. On failure they switch it to
 * an error view, whose Accept button disposes it. The step counter is shared by setStepNumber,
 * setVisible and incrementStep. Because the dialog is modal, super.setVisible(true) blocks until
 * the dialog is hidden or disposed, so progress updates must come from code running while it is
 * shown. The window's close control does nothing, so only Accept in the error view closes it.
 */
package research.ch.cern.unicos.wizard.dialogs;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;

public class UpgradeDialog extends JDialog
{
  private static final long serialVersionUID = 6486200680726576113L;
  
  private int numSteps;
  private int currentStep;
  private ImageIcon upgradeProgressIcon;
  private ImageIcon upgradeErrorIcon;
  
  private final String upgradeProgressTitle = "Please wait until the upgrade operation is completed.";
  private final String upgradeErrorTitle = "The upgrade operation couldn't be completed.";
  private final String upgradeErrorDesc = "Please roll back to the previous version of the application.";
  
  private JButton  acceptButton;
  private JLabel   descLabel;
  private JLabel   imageLabel;
  private JLabel   stepLabel;
  private JLabel   titleLabel;
 
  public UpgradeDialog(JFrame parent, int numUpgradeSteps)
  {
    super(parent);
    setIconImage(null);
    setLocationRelativeTo(parent);
    setModal(true);
    setResizable(false);
    // Only resets the counters and touches no labels, so it can run before initComponents creates
    // them. incrementStep could not.
    setStepNumber(numUpgradeSteps);
    initComponents();
    // Adds 5 pixels to the packed preferred height and applies it as the fixed size.
    Dimension dim = this.getPreferredSize();
    dim.height += 5;
    this.setPreferredSize(dim);
    this.setSize(dim);
  }

  public void setStepNumber(int numSteps)
  {
    this.numSteps = numSteps;
    currentStep = 0;
  }

  private void incrementStep()
  {
    // The counter wraps past the last step. With numSteps 3, successive calls give 1, 2, 3, then 1
    // again.
    if (currentStep == numSteps)
    {
      currentStep = 1;
    }
    else
    {
      currentStep++;
    }
    // The label is refreshed on every increment, so it always matches currentStep.
    stepLabel.setText("Step " + currentStep + " of " + numSteps + ":");
  }

  public void nextStep(String upgradeMessage)
  {
    incrementStep();
    descLabel.setText(upgradeMessage);
  }

  public void setVisible(boolean b)
  {
    Point ownerLocation = getOwner().getLocation();
    int wOwner = getOwner().getWidth();
    int hOwner = getOwner().getHeight();
    // Centres the dialog on its owner. Math.abs turns a negative offset into a positive one.
    // Example: an owner 800 wide and a dialog 400 wide give offset 200, while a dialog 1000 wide
    // gives -100, which becomes 100.
    int posx = ownerLocation.x + Math.abs((wOwner - this.getWidth()) / 2);
    int posy = ownerLocation.y + Math.abs((hOwner - this.getHeight()) / 2);
    this.setLocation(new Point(posx, posy));

    // Every call, including setVisible(false), restarts at step 1 with the progress view and
    // Accept disabled.
    currentStep = 0;
    incrementStep();
    imageLabel.setIcon(upgradeProgressIcon);
    titleLabel.setText(upgradeProgressTitle);
    stepLabel.setVisible(true);
    acceptButton.setEnabled(false);
    super.setVisible(b);
  }

  /**
   * Only changes the view; the dialog is expected to be showing already. Enabling Accept is the
   * one way to close it.
   */
  public void showUpgradeError()
  {
    imageLabel.setIcon(upgradeErrorIcon);
    titleLabel.setText(upgradeErrorTitle);
    stepLabel.setVisible(false);
    descLabel.setText(upgradeErrorDesc);
    acceptButton.setEnabled(true);
  }

  private void initComponents()
  {
    imageLabel = new JLabel();
    titleLabel = new JLabel();
    stepLabel = new JLabel();
    descLabel = new JLabel();
    acceptButton = new JButton();

    setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
    setTitle("Upgrading application ...");

    upgradeProgressIcon = new ImageIcon(getClass().getResource("/research/ch/cern/unicos/wizard/icons/animated_folder.gif"));
    upgradeErrorIcon = new ImageIcon(getClass().getResource("/research/ch/cern/unicos/wizard/icons/errorIconBig.png"));
    
    imageLabel.setIcon(upgradeProgressIcon);

    titleLabel.setFont(new Font("Tahoma", 0, 11));
    
    // These initial texts are replaced: the step label on every setVisible call through
    // incrementStep, and the description by nextStep or showUpgradeError.
    stepLabel.setText("Step 1 of 3:");

    descLabel.setText("Upgrading configuration file ...");

    acceptButton.setEnabled(false);
    acceptButton.setText("Accept");
    // Only a mouse release triggers closing, since no action listener is registered, so keyboard
    // activation of the button does nothing. The handler checks the enabled state itself.
    acceptButton.addMouseListener(new MouseAdapter()
    {
      public void mouseReleased(MouseEvent evt)
      {
        acceptButtonMouseReleased(evt);
      }
    });

    GroupLayout layout = new GroupLayout(getContentPane());
    getContentPane().setLayout(layout);

    // The image sits on the left, with the title above a row of step and description labels. The
    // Accept button sits below, indented 151 pixels.
    layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
        layout.createSequentialGroup().addGroup(
                  layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
                        layout.createSequentialGroup().addContainerGap().addComponent(imageLabel).
                        addGap(18, 18, 18).addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).
                        addComponent(titleLabel).addGroup(layout.createSequentialGroup().
                        addComponent(stepLabel).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).
                        addComponent(descLabel)))).addGroup(layout.createSequentialGroup().addGap(151, 151, 151).
                        addComponent(acceptButton))).
                        addContainerGap(79, Short.MAX_VALUE)));
    
    layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
        layout.createSequentialGroup().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
                  layout.createSequentialGroup().addContainerGap().addComponent(imageLabel)).addGroup(
                  layout.createSequentialGroup().addGap(19, 19, 19).addComponent(titleLabel).    addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).
                  addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(stepLabel).addComponent(descLabel)))).
                  addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(acceptButton).addContainerGap(-1, Short.MAX_VALUE)));

    // Packing fixes the preferred size that the constructor reads and then enlarges.
    pack();
  }

  private void acceptButtonMouseReleased(MouseEvent evt)
  {
    // Dispose only when enabled, which happens only after showUpgradeError.
    if (acceptButton.isEnabled())
    {
      dispose();
    }
  }
}
