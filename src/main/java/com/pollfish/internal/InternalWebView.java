package com.pollfish.internal;

import android.content.Context;
import android.webkit.WebView;

/**
 * A web view of the library's own pages; its listener hears whether a page loaded.
 */
public class InternalWebView extends WebView {

    public interface Listener {
        void onPageLoaded();

        void onPageLoadFailed();
    }

    public final Listener listener;

    public InternalWebView(Context context, Listener listener) {
        super(context);
        this.listener = listener;
    }
}
