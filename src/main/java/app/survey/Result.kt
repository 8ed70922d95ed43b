/*
 * Models a call's outcome as either a Success carrying a value or one of many Error kinds, each
 * with an exception and a text value that describe it. Because Error extends Result<Nothing> and T
 * is covariant, any error can be returned wherever a Result of some type is expected.
 */
package app.survey

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse

/**
 * The outcome of a library call: a value, or an error that ErrorMessageHandler can describe.
 */
sealed class Result<out T> {

    /**
     * The value is a plain field, so Java callers read result.value directly.
     */
    class Success<out T>(@JvmField val value: T) : Result<T>()

    /**
     * An error without an exception of its own carries one with no message, so that the handler
     * describes it by its label and value.
     */
    sealed class Error(@JvmField val exception: Throwable = Throwable(), val value: String = "") : Result<Nothing>() {
        /**
         * Errors declared as objects are singletons, so callers and tests may compare them by
         * identity, as assertSame does with WrongOrNullParameters.
         */
        object NothingToShow : Error()
        object WrongOrNullParameters : Error()
        object EncryptionIsWrong : Error()
        object WrongApiKey : Error()
        object AdvertisingIdNotFound : Error()
        object GooglePlayServicesNotIncluded : Error()
        object ServerTimeOut : Error()
        object AssetNotFoundInCache : Error()
        object CacheClearError : Error()
        object ExecutionInterrupted : Error()
        object NullAdInfo : Error()
        object NullContextWeakReference : Error()
        /**
         * Wraps the exception from a failed connection; NetworkClient passes it in when the server
         * cannot be reached.
         */
        class ConnectionIoException(exception: Throwable) : Error(exception)
        /**
         * Argument-free classes create a new instance each time; compare these by type, not
         * identity.
         */
        class WrongOrBadArguments : Error()
        /**
         * The value is the server's explanation, for example the HTTP status "400" from
         * NetworkClient.
         */
        class ServerError(value: String) : Error(value = value)
        class ConnectionError : Error()
        class NullConfiguration : Error()
        class WrongDownloadAssetUrl : Error()
        class AdvertisingIdGenerationError : Error()
        class AdvertisingIdRetrievalError : Error()
        class OptOutFlagRetrievalError : Error()
        class MediationParamsParseError : Error()
        /**
         * The failing request's URL becomes the value, so a log line can name the page.
         */
        class WebViewReceivedError(val request: WebResourceRequest, val error: WebResourceError?) :
            Error(value = request.url.toString())
        class WebViewHttpError(val request: WebResourceRequest, val response: WebResourceResponse?) :
            Error(value = request.url.toString())
        class WrongErrorReportUrl : Error()
        class RegisterRequestEncodeError : Error()
        class ReadFromCacheError : Error()
        class WriteInCacheError : Error()
        /**
         * Keeps the parse exception and the raw body that failed to parse, for example "not json".
         */
        class RegisterResponseParseError(exception: Throwable, value: String) : Error(exception, value)
        class GroupError : Error()
        class UnknownHttpError : Error()
        class DownloadAssetServerError : Error()
        class GooglePlayError : Error()
        class WrongSendToServerUrl : Error()
        class ReportRestBodyError : Error()
        class ReportHttpError : Error()
        class EndpointRequestEncodingError : Error()
        class WrongRegisterUrl : Error()
        class ExecuteMultipleException : Error()
        class AnimatingViewError : Error()
        class RemovingViewFromParentError(exception: Throwable) : Error(exception)
        class UncaughtException(exception: Throwable) : Error(exception)
        class SurveyRequestError(exception: Throwable) : Error(exception)
        class ViewAttachError(exception: Throwable) : Error(exception)
    }
}
