/*
 * Type of the survey-received listener in SurveyParams; declares no methods.
 */
package app.callback;

public interface SurveyReceivedListener {
}
