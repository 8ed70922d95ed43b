package app.survey

/**
 * The survey server's configuration endpoint.
 */
class SurveyApi(private val client: NetworkClient) {
    fun requestConfiguration(json: String): Result<String> = client.post("/v2/device/register", json)
}
