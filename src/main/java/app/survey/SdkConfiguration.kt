package app.survey

import app.params.IndicatorPosition
import app.params.Platform

/**
 * The library's settings, built by ViewUtils.createConfig from SurveyParams.
 */
data class SdkConfiguration(
    @JvmField val apiKey: String,
    val releaseMode: Boolean,
    val padding: Int,
    val offerwallMode: Boolean,
    val rewardMode: Boolean,
    @JvmField val secondaryParam: String?,
    val requestUuid: String?,
    val clickId: String?,
    val side: IndicatorSide,
    val position: IndicatorPosition,
    val surveyFormat: Int?,
    val userIdMissing: Boolean,
    val platform: Platform,
    val rewardInfo: String?,
    val userProperties: Map<String, String>?,
    val serverUrl: String,
    val signature: String?
)
