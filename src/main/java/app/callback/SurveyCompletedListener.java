/*
 * Type of the completed-survey listener in SurveyParams; declares no methods.
 */
package app.callback;

public interface SurveyCompletedListener {
}
