/*
 * Declares what a server request supplies: its params, endpoint and survey configuration.
 */
package app.survey;

public interface ServerParams {
    String getParams();

    String getEndpoint();

    SurveyConfiguration getConfiguration();
}
