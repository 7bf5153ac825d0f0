/*
 * Main home screen. onCreate records the screen scale ratios, loads a banner ad, and sets up a
 * titled pager of fragments with its indicator. Analytics tracking starts and stops with the
 * activity, and the back key may open a more-apps screen before the activity finishes.
 */
package com.pelmebex.prhomepage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.pelmebex.common.InterstitialAdManager;
import com.pelmebex.common.MoreappsDialog;
import com.pelmebex.common.RateDialogHelper;
import com.pelmebex.common.ShareHelper;
import com.pelmebex.palmreader.R;
import com.viewpagerindicator.TitlePageIndicator;

public class PalmHomeScreen extends BaseHomeActivity {
	public static int pageCount = 9;
	/**
	 * Static so other classes can read them; they stay 0.0 until the first onCreate sets them.
	 */
	public static double heightRatio;
	public static double widthRatio;
	public int currentPage = 0;
	private double screenHeight, screenWidth;

	private AdView adView;

	protected boolean canDisplayAds() {
		return RateDialogHelper.incrementLaunchCount(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.component_launcher);

		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

		screenHeight = displaymetrics.heightPixels;
		screenWidth = displaymetrics.widthPixels;
		// Ratios against an 854 × 480 pixel base, worked out in double division. A 1708 × 720
		// screen gives heightRatio 2.0 and widthRatio 1.5.
		heightRatio = screenHeight / 854;
		widthRatio = screenWidth / 480;

		// Called for its side effect; the returned instance is not kept.
		InterstitialAdManager.getInstance(this);
		adView = (AdView) findViewById(R.id.bannerAd);
		adView.loadAd(new AdRequest.Builder().build());

		pagerAdapter = new PalmTitlePagerAdapter(getSupportFragmentManager(), this);

		viewPager = (ViewPager) findViewById(R.id.pager);
		viewPager.setAdapter(pagerAdapter);

		pageIndicator = (TitlePageIndicator) findViewById(R.id.indicator);
		pageIndicator.setViewPager(viewPager);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.disclamer_menu, menu);
		return true;

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The launch-count call runs only for the back key, because && stops at the first false
		// test. When that call returns true the activity finishes, after first opening a more-apps
		// screen unless the samsungStore flag is set. The key event still goes on to the
		// superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK && canDisplayAds()) {
			if (!ShareHelper.samsungStore) {
				startActivity(new Intent(this, MoreappsDialog.class));
			}
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return OptionsMenuHandler.handleMenuItem(this, item.getItemId());
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Paired with activityStop in onStop, so the tracker sees each visible period.
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}
}
