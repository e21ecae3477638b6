package research.ch.cern.unicos.wizard;

/**
 * A plug-in that shows a wizard; components read the wizard's frame from it.
 */
public interface IWizard {

    /**
     * The frame of the wizard this plug-in shows.
     */
    AWizardGUI getWizardGUI();
}
