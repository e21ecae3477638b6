package research.ch.cern.unicos.utilities;

import java.io.File;
import java.io.IOException;

import research.ch.cern.unicos.wizard.components.Component;

/**
 * Builds absolute paths from the path parameters of the configuration that the wizard components
 * are bound to.
 */
public final class AbsolutePathBuilder {

    private AbsolutePathBuilder() {
    }

    /**
     * The path parameter named by a chain of parameter names, such as
     * "GeneralData:InstancesConfigurationFileName" for the parameter InstancesConfigurationFileName
     * of the list GeneralData. A relative path is taken from the configuration's folder.
     */
    public static String getApplicationPathParameter(final String parameterChain) throws IOException {
        final XMLConfigMapper configMapper = Component.getConfigMapper();
        final StringBuilder path = new StringBuilder();
        // "GeneralData:InstancesConfigurationFileName" becomes
        // "/items[name='GeneralData']/items[name='InstancesConfigurationFileName']".
        for (String name : parameterChain.split(":")) {
            path.append("/items[name='").append(name).append("']");
        }
        // A missing parameter reads as null, and new File(null) throws a NullPointerException.
        File file = new File(configMapper.getNodeValue(path.toString()));
        if (!file.isAbsolute()) {
            // Resource.getFile throws when the configuration is not on the file system.
            file = new File(configMapper.getConfigResource().getFile().getParentFile(), file.getPath());
        }
        return file.getAbsolutePath();
    }
}
