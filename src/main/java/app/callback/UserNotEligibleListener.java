/*
 * Type of the user-not-eligible listener in SurveyParams; declares no methods.
 */
package app.callback;

public interface UserNotEligibleListener {
}
