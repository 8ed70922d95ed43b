/*
 * Start and stop hooks for a survey component's lifecycle.
 */
package app.survey;

public interface SurveyLifecycle {
    void onStart();

    void onStop();
}
