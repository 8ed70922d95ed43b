package app.survey;

/**
 * Logs a message at a level together with an error result.
 */
public interface EventLogger2 {
    void logEvent(LogLevel level, String str, Result.Error error);
}
