package app.survey

/**
 * What SurveyPipeline asks for and gives back.
 */
data class SurveyQuery(val surveyId: String)

data class SurveyAnswers(val answers: Map<String, String>)

data class SurveySettings(val enabled: Boolean)

data class LoadedSurvey(val configuration: SurveyConfiguration, val answers: SurveyAnswers)
