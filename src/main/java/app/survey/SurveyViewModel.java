package app.survey;

/**
 * The survey views report their errors here; each is logged through the ErrorMessageHandler.
 */
public class SurveyViewModel {
    public final ErrorMessageHandler errorHandler;

    public SurveyViewModel(ErrorMessageHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    public void report(LogLevel level, Result.Error error) {
        errorHandler.execute(new LogEntry(level, error));
    }

    public void reportError(Result.Error error) {
        report(LogLevel.ERROR, error);
    }
}
