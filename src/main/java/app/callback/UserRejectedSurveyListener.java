/*
 * Type of the user-rejected-survey listener in SurveyParams; declares no methods.
 */
package app.callback;

public interface UserRejectedSurveyListener {
}
