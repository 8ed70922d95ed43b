/*
 * Type of the survey-not-available listener in SurveyParams; declares no methods.
 */
package app.callback;

public interface SurveyNotAvailableListener {
}
