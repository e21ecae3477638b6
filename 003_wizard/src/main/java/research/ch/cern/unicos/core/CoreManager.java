package research.ch.cern.unicos.core;

import research.ch.cern.unicos.pluginsmanagement.IPluginsManagement;

/**
 * Keeps the plug-ins management that the program loading the plug-ins hands in; without one, as
 * in the bootstrap, there is none.
 */
public final class CoreManager {

    /**
     * Null until the program loading the plug-ins sets it, so callers must handle null.
     */
    private static IPluginsManagement pluginsManagement;

    private CoreManager() {
    }

    public static synchronized IPluginsManagement getIPluginsManagement() {
        return pluginsManagement;
    }

    public static synchronized void setIPluginsManagement(final IPluginsManagement management) {
        pluginsManagement = management;
    }
}
