package com.pollfish.internal;

import android.content.Context;
import android.webkit.WebView;

/**
 * The web view inside the survey panel.
 */
public class PanelWebView extends WebView {

    public PanelWebView(Context context) {
        super(context);
    }
}
