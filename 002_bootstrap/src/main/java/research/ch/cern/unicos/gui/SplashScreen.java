package research.ch.cern.unicos.gui;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JWindow;
import javax.swing.SwingConstants;

/**
 * The window shown while the program starts: a text and the progress of the start, gone when the
 * progress reaches 100.
 */
public final class SplashScreen extends JWindow implements Runnable {

    private static final long serialVersionUID = -2409573839441620716L;

    /**
     * A single window for the whole program, made on first use under the class lock.
     */
    private static SplashScreen myself = null;

    private final JLabel textLabel = new JLabel("", SwingConstants.CENTER);
    private final JProgressBar progressBar = new JProgressBar(0, 100);

    private SplashScreen() {
        final JPanel content = new JPanel(new BorderLayout(0, 10));
        content.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(),
            BorderFactory.createEmptyBorder(30, 30, 20, 30)));
        content.add(textLabel, BorderLayout.CENTER);
        content.add(progressBar, BorderLayout.SOUTH);
        setContentPane(content);
    }

    public static synchronized SplashScreen getSplashScreen() {
        if (myself == null) {
            myself = new SplashScreen();
        }
        return myself;
    }

    public void setText(final String text) {
        textLabel.setText(text);
    }

    /**
     * Shows the window in the middle of the screen.
     */
    @Override
    public void run() {
        // pack comes first so the window is centred at its final size; a null component centres it
        // on the screen.
        pack();
        setLocationRelativeTo(null);
        setVisible(true);
    }

    /**
     * Shows the progress of the start; at 100 the window goes.
     */
    public static void setProgress(final int value) {
        // Static: it works on the single window and makes it if needed.
        final SplashScreen splash = getSplashScreen();
        splash.progressBar.setValue(value);
        // Any value of 100 or more closes the window, and a jump straight to 100 closes it too.
        if (value >= 100) {
            splash.dispose();
        }
    }
}
