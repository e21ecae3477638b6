package research.ch.cern.unicos.wizard;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.WindowConstants;

import research.ch.cern.unicos.wizard.descriptors.IPanelDescriptor;

/**
 * The window of a wizard: a header with the current panel's description, the registered panels,
 * of which the current one is shown, and the Back, Next/Finish and Exit buttons. The buttons follow
 * the model's button states and report to the controller.
 */
public abstract class AWizardGUI implements PropertyChangeListener {

    /** Icon of the Back action. */
    public static final Icon BACK_ICON = icon("back.png");

    /** Icon of the Next action. */
    public static final Icon NEXT_ICON = icon("next.png");

    /** Icon of the Exit action. */
    public static final Icon EXIT_ICON = icon("exit.png");

    private final IWizardModel model;
    private final IWizardController controller;

    private final JFrame frame = new JFrame();
    private final JLabel headerLabel = new JLabel();
    private final CardLayout cardLayout = new CardLayout();
    private final JPanel cardPanel = new JPanel(cardLayout);
    private final JButton backButton = new JButton();
    private final JButton nextButton = new JButton();
    private final JButton cancelButton = new JButton();

    public AWizardGUI(final IWizardModel model, final IWizardController controller) {
        this.model = model;
        this.controller = controller;
        ((AWizardController) controller).wizard = this;
        model.addPropertyChangeListener(this);

        headerLabel.setFont(headerLabel.getFont().deriveFont(Font.BOLD));
        headerLabel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

        final Box buttons = Box.createHorizontalBox();
        buttons.setBorder(BorderFactory.createEmptyBorder(5, 10, 5, 10));
        buttons.add(Box.createHorizontalGlue());
        // Back, Next/Finish and Exit, pushed to the right by the glue, with a 10-pixel gap before
        // each.
        for (JButton button : new JButton[] {backButton, nextButton, cancelButton}) {
            button.addActionListener(controller);
            buttons.add(Box.createHorizontalStrut(10));
            buttons.add(button);
        }
        final JPanel buttonPanel = new JPanel(new BorderLayout());
        buttonPanel.add(new JSeparator(), BorderLayout.NORTH);
        buttonPanel.add(buttons, BorderLayout.CENTER);

        frame.getContentPane().add(headerLabel, BorderLayout.NORTH);
        frame.getContentPane().add(cardPanel, BorderLayout.CENTER);
        frame.getContentPane().add(buttonPanel, BorderLayout.SOUTH);

        // Closing the window does what the Exit button does.
        frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        frame.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(final WindowEvent e) {
                // Goes through the same controller path as pressing Exit, so both end the same
                // way.
                controller.actionPerformed(new ActionEvent(frame, ActionEvent.ACTION_PERFORMED, "ExitButtonActionCommand"));
            }
        });
    }

    private static Icon icon(final String name) {
        // A missing icon gives a null URL. ImageIcon then throws, which fails the loading of this
        // class.
        return new ImageIcon(AWizardGUI.class.getResource("/research/ch/cern/unicos/wizard/icons/" + name));
    }

    public JFrame getFrame() {
        return frame;
    }

    public void setTitle(final String title) {
        frame.setTitle(title);
    }

    public IWizardModel getModel() {
        return model;
    }

    /**
     * Shows the wizard's window in the middle of the screen.
     */
    public void showDialog() {
        // Packing first lets the centering use the final size.
        frame.pack();
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
    }

    /**
     * Closes the window and ends the program with the given status.
     */
    public void exit(final int status) {
        // Disposed before exiting, so the frame is no longer displayable even when the exit is
        // trapped.
        frame.dispose();
        System.exit(status);
    }

    public void registerWizardPanel(final Object id, final IPanelDescriptor descriptor) {
        // The card is named by id.toString(), so identifiers must differ in their text.
        cardPanel.add(descriptor.getPanelComponent(), id.toString());
        model.registerPanel(id, descriptor);
    }

    /**
     * Shows the panel registered under the identifier; an unknown identifier changes nothing.
     */
    public void setCurrentPanel(final Object id) {
        final IPanelDescriptor next = model.getPanelDescriptor(id);
        if (next == null) {
            return;
        }
        // Order matters: the old panel hides first, then the model switches, so the button rules
        // reset for the new panel before it is prepared and shown.
        final IPanelDescriptor old = model.getCurrentPanelDescriptor();
        if (old != null) {
            old.aboutToHidePanel();
        }
        model.setCurrentPanel(id);
        controller.resetButtonsToPanelRules();
        next.aboutToDisplayPanel();
        cardLayout.show(cardPanel, id.toString());
        headerLabel.setText(next.getHeaderDesc());
        next.displayingPanel();
    }

    /**
     * Follows the model's button states: an action, a text or an enabled state.
     */
    @Override
    public void propertyChange(final PropertyChangeEvent evt) {
        final String name = evt.getPropertyName();
        final JButton button;
        // A property name is matched by the button prefix, then by the kind suffix. Names of other
        // buttons are ignored.
        if (name.startsWith(IWizardModel.BACK_BUTTON)) {
            button = backButton;
        } else if (name.startsWith(IWizardModel.NEXT_FINISH_BUTTON)) {
            button = nextButton;
        } else if (name.startsWith(IWizardModel.CANCEL_BUTTON)) {
            button = cancelButton;
        } else {
            return;
        }
        if (name.endsWith(IWizardModel.ACTION)) {
            // An action brings its own enabled state; the one the model set is kept.
            final boolean enabled = button.isEnabled();
            // setAction takes the text, icon and enabled state from the action.
            button.setAction((Action) evt.getNewValue());
            button.setEnabled(enabled);
        } else if (name.endsWith(IWizardModel.TEXT)) {
            button.setText((String) evt.getNewValue());
        } else if (name.endsWith(IWizardModel.ENABLED)) {
            // The new value must be a Boolean; a null fails when unboxed.
            button.setEnabled((Boolean) evt.getNewValue());
        }
    }
}
