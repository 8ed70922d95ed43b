package app.survey;

/**
 * An error to be logged at a level.
 */
public final class LogEntry {
    public final LogLevel level;
    public final Result.Error error;

    public LogEntry(LogLevel level, Result.Error error) {
        this.level = level;
        this.error = error;
    }
}
