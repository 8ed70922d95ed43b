/*
 * Wraps the uncaught exception handler that was in place before. A crash counts as the SDK's own
 * in one of three cases, checked in order: the exception's top stack frame names a class under the
 * package prefix, or the cause's top frame does, or else the full rendered stack trace mentions
 * the prefix. The first match ends the checks, so one crash gives at most one fatal report.
 */
package app.survey;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    public final Thread.UncaughtExceptionHandler defaultHandler;
    public final Reporter reporter;

    // Reports crashes that come from the SDK's own code, then always hands over to the previous handler.
    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // The labeled block lets each match jump straight to the delegation step below, so later
        // checks are skipped.
        checks:
        {
            StackTraceElement stackTraceElement = kotlin.collections.ArraysKt.firstOrNull(e.getStackTrace());

            if (stackTraceElement != null) {
                String className = stackTraceElement.getClassName();

                if (className != null) {
                    // This is a case-sensitive substring match anywhere in the class name, so
                    // nested packages under the prefix also match.
                    if (kotlin.text.StringsKt.contains(className, "com.pollfish", false)) {
                        this.reporter.report(Severity.FATAL, new Result.Error.UncaughtException(e));
                        break checks;
                    }
                }
            }

            Throwable cause = e.getCause();
            if (cause != null) {
                StackTraceElement[] stackTrace;
                // The stack trace array is null-checked; an empty array gives null from
                // firstOrNull, which skips this check.
                StackTraceElement causeStackTraceElement = (stackTrace = cause.getStackTrace()) != null
                        ? kotlin.collections.ArraysKt.firstOrNull(stackTrace) : null;

                if (causeStackTraceElement != null) {
                    String causeClassName = causeStackTraceElement.getClassName();

                    if (causeClassName != null) {
                        if (kotlin.text.StringsKt.contains(causeClassName, "com.pollfish", false)) {
                            this.reporter.report(Severity.FATAL, new Result.Error.UncaughtException(e));
                            break checks;
                        }
                    }
                }
            }

            // This is the last resort: the rendered trace includes nested causes and their frames,
            // so it finds SDK frames deeper than either top frame.
            if (kotlin.text.StringsKt.contains(kotlin.ExceptionsKt.stackTraceToString(e), "com.pollfish", false)) {
                this.reporter.report(Severity.FATAL, new Result.Error.UncaughtException(e));
            }
        }

        // Runs whether or not a report was made; with no previous handler, handling ends here.
        if (this.defaultHandler != null) {
            this.defaultHandler.uncaughtException(t, e);
        }
    }

    public CrashHandler(Thread.UncaughtExceptionHandler defaultHandler, Reporter reporter) {
        this.defaultHandler = defaultHandler;
        this.reporter = reporter;
    }
}
