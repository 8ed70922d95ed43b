package app.survey;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

/**
 * The survey's web view: shown once its page has loaded, hidden when loading failed.
 */
public class SurveyWebView extends WebView {

    public SurveyWebView(Context context) {
        super(context);
    }

    public void onLoadFinished() {
        setVisibility(View.VISIBLE);
    }

    public void onLoadFinishedWithError() {
        setVisibility(View.GONE);
    }

    public void onLoadError() {
        setVisibility(View.GONE);
    }
}
