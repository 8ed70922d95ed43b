/*
 * Nests the panel's web view inside an inner container that is added as the panel's child. This
 * lets removeContainer take the whole survey content off the panel at once, while removeWebView
 * detaches just the web view.
 */
package com.pollfish.internal;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.survey.SurveyViewModel;

/**
 * The survey panel: a container that holds the panel's web view.
 */
public class SurveyPanelView extends RelativeLayout {
    private final SurveyViewModel viewModel;
    private final RelativeLayout surveyPanelContainer;
    private PanelWebView webView;

    public SurveyPanelView(Context context, SurveyViewModel viewModel) {
        super(context);
        this.viewModel = viewModel;
        this.surveyPanelContainer = new RelativeLayout(context);
        this.webView = new PanelWebView(context);
        this.surveyPanelContainer.addView(this.webView);
        addView(this.surveyPanelContainer);
    }

    public RelativeLayout getSurveyPanelContainer() {
        return surveyPanelContainer;
    }

    public PanelWebView getWebView() {
        return webView;
    }

    public SurveyViewModel getViewModel() {
        return viewModel;
    }

    public static void removeContainer(SurveyPanelView view, RelativeLayout container) {
        view.removeView(container);
    }

    public void removeWebView(PanelWebView webView) {
        ((ViewGroup) webView.getParent()).removeView(webView);
        // Cleared so that getWebView returns null afterwards; the passed view must still have a
        // parent, or the cast call fails.
        this.webView = null;
    }
}
