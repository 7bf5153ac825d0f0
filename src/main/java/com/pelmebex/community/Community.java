/*
 * Shows a community web page inside a WebView with a banner ad. onCreate loads the ad, sets a
 * custom user agent and calls setupWebView. setupWebView installs a client that keeps navigation
 * inside the WebView and hands one custom URL scheme to an outside app, and it wires
 * pull-to-refresh to reload the page. onBackPressed walks back through the page history before it
 * leaves the activity.
 */
package com.pelmebex.community;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.pelmebex.common.InterstitialAdManager;
import com.pelmebex.palmreader.R;

public class Community extends Activity {
	private WebView webView;
	private AdView adView;

	private void setupWebView(String uri) {
		TextView t = (TextView) findViewById(R.id.stdr_title);
		t.setTextColor(getResources().getColor(R.color.TitleText));
		webView.setWebViewClient(new WebViewClient() {
			// Created lazily on the first resource load, and cleared when a page finishes while it
			// is showing.
			ProgressDialog progressDialog;

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Links in this scheme open through ACTION_VIEW in whatever app handles them, and
				// all other links load in this WebView; returning true in both cases tells the
				// WebView the URL was handled.
				if (url != null && url.startsWith("whatsapp://")) {
					view.getContext().startActivity(
							new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
					return true;
				} else {
					view.loadUrl(url);
					return true;
				}
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				// The page is loaded, so a pull-to-refresh spinner stops.
				((SwipeRefreshLayout) findViewById(R.id.swipeToRefresh)).setRefreshing(false);
				// When no resource load has created the dialog yet, isShowing throws and the catch
				// prints the stack trace.
				try {
					if (progressDialog.isShowing()) {
						progressDialog = null;
					}
				} catch (Exception exception) {
					exception.printStackTrace();
				}
			}

			@Override
			public void onLoadResource(WebView view, String url) {
				if (progressDialog == null) {
					progressDialog = new ProgressDialog(Community.this,
							ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
					progressDialog.setMessage("Loading...");
				}
			}

		});

		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(uri);
		SwipeRefreshLayout mRefresh = (SwipeRefreshLayout) findViewById(R.id.swipeToRefresh);

		mRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

			@Override
			public void onRefresh() {
				webView.reload();
			}
		});
	}

	@Override
	public void onBackPressed() {
		// Back steps through the page history first, and only an empty history falls through to
		// closing the activity.
		if (webView.canGoBack()) {
			webView.goBack();
			return;
		}
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_community);
		InterstitialAdManager.getInstance(this);
		adView = (AdView) findViewById(R.id.bannerAd);
		adView.loadAd(new AdRequest.Builder().build());
		webView = (WebView) findViewById(R.id.webView);
		// Set before setupWebView, so the first request already carries this agent string.
		webView.getSettings().setUserAgentString("forumclient/android");
		setupWebView("https://community.sample.example");
	}
}
