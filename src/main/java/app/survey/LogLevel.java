package app.survey;

/**
 * ErrorMessageHandler dispatches by ordinal, so the order of the constants is fixed.
 */
public enum LogLevel {
    INFO,
    WARNING,
    VERBOSE,
    DEBUG,
    ERROR
}
