/*
 * Fetches the survey configuration for a request, wrapped in a Result.
 */
package app.survey;

public interface ConfigurationSource {

    public Result<SurveyConfiguration> fetchConfiguration(SurveyRequest request);
}
