/*
 * Fetches a configuration twice from a server expected at localhost port 8766, once with a
 * real-looking key and once with an empty one. Each run prints the survey or logs the error.
 */
package app.survey

import app.params.Platform
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The README's example of the library's use, run against the survey server stand-in
 * (java stubs/survey/SurveyServer.java) at the base URL http://localhost:8766.
 */
@RunWith(RobolectricTestRunner::class)
class SurveyExample {

    @Test
    fun example() {
        val fetcher = SurveyFetcher(SurveyApi(NetworkClient("http://localhost:8766")))
        // The lambda prints only the level and message, dropping the error it receives.
        val logger = ErrorMessageHandler(DefaultEventLogger { level, message, _ -> println("$level: $message") }, Session(null))
        // The empty key is the failing case; SurveyFetchTest shows the server answering it with a
        // 400 ServerError.
        for (apiKey in listOf("my-api-key", "")) {
            val request = SurveyRequest(false, app.params.IndicatorPosition.BOTTOM_RIGHT, false, Platform.NATIVE,
                SurveyRequest.RequestParams(apiKey, "device-1", null, null, null, "1.0", false, System.currentTimeMillis(), null, 0, false),
                DeviceInfo("Acme", "One", "15", "tr_TR", NetworkType.WIFI), null, null, JSONObject())
            when (val result = fetcher.fetchConfiguration(request)) {
                is Result.Success -> println("survey ${result.value.surveyId}: ${result.value.content}")
                is Result.Error -> logger.execute(LogEntry(LogLevel.ERROR, result))
            }
        }
    }
}
