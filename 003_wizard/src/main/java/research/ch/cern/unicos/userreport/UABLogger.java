/*
 * Hands out one wrapper per name, kept in a shared map, around the java.util.logging logger of
 * that name. Each message is logged with its problem kind in brackets before it: DATA with "bad
 * row" logs "[DATA] bad row".
 */
package research.ch.cern.unicos.userreport;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A named logger whose messages carry the kind of problem they report.
 */
public final class UABLogger {

    private static final Map<String, UABLogger> LOGGERS = new HashMap<String, UABLogger>();

    private final Logger logger;

    private UABLogger(final String name) {
        logger = Logger.getLogger(name);
    }

    /**
     * Synchronized, so two threads asking for a new name still get the same wrapper.
     */
    public static synchronized UABLogger getLogger(final String name) {
        UABLogger uabLogger = LOGGERS.get(name);
        if (uabLogger == null) {
            uabLogger = new UABLogger(name);
            LOGGERS.put(name, uabLogger);
        }
        return uabLogger;
    }

    public void log(final Level level, final String message, final UserReportGenerator.type type) {
        logger.log(level, "[" + type + "] " + message);
    }
}
