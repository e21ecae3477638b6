/*
 * Opens the instances configuration file, named by an application parameter, in the desktop's
 * default application. This happens when a button action carries the "Edit Specs." command, or
 * when editSpecsFile is called directly. Any failure is printed, logged as a warning and shown in
 * an error dialog.
 */
package research.ch.cern.unicos.wizard.components;

import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.io.File;
import java.util.logging.Level;

import javax.swing.JOptionPane;

import research.ch.cern.unicos.userreport.UABLogger;
import research.ch.cern.unicos.userreport.UserReportGenerator;
import research.ch.cern.unicos.utilities.AbsolutePathBuilder;
import research.ch.cern.unicos.wizard.utilities.IRendererVisitor;

public class EditSpecsButton extends Component {

    @Override
    public void accept(final IRendererVisitor visitor) throws Exception {
        visitor.render(this);
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        // Other commands are ignored, and unlike the base actionPerformed this never calls
        // validateData.
        if ("Edit Specs.".equals(e.getActionCommand())) {
            editSpecsFile();
        }
    }

    /**
     * Edits the specs file using the associated application
     */
    public static void editSpecsFile() {
        try {
            String specsFile = AbsolutePathBuilder
                    .getApplicationPathParameter("GeneralData:InstancesConfigurationFileName");
            File file = new File(specsFile);
            // Unsupported desktops, missing files and files with no associated application all
            // throw here and reach the catch below.
            Desktop d = Desktop.getDesktop();
            d.open(file);
        } catch (Exception ex) {
            ex.printStackTrace();
            UABLogger.getLogger("UABLogger").log(Level.WARNING, "Error while opening the specs.file",
                                                               UserReportGenerator.type.DATA);
            // If no wizard frame was set, JOptionPane falls back to a default parent frame.
            JOptionPane.showMessageDialog(wizardFrame, "Exception opening the specs file", "Error",
                                          JOptionPane.ERROR_MESSAGE);
        }
    }
}
