/*
 * Takes a message and its error at one of five levels; ErrorMessageHandler picks the method from
 * the entry's level.
 */
package app.survey;

public interface EventLogger {

    public void logVerbose(String message, Result.Error error);

    public void logInfo(String message, Result.Error error);

    public void logDebug(String message, Result.Error error);

    public void logWarning(String message, Result.Error error);

    public void logError(String message, Result.Error error);
}
