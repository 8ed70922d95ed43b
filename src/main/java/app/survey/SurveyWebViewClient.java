/*
 * WebView client that turns page-load callbacks into survey outcomes for two kinds of web view.
 * For a SurveyWebView, an error is reported to the view model and signalled at once when the
 * failing request targets the survey URL. For an InternalWebView, errors on other URLs are
 * reported and remembered in a flag, and the finished-page callback then tells the view's listener
 * whether loading failed. surveyUrl is compared against request URLs, so it has to hold the page's
 * URL before loading starts.
 */
package app.survey;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pollfish.internal.InternalWebView;

import kotlin.jvm.internal.Intrinsics;

public final class SurveyWebViewClient extends WebViewClient {
    public final SurveyViewModel viewModel;
    public String surveyUrl;
    /**
     * Set only by InternalWebView errors and never reset here, so once it is set, every later
     * finished page reports failure.
     */
    public boolean hasError;

    public SurveyWebViewClient(SurveyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        if (webView != null) {
            // Each kind of web view is picked out by a cast that yields null for other types.
            // SurveyWebView is checked first and returns, so the InternalWebView branch runs only
            // for other views.
            SurveyWebView surveyWebView = (SurveyWebView) (!(webView instanceof SurveyWebView) ? null : webView);
            if (surveyWebView != null) {
                if (this.hasError) {
                    surveyWebView.onLoadFinishedWithError();
                    return;
                }
                surveyWebView.onLoadFinished();
                return;
            }
            InternalWebView internalWebView = (InternalWebView) (!(webView instanceof InternalWebView) ? null : webView);
            if (internalWebView != null) {
                if (this.hasError) {
                    internalWebView.listener.onPageLoadFailed();
                    return;
                }
                internalWebView.listener.onPageLoaded();
            }
        }
    }

    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        if (webView != null) {
            SurveyWebView surveyWebView = (SurveyWebView) (!(webView instanceof SurveyWebView) ? null : webView);
            if (surveyWebView != null) {
                // Without a survey URL a marker is used that no request URL matches.
                if (webResourceRequest != null && kotlin.text.StringsKt.contains(webResourceRequest.getUrl().toString(), this.surveyUrl != null ? this.surveyUrl : "should_go_false", false)) {
                    // Substring match: any request whose URL contains the survey URL counts, such
                    // as the same address followed by extra query parameters.
                    this.viewModel.report(LogLevel.ERROR, new Result.Error.WebViewReceivedError(webResourceRequest, webResourceError));
                    surveyWebView.onLoadError();
                }
                return;
            }
            // Here the opposite test applies: only errors on URLs other than the exact survey URL
            // count, and their effect is deferred until onPageFinished.
            if (webView instanceof InternalWebView && webResourceRequest != null && !Intrinsics.areEqual(webResourceRequest.getUrl().toString(), this.surveyUrl)) {
                this.viewModel.report(LogLevel.ERROR, new Result.Error.WebViewReceivedError(webResourceRequest, webResourceError));
                this.hasError = true;
            }
        }
    }

    @Override
    public final void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        if (webView != null) {
            if (!(webView instanceof SurveyWebView)) {
                return;
            }
            if (webResourceRequest != null) {
                // HTTP errors count only on an exact match with the survey URL, unlike the
                // substring test in onReceivedError. An InternalWebView gets no handling here.
                if (Intrinsics.areEqual(webResourceRequest.getUrl().toString(), this.surveyUrl)) {
                    this.viewModel.report(LogLevel.ERROR, new Result.Error.WebViewHttpError(webResourceRequest, webResourceResponse));
                    ((SurveyWebView) webView).onLoadError();
                }
            }
        }
    }
}
