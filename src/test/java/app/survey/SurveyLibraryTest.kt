/*
 * Robolectric unit tests for the survey library's internal classes. Each test builds its objects
 * directly and asserts on returned results, on captured log output or on recorded side effects.
 * The logged list and logger are instance fields, and JUnit creates a new instance for each test
 * method, so log captures never carry over between tests. config() parses one fixed set of survey
 * fields and attaches an optional request object, which lets the equality test build
 * configurations that differ only in that request. Some tests write to shared singletons,
 * ServiceProvider.instance and ParamsProvider.instance, whose state outlives a single test.
 */
package app.survey

import android.app.Activity
import android.net.Uri
import android.os.Looper
import app.SurveySdk
import app.callback.SurveyClosedListener
import app.params.IndicatorPosition
import app.params.Platform
import app.params.SurveyParams
import com.pollfish.internal.IndicatorView
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class SurveyLibraryTest {

    /**
     * Holds each logged (level, message) pair in call order; the logger ignores its third
     * argument, so tests compare only level and text.
     */
    private val logged = mutableListOf<Pair<LogLevel, String>>()
    private val logger = DefaultEventLogger { level, message, _ -> logged += level to message }

    /**
     * Two calls with the same request JSON are expected to compare equal; a different request,
     * such as {"content":"x"}, must make them unequal.
     */
    private fun config(request: String = "{}") =
        SurveyResponse.fromJson("""{"width_percentage":80,"height_percentage":70,"survey_id":3,"short_survey":false,
            "survey_price":0,"video_enabled":false,"close_on_touch":true,"clear_cache":false,"has_accepted_terms":false,
            "has_email":false}""").toConfiguration(JSONObject(request))

    @Test
    fun errorMessageHandlerLogsAtTheEntryLevel() {
        // The handler gets a Session built from null; only the captured logger output and the
        // return values are checked here.
        val handler = ErrorMessageHandler(logger, Session(null))
        handler.execute(LogEntry(LogLevel.INFO, Result.Error.ConnectionIoException(IOException("boom"))))
        handler.execute(LogEntry(LogLevel.WARNING, Result.Error.ServerError("42")))
        // An empty server value is expected to drop the ", Value: ..." suffix, so this entry logs
        // plain "Server Error", unlike the "42" case above.
        handler.execute(LogEntry(LogLevel.VERBOSE, Result.Error.ServerError("")))
        handler.execute(LogEntry(LogLevel.DEBUG, Result.Error.SurveyRequestError(Throwable())))
        handler.execute(LogEntry(LogLevel.ERROR, Result.Error.ViewAttachError(Throwable())))
        // NothingToShow carries no exception, so its logged text comes from the handler itself.
        handler.execute(LogEntry(LogLevel.ERROR, Result.Error.NothingToShow))
        assertEquals(listOf(LogLevel.INFO to "boom", LogLevel.WARNING to "Server Error, Value: 42",
            LogLevel.VERBOSE to "Server Error", LogLevel.DEBUG to "Survey Request Error",
            LogLevel.ERROR to "View Attach Error", LogLevel.ERROR to "Nothing To Show"), logged)
        // A null entry logs nothing; the handler returns the shared WrongOrNullParameters
        // instance, which assertSame checks by identity.
        assertSame(Result.Error.WrongOrNullParameters, handler.execute(null))
        // Reaches logInfo through its $default entry point; the last captured pair must still be
        // INFO with the given text.
        SurveyUtils.`logInfo$default`(logger, "hello", null, 0, null)
        assertEquals(LogLevel.INFO to "hello", logged.last())
    }

    @Test
    fun crashHandlerReportsTheLibrarysOwnCrashesAndHandsAllOn() {
        val posted = mutableListOf<String>()
        val senders = mutableListOf<Thread>()
        // The network client records each posted body and the thread that posted it instead of
        // sending anything; the device info and config supply the report fields checked at the
        // end.
        ServiceProvider.instance.setDependencies(DeviceInfo("Acme", "One", "15", "tr_TR", NetworkType.WIFI),
            ViewUtils.createConfig(SurveyParams("key"), true), object : NetworkClient("http://localhost:1") {
                override fun post(path: String, body: String): Result<String> =
                    Result.Success("").also { posted += body; senders += Thread.currentThread() }
            })
        val handedOn = mutableListOf<Throwable>()
        // The lambda receives every throwable the handler passes on, so the test can check that
        // crashes are handed on whether or not they are reported.
        val handler = CrashHandler({ _, e -> handedOn += e }, ServiceProvider.instance.service)
        // Builds a RuntimeException whose stack frames carry the given class names, so which
        // classes appear in the trace or in the cause chain drives the handler's choice.
        fun crash(vararg classes: String, cause: Throwable? = null) = RuntimeException("crash", cause).apply {
            stackTrace = classes.map { StackTraceElement(it, "run", "X.java", 1) }.toTypedArray()
        }
        val own = crash(IndicatorView::class.java.name)
        val foreign = crash("java.lang.Thread")
        val ownCause = crash("java.lang.Thread", cause = own)
        // Here the library class sits below a foreign top frame; this crash is reported too, so
        // the check looks past the first frame.
        val ownDeeper = crash("java.lang.Thread", IndicatorView::class.java.name)
        listOf(own, foreign, ownCause, ownDeeper).forEach { handler.uncaughtException(Thread.currentThread(), it) }
        assertEquals(listOf(own, foreign, ownCause, ownDeeper), handedOn)
        // Three of the four crashes are posted: own, ownCause and ownDeeper. The trace that holds
        // only java.lang.Thread is handed on but not reported.
        assertEquals(3, posted.size)
        // No report may be posted from the main looper's thread.
        assertTrue(senders.none { it === Looper.getMainLooper().thread })
        val report = JSONObject(posted[0])
        // The first report must carry FATAL severity, the error kind, the exception message, the
        // API key from SurveyParams and the model from DeviceInfo.
        assertEquals(listOf("FATAL", "UncaughtException", "crash", "key", "One"),
            listOf("severity", "error", "message", "api_key", "model").map { report.getString(it) })
    }

    @Test
    fun fallbackLoaderCopiesWhatOnlyTheFallbackHas() {
        val asset = Asset(AssetType.IMAGE, "http://localhost/a.png")
        // Content store whose loadContent returns a fixed result and whose upload records each
        // byte array, so the test can see what the fallback loader copied into the primary store.
        class Store(val load: Result<ByteArray>, val upload: Result<Uri> = Result.Success(Uri.EMPTY)) : ContentStore {
            val uploaded = mutableListOf<ByteArray>()
            override fun loadContent(asset: Asset) = load
            override fun loadAll(): Result<Unit> = Result.Success(Unit)
            override fun loadById(str: String): Result<Unit> = Result.Error.NothingToShow
            override fun loadItems(list: List<Asset>): Result<Unit> = Result.Success(Unit)
            override fun uploadItem(asset: Asset, bArr: ByteArray) = upload.also { uploaded += bArr }
        }
        val bytes = byteArrayOf(1, 2)
        val primary = Store(Result.Error.AssetNotFoundInCache)
        // The primary misses its cache and the fallback has the bytes: loadItem succeeds, and the
        // very same array is uploaded into the primary.
        assertTrue(FallbackLoader(primary, Store(Result.Success(bytes))).loadItem(asset) is Result.Success)
        assertSame(bytes, primary.uploaded.single())
        val uploadError = Result.Error.WriteInCacheError()
        // When copying into the primary fails, that upload error is returned instead of success.
        assertSame(uploadError, FallbackLoader(Store(Result.Error.AssetNotFoundInCache, uploadError), Store(Result.Success(bytes))).loadItem(asset))
        val readError = Result.Error.ReadFromCacheError()
        val untouched = Store(Result.Success(bytes))
        // A primary read error other than a cache miss is returned as is, even though the second
        // store holds the bytes.
        assertSame(readError, FallbackLoader(Store(readError), untouched).loadItem(asset))
        // A primary cache miss followed by a read error in the fallback returns the fallback's
        // error.
        assertSame(readError, FallbackLoader(primary, Store(readError)).loadItem(asset))
        // A primary hit returns success without the fallback's error taking effect, and nothing is
        // uploaded.
        assertTrue(FallbackLoader(untouched, Store(readError)).loadItem(asset) is Result.Success)
        assertTrue(untouched.uploaded.isEmpty())
        // loadById is expected to return the primary's result; this Store answers NothingToShow
        // for any id.
        assertSame(Result.Error.NothingToShow, FallbackLoader(primary, untouched).loadById("x"))

        // Null and non-null ids both end in NothingToShow through the loader.
        assertSame(Result.Error.NothingToShow, LoadItemUseCase(FallbackLoader(primary, untouched)).execute(null))
        assertSame(Result.Error.NothingToShow, LoadItemUseCase(FallbackLoader(primary, untouched)).execute("x"))
        // SuccessMapper wraps the lambda's value in Result.Success even when the input is null.
        assertEquals(7, (SuccessMapper { 7 }.execute(null) as Result.Success<*>).value)
    }

    /**
     * Activity that is also the closed listener. It counts calls and can be set to throw, so the
     * test can check that the close task still reaches the activity and clears listeners when a
     * callback fails.
     */
    class ClosingActivity : Activity(), SurveyClosedListener {
        var closed = 0
        var throws = false
        override fun onSurveyClosed() {
            closed++
            if (throws) throw IllegalStateException()
        }
    }

    @Test
    fun surveyCloseTaskCallsTheListenerThenTheActivity() {
        var closed = 0
        val activity = ClosingActivity()
        fun sdk(listener: SurveyClosedListener) = SurveySdk(SurveyUtils.createListeners(SurveyParams("k", closedListener = listener)))
        // A separate listener and the activity each get exactly one call.
        SurveyCloseTask(activity, sdk { closed++ }).run()
        assertEquals(1 to 1, closed to activity.closed)
        // With the activity as the listener it is notified once, not twice: its count goes from 1
        // to 2.
        SurveyCloseTask(activity, sdk(activity)).run()
        assertEquals(2, activity.closed)
        val throwing = sdk { throw IllegalStateException() }
        // A throwing listener does not stop the activity's notification (count 3), and the sdk's
        // listeners are cleared afterwards.
        SurveyCloseTask(activity, throwing).run()
        assertNull(SurveySdk.getListeners(throwing))
        assertEquals(3, activity.closed)
        activity.throws = true
        val own = sdk(activity)
        // Even when the activity's own callback throws, it is counted once and the listeners are
        // cleared.
        SurveyCloseTask(activity, own).run()
        assertEquals(4, activity.closed)
        assertNull(SurveySdk.getListeners(own))
    }

    @Test
    fun createConfigAndTheParamsBuiltFromIt() {
        val listener = SurveyClosedListener { }
        // Non-default values: MIDDLE_RIGHT must map to the RIGHT side, and a supplied userId makes
        // userIdMissing false.
        val params = SurveyParams("key", releaseMode = false, indicatorPadding = 4, indicatorPosition = IndicatorPosition.MIDDLE_RIGHT,
            userId = "u1", closedListener = listener)
        val config = ViewUtils.createConfig(params, true)
        assertEquals(listOf(false, 4, IndicatorSide.RIGHT, IndicatorPosition.MIDDLE_RIGHT, Platform.NATIVE, false),
            listOf(config.releaseMode, config.padding, config.side, config.position, config.platform, config.userIdMissing))
        // Default params are expected to mean release mode and no user id.
        val defaults = ViewUtils.createConfig(SurveyParams("key"), true)
        assertTrue(defaults.releaseMode && defaults.userIdMissing)
        // toSide alternates LEFT (ordinal 0) and RIGHT (ordinal 1) over the enum's declaration
        // order, so reordering IndicatorPosition breaks this assertion.
        assertEquals(listOf(0, 1, 0, 1, 0, 1), IndicatorPosition.values().map { SurveyUtils.toSide(it).ordinal })
        assertSame(listener, SurveyUtils.createListeners(params).closedListener)
        // ParamsProvider is a shared singleton. Setting the config is expected to yield params
        // holding the key and null as the second value.
        ParamsProvider.instance.setConfig(config)
        assertEquals(DefaultParams("key", null), ParamsProvider.instance.params)
    }

    @Test
    fun surveyUtilsJsonAndResultHelpers() {
        // Covers a set value, an empty value and a missing key.
        val json = JSONObject("""{"a":"1","empty":"","b":2}""")
        // getOptionalString treats an empty string like a missing key and returns null for both.
        assertEquals(listOf("1", null, null), listOf("a", "empty", "missing").map { SurveyUtils.getOptionalString(json, it) })
        // A null source merges nothing and returns null.
        assertNull(SurveyUtils.mergeJson(json, null))
        // Merging writes into json in place: existing key b goes from 2 to 3, and new key c is
        // added.
        SurveyUtils.mergeJson(json, JSONObject("""{"b":3,"c":4}"""))
        assertEquals(listOf(3, 4), listOf(json.getInt("b"), json.getInt("c")))
        // hasValue is true only for a Success whose value is not null; errors are always false.
        assertEquals(listOf(true, false, false),
            listOf(Result.Success(1), Result.Success(null), Result.Error.NothingToShow).map { SurveyUtils.hasValue(it) })
        // Under Robolectric's test application this check is expected to report a release build.
        assertTrue(SurveyUtils.isReleaseBuild(RuntimeEnvironment.getApplication()))
    }

    @Test
    fun valueClassesAreEqualByValue() {
        // Configurations from identical JSON must be equal and hash alike, so these types compare
        // by value rather than by identity.
        assertEquals(config(), config())
        assertEquals(config().hashCode(), config().hashCode())
        assertNotEquals(config(), config("""{"content":"x"}"""))
        assertEquals(ServerRequestParams("/e", "p", config()), ServerRequestParams("/e", "p", config()))
        assertNotEquals(ServerRequestParams("/e", "p", config()), ServerRequestParams("/e", "q", config()))
        val sdkConfig = { ViewUtils.createConfig(SurveyParams("key"), true) }
        assertEquals(SurveyHiddenParams(sdkConfig()), SurveyHiddenParams(sdkConfig()))
        assertNotEquals(SurveyHiddenParams(sdkConfig()), SurveyHiddenParams(ViewUtils.createConfig(SurveyParams("other"), true)))
        // The hash of AdvertisingInfo(null, true) is pinned to 1; changing how the fields are
        // combined breaks this assertion.
        assertEquals(AdvertisingInfo(null, true).hashCode(), 1)
        assertNotEquals(AdvertisingInfo("id", true), AdvertisingInfo("id", false))
        val listener = SurveyClosedListener { }
        val listeners = { l: SurveyClosedListener? -> SurveyUtils.createListeners(SurveyParams("k", closedListener = l)) }
        // Listener holders built from the same listener instance are equal, and one built without
        // a listener differs.
        assertEquals(listeners(listener), listeners(listener))
        assertNotEquals(listeners(listener), listeners(null))
    }
}
