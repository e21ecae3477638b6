package research.ch.cern.unicos.userreport;

/**
 * The user report of the UAB tools; messages logged for it carry the kind of problem they report.
 */
public final class UserReportGenerator {

    /**
     * Kinds of reported problems.
     */
    public enum type {
        /** A problem with the data the user works on. */
        DATA,
        /** A problem reaching a file or a resource. */
        ACCESS
    }

    /**
     * Never instantiated; it holds only the kinds of reported problems.
     */
    private UserReportGenerator() {
    }
}
