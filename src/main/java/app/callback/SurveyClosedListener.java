/*
 * The app's closed-survey callback, held by SurveyParams as closedListener.
 */
package app.callback;

public interface SurveyClosedListener {
    void onSurveyClosed();
}
