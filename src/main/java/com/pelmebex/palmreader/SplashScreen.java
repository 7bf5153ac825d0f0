package com.pelmebex.palmreader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import com.pelmebex.common.DataStore;
import com.pelmebex.prhomepage.PalmHomeScreen;
import com.pelmebex.recent.RecentItem;

public class SplashScreen extends Activity {

	protected int mangoSplashLimit = 1500;
	protected int applicationSplashLimit = 1000;
	// CountDownTimer class
	private SplashTimer timer = null;

	private Activity activity = null;

	/**
	 * Reads up to four recent entries saved under keys suffixed 1 to 4, skipping any slot whose
	 * category name is empty. The same RecentItem object is refilled and passed to
	 * DataStore.addRecent for each slot.
	 */
	public void loadRecentItems() {
		RecentItem recentItem = new RecentItem();
		recentItem.categoryName = getPreferences(Context.MODE_PRIVATE)
				.getString("recent_categoryName_1", "");
		recentItem.subCategoryName = getPreferences(Context.MODE_PRIVATE)
				.getString("recent_subCategoryName_1", "");
		recentItem.position = getPreferences(Context.MODE_PRIVATE).getString(
				"recent_position_1", "");
		// A missing key reads as "", so a slot that was never saved is never added.
		if (!recentItem.categoryName.equals("")) {
			DataStore.addRecent(recentItem);
		}

		recentItem.categoryName = getPreferences(Context.MODE_PRIVATE)
				.getString("recent_categoryName_2", "");
		recentItem.subCategoryName = getPreferences(Context.MODE_PRIVATE)
				.getString("recent_subCategoryName_2", "");
		recentItem.position = getPreferences(Context.MODE_PRIVATE).getString(
				"recent_position_2", "");
		if (!recentItem.categoryName.equals("")) {
			DataStore.addRecent(recentItem);
		}

		recentItem.categoryName = getPreferences(Context.MODE_PRIVATE)
				.getString("recent_categoryName_3", "");
		recentItem.subCategoryName = getPreferences(Context.MODE_PRIVATE)
				.getString("recent_subCategoryName_3", "");
		recentItem.position = getPreferences(Context.MODE_PRIVATE).getString(
				"recent_position_3", "");
		if (!recentItem.categoryName.equals("")) {
			DataStore.addRecent(recentItem);
		}

		recentItem.categoryName = getPreferences(Context.MODE_PRIVATE)
				.getString("recent_categoryName_4", "");
		recentItem.subCategoryName = getPreferences(Context.MODE_PRIVATE)
				.getString("recent_subCategoryName_4", "");
		recentItem.position = getPreferences(Context.MODE_PRIVATE).getString(
				"recent_position_4", "");
		if (!recentItem.categoryName.equals("")) {
			DataStore.addRecent(recentItem);
		}
	}

	/**
	 * Opens the Activity which holds the all the screen to be shown to user
	 * 
	 * @param c
	 *            Context which is used to build the intent
	 */
	public void openHomeScreen(Context c) {
		// The intent is started through the stored activity field, so this works only after
		// onCreate has set it.
		activity.startActivity(new Intent(c, PalmHomeScreen.class));
	}

	/**
	 * First Override method of an Activity class
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.launcher_screen);
		activity = this;

		// Gets the Limit defined in the integer file
		mangoSplashLimit = getResources().getInteger(R.integer.mango_splash_limit);
		applicationSplashLimit = getResources().getInteger(R.integer.application_splash_limit);

		// Initializes the CountDown Timer class
		timer = new SplashTimer(mangoSplashLimit + applicationSplashLimit, 100);

		// Starts the timer
		timer.start();
		// Recent items load while the timer is already running, before the home screen opens.
		loadRecentItems();
	}

	/**
	 * Leaving the splash before the timer ends cancels it, so the home screen does not open later.
	 */
	@Override
	protected void onDestroy() {
		timer.cancel();
		super.onDestroy();
	}

	/**
	 * Class for implementing life cycle of the CountDown Timer on Launcher
	 * Screen
	 */
	/**
	 * This Class extends the CountDownTimer in which onFinish() method is made
	 * overriden for calling the openHomeScreen()
	 * 
	 */
	private class SplashTimer extends CountDownTimer {

		// Constructor
		public SplashTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		/**
		 * Callback fired on regular interval.
		 * 
		 * @param millisUntilFinished
		 *            The amount of time until finished.
		 */
		public void onTick(long millisUntilFinished) {

		}

		/**
		 * Callback fired when the time is up.
		 */
		public void onFinish() {
			// Opening home and then finishing keeps the splash out of the back stack.
			openHomeScreen(activity);
			finish();
		}
	}
}
