/*
 * Builds a LoadedSurvey from four sources in a fixed order: settings, the request built from the
 * query, the fetched configuration, and the answers. Each step runs only if the one before it
 * succeeded, and the first Error is returned as it is. The settings value is only checked for an
 * error and is not used after that.
 */
package app.survey

class SurveyPipeline(
    private val fetcher: ConfigurationSource,
    private val answerSource: UseCase<in SurveyQuery, SurveyAnswers>,
    private val settingsSource: UseCase<*, SurveySettings>,
    private val requestSource: UseCase<in SurveyQuery, SurveyRequest>
) : UseCase<SurveyQuery, LoadedSurvey>() {

    override fun execute(params: SurveyQuery?): Result<LoadedSurvey> {
        when (params) {
            // A null query fails before any source is called.
            null -> return Result.Error.WrongOrNullParameters
            else -> {
                // Settings take no query, so null is passed; only an Error result matters here.
                when (val settings = settingsSource.execute(null)) {
                    is Result.Error -> return settings
                    else -> {}
                }
                return when (val request = requestSource.execute(params)) {
                    is Result.Success -> {
                        when (val configuration = fetcher.fetchConfiguration(request.value)) {
                            is Result.Success -> {
                                // Answers are loaded last, only once a configuration exists to
                                // pair them with.
                                when (val answer = answerSource.execute(params)) {
                                    is Result.Success -> Result.Success(
                                        LoadedSurvey(
                                            configuration.value, answer.value
                                        )
                                    )
                                    is Result.Error -> answer
                                }
                            }
                            is Result.Error -> configuration
                        }
                    }
                    is Result.Error -> request
                }
            }
        }
    };
}
