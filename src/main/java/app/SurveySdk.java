package app;

import app.survey.SurveyListeners;

/**
 * Holds the listeners that the app registered for survey events.
 */
public final class SurveySdk {
    private SurveyListeners listeners;

    public SurveySdk(SurveyListeners listeners) {
        this.listeners = listeners;
    }

    public static SurveyListeners getListeners(SurveySdk sdk) {
        return sdk.listeners;
    }

    public static void setListeners(SurveySdk sdk, SurveyListeners listeners) {
        sdk.listeners = listeners;
    }
}
