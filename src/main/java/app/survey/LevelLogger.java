/*
 * Declares a logger that records a message and an error at a log level.
 */
package app.survey;

public interface LevelLogger {
    void logEvent(LogLevel level, String message, Result.Error error);
}
