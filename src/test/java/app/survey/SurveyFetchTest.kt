/*
 * Checks the fetch path end to end against a local server that records what it receives. It covers
 * SurveyFetcher encoding a SurveyRequest, NetworkClient posting it, SurveyResponse decoding the
 * answer and the errors each step produces. It also checks FetchConfigCallable, the order in which
 * SurveyPipeline runs its use cases, and DefaultReporter's report body. JUnit makes a new instance
 * for each test, so each test starts its own server and stops it afterwards.
 */
package app.survey

import app.params.IndicatorPosition
import app.params.Platform
import app.params.SurveyParams
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import survey.SurveyServer

@RunWith(RobolectricTestRunner::class)
class SurveyFetchTest {

    /**
     * The client is built from whatever port the server reports, so no fixed port is needed.
     */
    private val server = SurveyServer.start(0)
    private val client = NetworkClient("http://localhost:${server.port}")
    private val device = DeviceInfo("Acme", "One", "15", "tr_TR", NetworkType.CELLULAR_DATA)

    @After
    fun stop() = server.stop()

    /**
     * Position is nullable only so that a test can make request building fail.
     */
    private fun request(apiKey: String = "key", position: IndicatorPosition? = IndicatorPosition.BOTTOM_RIGHT) = SurveyRequest(
        false, position, true, Platform.NATIVE,
        SurveyRequest.RequestParams(apiKey, "dev1", null, "12", null, "6.0", true, 1000L, "click", 2, false),
        device, SurveyRequest.Extras(mapOf("vast" to "v")), mapOf("age" to "30"), JSONObject("""{"mobile_data":"on"}"""))

    private fun fetcher(client: NetworkClient = this.client) = SurveyFetcher(SurveyApi(client))

    /**
     * Throws ClassCastException, failing the test, when the result is an Error.
     */
    private fun <T> value(result: Result<T>) = (result as Result.Success<T>).value

    @Test
    fun fetchConfigurationSendsTheRequestAndReturnsTheAnsweredConfiguration() {
        val config = value(fetcher().fetchConfiguration(request()))
        val sent = JSONObject(server.requests.single())
        // Position BOTTOM_RIGHT is sent as its ordinal 5, CELLULAR_DATA's network label is "3G",
        // and the Extras key vast lands at the top level.
        assertEquals(listOf("key", "dev1", "12", "6.0", "true", "1000", "click", "2", "false", "false", "5", "true", "native",
            "Acme", "One", "15", "tr_TR", "3G", "v"),
            listOf("api_key", "device_id", "survey_id", "version", "debug", "timestamp", "click_id", "encryption", "opt_out",
                "offerwall", "position", "reward_mode", "platform", "manufacturer", "model", "os_version", "locale",
                "network", "vast").map { sent.getString(it) })
        // opt_out is sent as the string "false", not as a JSON boolean.
        assertTrue(sent.get("opt_out") is String)
        // Null surveyFormat and requestUuid are left out rather than sent as null.
        assertFalse(sent.has("survey_format") || sent.has("request_uuid"))
        assertEquals("30", sent.getJSONObject("attributes").getString("age"))
        // "on" is the mobile_data value in the request's survey options.
        assertEquals(listOf(true, 80, 12, "<html><body>Survey for key on One</body></html>", "on", Intrusion("panel"), 50, "Coins"),
            listOf(config.containsSurvey, config.widthPercentage, config.surveyId, config.content, config.mobileData,
                config.intrusion, config.rewardValue, config.rewardName))
        assertEquals(listOf(AssetType.IMAGE, AssetType.WEB_ASSET), config.assets.map { it.type })
        // Data class equality: the indicator asset equals the first listed asset.
        assertEquals(config.indicatorAsset, config.assets[0])
    }

    @Test
    fun failuresComeBackAsTheLibrarysErrors() {
        // A null position comes back as SurveyRequestError instead of throwing.
        assertTrue(fetcher().fetchConfiguration(request(position = null)) is Result.Error.SurveyRequestError)
        // The server refuses an empty key with status 400.
        assertEquals("400", (fetcher().fetchConfiguration(request(apiKey = "")) as Result.Error.ServerError).value)
        server.stop()
        // With the server stopped, the refused connection is an IOException, not a timeout.
        assertTrue(fetcher().fetchConfiguration(request()) is Result.Error.ConnectionIoException)
        val garbled = object : NetworkClient("") {
            override fun post(path: String, body: String): Result<String> = Result.Success("not json")
        }
        val parseError = fetcher(garbled).fetchConfiguration(request()) as Result.Error.RegisterResponseParseError
        assertEquals("not json", parseError.value)
    }

    /**
     * Counts executions so that tests can check which use cases a pipeline ran.
     */
    private fun <P, R> useCase(result: (P?) -> Result<R>) = object : UseCase<P, R>() {
        var calls = 0
        override fun execute(p: P?): Result<R> = result(p).also { calls++ }
    }

    @Test
    fun callableAndPipelineRunTheFetch() {
        val session = SurveySession()
        session.state.configurationRequest = request()
        // The callable reads the request stored in the session state.
        val fetched = value(FetchConfigCallable<Any>(session, SurveyStore(fetcher())).call() as Result<SurveyConfiguration>)
        val answers = SurveyAnswers(mapOf("q1" to "a"))
        val requests = useCase<SurveyQuery, SurveyRequest> { Result.Success(request()) }
        val settings = useCase<Any, SurveySettings> { Result.Success(SurveySettings(true)) }
        val pipeline = SurveyPipeline(fetcher(), useCase { Result.Success(answers) }, settings, requests)
        assertEquals(LoadedSurvey(fetched, answers), value(pipeline.execute(SurveyQuery("s1"))))
        // A null query yields the WrongOrNullParameters singleton.
        assertSame(Result.Error.WrongOrNullParameters, pipeline.execute(null))
        // Both counters are 1 after two runs, so the null query ran no use case.
        assertEquals(1 to 1, settings.calls to requests.calls)
        val denied = Result.Error.ServerError("denied")
        val failing = useCase<Any, SurveySettings> { denied }
        assertSame(denied, SurveyPipeline(fetcher(), useCase { Result.Success(answers) }, failing, requests).execute(SurveyQuery("s1")))
        // Still 1: a settings error stops the pipeline before the request is built.
        assertEquals(1, requests.calls)
        val badRequest = useCase<SurveyQuery, SurveyRequest> { Result.Success(request(apiKey = "")) }
        val unanswered = useCase<SurveyQuery, SurveyAnswers> { Result.Success(answers) }
        assertTrue(SurveyPipeline(fetcher(), unanswered, settings, badRequest).execute(SurveyQuery("s1")) is Result.Error.ServerError)
        // The fetch failed before answers were asked for, so unanswered never ran.
        assertEquals(0, unanswered.calls)
        assertSame(denied, SurveyPipeline(fetcher(), useCase<SurveyQuery, SurveyAnswers> { denied }, settings, requests).execute(SurveyQuery("s1")))
    }

    @Test
    fun defaultReporterSendsTheErrorWithTheDevice() {
        // createConfig supplies the api_key; the device supplies manufacturer and network.
        DefaultReporter(device, ViewUtils.createConfig(SurveyParams("key"), true), client)
            .report(Severity.FATAL, Result.Error.ServerError("42"))
        val report = JSONObject(server.reports.single())
        assertEquals(listOf("FATAL", "ServerError", "42", "key", "Acme", "3G"),
            listOf("severity", "error", "value", "api_key", "manufacturer", "network").map { report.getString(it) })
    }
}
