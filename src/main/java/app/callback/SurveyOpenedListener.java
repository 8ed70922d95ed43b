/*
 * Type of the survey-opened listener in SurveyParams; declares no methods.
 */
package app.callback;

public interface SurveyOpenedListener {
}
