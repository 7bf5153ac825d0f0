/*
 * Shows the bundled about page: a WebView built in code loads index.html from the assets and
 * becomes the whole content view. The start and stop hooks report the screen to EasyTracker
 * analytics.
 */
package com.pelmebex.common;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.google.analytics.tracking.android.EasyTracker;

public class AboutAppActivity extends Activity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.loadUrl("file:///android_asset/" + "index.html");
        setContentView(webView);
    }

    @Override
    protected void onStart() {
        super.onStart();
        EasyTracker.getInstance(this).activityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EasyTracker.getInstance(this).activityStop(this);
    }
}
