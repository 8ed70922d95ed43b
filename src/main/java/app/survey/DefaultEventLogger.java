package app.survey;

/**
 * Hands every level on to an EventLogger2.
 */
public final class DefaultEventLogger implements EventLogger {
    public final EventLogger2 logger;

    public DefaultEventLogger(EventLogger2 logger) {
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
