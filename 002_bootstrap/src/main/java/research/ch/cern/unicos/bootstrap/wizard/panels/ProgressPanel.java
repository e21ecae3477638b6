package research.ch.cern.unicos.bootstrap.wizard.panels;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;

import research.ch.cern.unicos.wizard.components.WizardPanel;

/**
 * The progress of an installation: a title, the current step, a progress bar and the log of the
 * repository events.
 */
public class ProgressPanel extends WizardPanel {

    private static final long serialVersionUID = 4620155380565596134L;

    private final JLabel titleLabel = new JLabel("Downloading the selected UAB components");
    /**
     * A space rather than empty text, so the label keeps its height before the first step text
     * arrives.
     */
    private final JLabel progressLabel = new JLabel(" ");
    /**
     * The range is 0 to 100, so setProgressValue takes a percentage. JProgressBar clamps values
     * outside the range.
     */
    private final JProgressBar progressBar = new JProgressBar(0, 100);
    private final JTextPane textPane = new JTextPane();

    public ProgressPanel() {
        setPreferredSize(new java.awt.Dimension(490, 325));
        setLayout(new BorderLayout(0, 10));
        setBorder(BorderFactory.createEmptyBorder(20, 23, 10, 23));
        titleLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
        progressBar.setStringPainted(true);
        textPane.setEditable(false);

        final JPanel top = new JPanel(new BorderLayout(0, 5));
        top.add(titleLabel, BorderLayout.NORTH);
        top.add(progressLabel, BorderLayout.CENTER);
        top.add(progressBar, BorderLayout.SOUTH);
        add(top, BorderLayout.NORTH);
        add(new JScrollPane(textPane), BorderLayout.CENTER);
    }

    /**
     * The pane the repository events are written to.
     */
    public JTextPane getTextPane() {
        return textPane;
    }

    public void setTitle(final String title) {
        titleLabel.setText(title);
    }

    public void setProgressText(final String text) {
        progressLabel.setText(text);
    }

    public void setProgressValue(final int value) {
        progressBar.setValue(value);
    }

    /**
     * Shows that work goes on while its amount is not known yet.
     */
    public void startProgress() {
        // The percentage string is hidden because it means nothing while the amount of work is
        // unknown.
        progressBar.setIndeterminate(true);
        progressBar.setStringPainted(false);
    }

    /**
     * Shows the percentage of the work done.
     */
    public void startPercentageProgress() {
        // Call this before setProgressValue so the bar shows real percentages again.
        progressBar.setIndeterminate(false);
        progressBar.setStringPainted(true);
    }
}
