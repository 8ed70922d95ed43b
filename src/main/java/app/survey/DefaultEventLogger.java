/*
 * Maps each of EventLogger's five level methods onto one LevelLogger call with the matching
 * LogLevel, passing message and error through unchanged, so a single function receives all
 * logging; SurveyExample builds one from a lambda that prints the level and message.
 */
package app.survey;

/**
 * Hands every level on to a LevelLogger.
 */
public final class DefaultEventLogger implements EventLogger {
    public final LevelLogger logger;

    public DefaultEventLogger(LevelLogger logger) {
        this.logger = logger;
    }

    @Override
    public void logVerbose(String message, Result.Error error) {
        logger.logEvent(LogLevel.VERBOSE, message, error);
    }

    @Override
    public void logInfo(String message, Result.Error error) {
        logger.logEvent(LogLevel.INFO, message, error);
    }

    @Override
    public void logDebug(String message, Result.Error error) {
        logger.logEvent(LogLevel.DEBUG, message, error);
    }

    @Override
    public void logWarning(String message, Result.Error error) {
        logger.logEvent(LogLevel.WARNING, message, error);
    }

    @Override
    public void logError(String message, Result.Error error) {
        logger.logEvent(LogLevel.ERROR, message, error);
    }
}
