/*
 * No-argument action that detaches a survey panel. It removes the panel container, then the web
 * view, and then asks whatever container the view reports afterwards to relayout. Any exception
 * along the way is caught and reported to the view's view model as a removal error, so invoke
 * always returns Unit.
 */
package app.survey;

import android.widget.RelativeLayout;

import com.pollfish.internal.PanelWebView;
import com.pollfish.internal.SurveyPanelView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RemoveSurveyPanelAction extends Lambda<Unit> implements Function0<Unit> {
    public final SurveyPanelView surveyView;

    public RemoveSurveyPanelAction(SurveyPanelView surveyView) {
        super(0);
        this.surveyView = surveyView;
    }

    @Override
    public final Unit invoke() {
        try {
            RelativeLayout surveyPanelContainer = this.surveyView.getSurveyPanelContainer();
            if (surveyPanelContainer != null) {
                SurveyPanelView.removeContainer(this.surveyView, surveyPanelContainer);
            }
            PanelWebView webView = this.surveyView.getWebView();
            if (webView != null) {
                this.surveyView.removeWebView(webView);
            }
            // The container is read again rather than reused, because the removal steps above may
            // change what the view reports.
            RelativeLayout currentContainer = this.surveyView.getSurveyPanelContainer();
            if (currentContainer != null) {
                currentContainer.requestLayout();
            }
        } catch (Exception e) {
            this.surveyView.getViewModel().reportError(new Result.Error.RemovingViewFromParentError(e));
        }
        return Unit.INSTANCE;
    }
}
