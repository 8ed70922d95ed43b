package app.survey;

import android.app.Activity;

import app.SurveySdk;
import app.callback.SurveyClosedListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Delivers the survey-closed callback to the registered listener, then to the activity if it
 * listens too.
 */
public final class SurveyCloseTask implements Runnable {
    public final Activity activity;
    public final SurveySdk controller;

    public SurveyCloseTask(Activity activity, SurveySdk controller) {
        this.activity = activity;
        this.controller = controller;
    }

    @Override
    public final void run() {
        SurveyClosedListener closedListener = null;
        try {
            SurveyListeners listeners = SurveySdk.getListeners(this.controller);
            if (listeners != null && (closedListener = listeners.closedListener) != null) {
                closedListener.onSurveyClosed();
            }
        } catch (Exception e) {
            // If the listener throws, every listener on the controller is cleared, not just this
            // one.
            SurveySdk.setListeners(this.controller, null);
        }
        // The activity is notified only when it is not the listener that was just called, even if
        // the catch has cleared the listeners since.
        if (this.activity instanceof SurveyClosedListener) {
            if (!Intrinsics.areEqual(this.activity, closedListener)) {
                ((SurveyClosedListener) this.activity).onSurveyClosed();
            }
        }
    }
}
