/*
 * Keeps link navigation inside NewsDetailsActivity's WebView: each requested URL is loaded into
 * the same view, and returning true marks the navigation as handled here.
 */
package com.view;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class DetailsWebViewClient extends WebViewClient {
    final NewsDetailsActivity activity;

    DetailsWebViewClient(NewsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
