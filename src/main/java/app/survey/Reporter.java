package app.survey;

/**
 * Sends an error report.
 */
public interface Reporter {
    void report(Severity severity, Result.Error error);
}
