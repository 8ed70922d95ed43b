/*
 * Builds one JSON request from a SurveyRequest, sends it through SurveyApi, and turns the returned
 * body into a SurveyConfiguration. fetchConfiguration calls getSurveyConfiguration, which reads
 * the request and its params, then merges fixed params, device properties, extras and attributes
 * into one survey-info object in that order. An error Result from the API is passed through
 * unchanged, and only a successful body is parsed with the request's survey options.
 */
package app.survey

import org.json.JSONObject

class SurveyFetcher(private val api: SurveyApi) :
    ConfigurationSource {

    /**
     * Failures are split by stage. An exception while building or sending the request becomes
     * SurveyRequestError. An exception while turning a successful body into a configuration
     * becomes RegisterResponseParseError.
     */
    override fun fetchConfiguration(request: SurveyRequest): Result<SurveyConfiguration> {
        // The early return keeps a request failure from reaching the parsing stage below.
        val response = try {
            getSurveyConfiguration(request)
        } catch (t: Exception) {
            return Result.Error.SurveyRequestError(t)
        }

        return try {
            when (response) {
                is Result.Success -> Result.Success(
                    SurveyResponse.fromJson(response.value).toConfiguration(request.surveyOptions)
                )
                is Result.Error -> response
            }
        } catch (t: Exception) {
            // The raw body goes into the error so the text that failed to parse can be reported
            // with the exception.
            Result.Error.RegisterResponseParseError(
                t,
                when (response) {
                    is Result.Success -> response.value
                    is Result.Error -> ""
                }
            )
        }
    }

    private fun getSurveyConfiguration(request: SurveyRequest): Result<String> {
        val offerwall = request.isOfferwall()
        val position = request.position().value()
        val reward = request.isRewardMode()
        val platform = request.platform().value()
        val requestParams = request.requestParams()
        val apiKey = requestParams.apiKey()
        val deviceId = requestParams.deviceId()
        val surveyFormat = requestParams.surveyFormat()
        val surveyId = requestParams.surveyId()
        val requestUuid = requestParams.requestUuid()
        val version = requestParams.version()
        val debug = requestParams.isDebug()
        val timestamp = requestParams.timestamp()
        val clickId = requestParams.clickId()
        val encryption = requestParams.encryption()
        // opt_out is sent as its string form, while debug and the other values are put as
        // returned.
        val optOut = requestParams.optOut().toString()

        val fixedParams = JSONObject().apply {
            put("api_key", apiKey)
            put("device_id", deviceId)
            // The three nullable values are left out of the JSON entirely when null, so the key is
            // absent rather than set.
            if (surveyFormat != null) put("survey_format", surveyFormat)
            if (surveyId != null) put("survey_id", surveyId)
            if (requestUuid != null) put("request_uuid", requestUuid)
            put("version", version)
            put("debug", debug)
            put("timestamp", timestamp)
            put("click_id", clickId)
            put("encryption", encryption)
            put("opt_out", optOut)
        }

        val properties = DeviceInfoJson(request.deviceInfo()).toJson()
        val extrasJson = request.extras()?.toJson()
        val attributesJson = request.attributes()?.let { RequestAttributesJson(it).toJson() }
        val surveyInfoJson = JSONObject().apply {
            put("offerwall", offerwall)
            put("position", position)
            put("reward_mode", reward)
            put("platform", platform)
        }
        // The merges build on one object in a fixed order: fixed params first, then device
        // properties, extras and attributes; extras and attributes may be null here.
        SurveyUtils.mergeJson(surveyInfoJson, fixedParams)
        SurveyUtils.mergeJson(surveyInfoJson, properties)
        SurveyUtils.mergeJson(surveyInfoJson, extrasJson)
        SurveyUtils.mergeJson(
            surveyInfoJson,
            attributesJson
        )
        return api.requestConfiguration(
            surveyInfoJson.toString(
                0
            )
        )
    }

}
