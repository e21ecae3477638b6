package research.ch.cern.unicos.pluginsmanagement;

import java.util.Vector;

import research.ch.cern.unicos.plugins.interfaces.IPlugin;

/**
 * The plug-ins that the program loading them manages.
 */
public interface IPluginsManagement {

    /**
     * The loaded plug-ins, in load order.
     */
    Vector<IPlugin> getPluginsVector();
}
