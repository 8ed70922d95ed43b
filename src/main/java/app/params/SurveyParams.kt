package app.params

import app.callback.SurveyClosedListener
import app.callback.SurveyCompletedListener
import app.callback.SurveyNotAvailableListener
import app.callback.SurveyOpenedListener
import app.callback.SurveyReceivedListener
import app.callback.UserNotEligibleListener
import app.callback.UserRejectedSurveyListener

/**
 * What the app hands the library. A null releaseMode is decided by the build, a null platform is
 * NATIVE.
 */
class SurveyParams(
    val apiKey: String,
    val releaseMode: Boolean? = null,
    val indicatorPadding: Int = 8,
    val isOfferwallMode: Boolean = false,
    val isRewardMode: Boolean = false,
    val platform: Platform? = null,
    val requestUuid: String? = null,
    val clickId: String? = null,
    val indicatorPosition: IndicatorPosition = IndicatorPosition.TOP_LEFT,
    val surveyFormat: Int? = null,
    val userId: String? = null,
    val rewardInfo: String? = null,
    val userProperties: Map<String, String>? = null,
    val signature: String? = null,
    val openedListener: SurveyOpenedListener? = null,
    val closedListener: SurveyClosedListener? = null,
    val surveyCompletedListener: SurveyCompletedListener? = null,
    val surveyReceivedListener: SurveyReceivedListener? = null,
    val surveyNotAvailableListener: SurveyNotAvailableListener? = null,
    val userNotEligibleListener: UserNotEligibleListener? = null,
    val userRejectedSurveyListener: UserRejectedSurveyListener? = null
)
