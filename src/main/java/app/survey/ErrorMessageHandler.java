/*
 * Turns a log entry into text and passes it to the EventLogger method that matches the entry's
 * level. The text is the exception's own message when it has one. Otherwise it is built from a
 * fixed label, chosen by the error's kind, plus the error's value. Null input gives a
 * WrongOrNullParameters error with nothing logged. Any non-null entry gives a Unit success, even
 * when its level matches no logger method.
 */
package app.survey;

public final class ErrorMessageHandler extends SessionUseCase {

    /**
     * Receives every message; execute calls one of its methods for each valid entry, or none when
     * the level is unmatched.
     */
    public final EventLogger logger;

    @Override
    public Result execute(Object input) {
        // The cast runs before the null check: a null input passes the cast, but an object of any
        // other type throws ClassCastException.
        LogEntry message = (LogEntry) input;
        String text;
        Result result;
        if (message != null) {
            // A non-null message, even an empty one, is used as is and skips the label lookup.
            text = message.error.exception.getMessage();
            if (text == null) {
                // No exception message: describe the error by its type and value.
                Result.Error error = message.error;
                StringBuilder builder = new StringBuilder();
                String label;
                // Singleton errors are matched by equality, and error kinds that carry data are
                // matched by instanceof; branch order matters only if one kind extends another.
                if (kotlin.jvm.internal.Intrinsics.areEqual(error, Result.Error.NothingToShow.INSTANCE)) {
                    label = "Nothing To Show";
                } else if (kotlin.jvm.internal.Intrinsics.areEqual(error, Result.Error.WrongOrNullParameters.INSTANCE)) {
                    label = "Wrong Or Null Parameters";
                } else if (kotlin.jvm.internal.Intrinsics.areEqual(error, Result.Error.EncryptionIsWrong.INSTANCE)) {
                    label = "Encryption Is Wrong";
                } else if (kotlin.jvm.internal.Intrinsics.areEqual(error, Result.Error.WrongApiKey.INSTANCE)) {
                    label = "Wrong Pollfish Api Key";
                } else if (kotlin.jvm.internal.Intrinsics.areEqual(error, Result.Error.AdvertisingIdNotFound.INSTANCE)) {
                    label = "Advertising Id Not Found";
                } else if (kotlin.jvm.internal.Intrinsics.areEqual(error, Result.Error.GooglePlayServicesNotIncluded.INSTANCE)) {
                    label = "Google Play Services Not Included";
                } else if (kotlin.jvm.internal.Intrinsics.areEqual(error, Result.Error.ServerTimeOut.INSTANCE)) {
                    label = "Server Time Out";
                } else if (kotlin.jvm.internal.Intrinsics.areEqual(error, Result.Error.AssetNotFoundInCache.INSTANCE)) {
                    label = "Asset Not Found In Cache";
                } else if (kotlin.jvm.internal.Intrinsics.areEqual(error, Result.Error.CacheClearError.INSTANCE)) {
                    label = "Cache Clear Error";
                } else if (kotlin.jvm.internal.Intrinsics.areEqual(error, Result.Error.ExecutionInterrupted.INSTANCE)) {
                    label = "Execution Interrupted";
                } else if (kotlin.jvm.internal.Intrinsics.areEqual(error, Result.Error.NullAdInfo.INSTANCE)) {
                    label = "Null Ad Info";
                } else if (kotlin.jvm.internal.Intrinsics.areEqual(error, Result.Error.NullContextWeakReference.INSTANCE)) {
                    label = "Null Context Weak Reference";
                } else if (error instanceof Result.Error.ConnectionIoException) {
                    label = "Connection IO Exception";
                } else if (error instanceof Result.Error.WrongOrBadArguments) {
                    label = "Wrong Or Bad Arguments";
                } else if (error instanceof Result.Error.ServerError) {
                    label = "Server Error";
                } else if (error instanceof Result.Error.ConnectionError) {
                    label = "Connection Error";
                } else if (error instanceof Result.Error.NullConfiguration) {
                    label = "Null Pollfish Configuration";
                } else if (error instanceof Result.Error.WrongDownloadAssetUrl) {
                    label = "Wrong Download Asset Url";
                } else if (error instanceof Result.Error.AdvertisingIdGenerationError) {
                    label = "Advertising Id Generation Error";
                } else if (error instanceof Result.Error.AdvertisingIdRetrievalError) {
                    label = "Advertising Id Retrieval Error";
                } else if (error instanceof Result.Error.OptOutFlagRetrievalError) {
                    label = "Opt-Out flag Retrieval Error";
                } else if (error instanceof Result.Error.MediationParamsParseError) {
                    label = "Mediation Params Parse Error";
                } else if (error instanceof Result.Error.WebViewReceivedError) {
                    label = "WebView Received Error";
                } else if (error instanceof Result.Error.WebViewHttpError) {
                    label = "WebView Http Error";
                } else if (error instanceof Result.Error.WrongErrorReportUrl) {
                    label = "Wrong Error Report Url";
                } else if (error instanceof Result.Error.RegisterRequestEncodeError) {
                    label = "Register Request Encode Error";
                } else if (error instanceof Result.Error.ReadFromCacheError) {
                    label = "Read From Cache Error";
                } else if (error instanceof Result.Error.WriteInCacheError) {
                    label = "Write In Cache Error";
                } else if (error instanceof Result.Error.RegisterResponseParseError) {
                    label = "Register Response Parse Error";
                } else if (error instanceof Result.Error.GroupError) {
                    label = "Group Error";
                } else if (error instanceof Result.Error.UnknownHttpError) {
                    label = "Unknown Http Error";
                } else if (error instanceof Result.Error.DownloadAssetServerError) {
                    label = "Download Asset Server Error";
                } else if (error instanceof Result.Error.GooglePlayError) {
                    label = "Google Play Error";
                } else if (error instanceof Result.Error.WrongSendToServerUrl) {
                    label = "Wrong Send To Server Url";
                } else if (error instanceof Result.Error.ReportRestBodyError) {
                    label = "Report Rest Body Error";
                } else if (error instanceof Result.Error.ReportHttpError) {
                    label = "Report Http Error";
                } else if (error instanceof Result.Error.EndpointRequestEncodingError) {
                    label = "Endpoint Request Encoding Error";
                } else if (error instanceof Result.Error.WrongRegisterUrl) {
                    label = "Wrong Register Url";
                } else if (error instanceof Result.Error.ExecuteMultipleException) {
                    label = "Execute Multiple Exception";
                } else if (error instanceof Result.Error.AnimatingViewError) {
                    label = "Error While Animating View";
                } else if (error instanceof Result.Error.RemovingViewFromParentError) {
                    label = "Error While Removing View From Parent";
                } else if (error instanceof Result.Error.SurveyRequestError) {
                    label = "Survey Request Error";
                } else if (error instanceof Result.Error.ViewAttachError) {
                    label = "View Attach Error";
                } else {
                    // Any Result.Error kind with no branch above ends here and throws
                    // NoWhenBranchMatchedException, so a new error kind needs its own label
                    // branch.
                    if (!(error instanceof Result.Error.UncaughtException)) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }

                    // Only UncaughtException reaches this label; CrashHandler wraps crashes in
                    // that kind.
                    label = "Uncaught Exception";
                }

                // The value is appended only when it is non-empty: a WrongRegisterUrl error with
                // value abc gives "Wrong Register Url, Value: abc", and with an empty value just
                // "Wrong Register Url".
                text = builder.append(label).append(error.getValue().length() > 0
                        ? ", Value: " + error.getValue() : "").toString();
            }

            // Dispatch follows the level enum's declaration order: ordinals 0 to 4 map to info,
            // warning, verbose, debug and error. Reordering that enum changes which method runs,
            // and any other ordinal logs nothing.
            switch (message.level.ordinal()) {
                case 0:
                    logger.logInfo(text, message.error);
                    break;
                case 1:
                    logger.logWarning(text, message.error);
                    break;
                case 2:
                    logger.logVerbose(text, message.error);
                    break;
                case 3:
                    logger.logDebug(text, message.error);
                    break;
                case 4:
                    logger.logError(text, message.error);
                    break;
                default:
                    break;
            }

            // Success is returned after dispatch whether or not a logger method was called.
            result = new Result.Success<>(kotlin.Unit.INSTANCE);
        } else {
            // Nothing is logged for null input; the caller gets this error as the result.
            result = Result.Error.WrongOrNullParameters.INSTANCE;
        }

        return result;
    }

    /**
     * The session goes to the SessionUseCase base; execute itself uses only the logger.
     */
    public ErrorMessageHandler(EventLogger logger, Session session) {
        super(session);
        this.logger = logger;
    }
}
