package research.ch.cern.unicos.plugins.interfaces;

/**
 * A plug-in loaded by the UAB core.
 */
public interface IPlugin {
}
