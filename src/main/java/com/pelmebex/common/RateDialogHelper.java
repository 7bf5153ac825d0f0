/*
 * Counts app launches in the "apprater" preferences and, from the third counted launch on, shows a
 * rating dialog that cannot be cancelled. incrementLaunchCount stages the new count on an editor
 * and passes that editor to showRateDialog, so the count is saved only when a button commits it.
 * Every button dismisses the dialog and finishes the activity; the first two also open the store's
 * rating page.
 */
package com.pelmebex.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmebex.palmreader.R;

public class RateDialogHelper {
	
	/**
	 * editor holds the uncommitted launch count, and a button's commit saves that count together
	 * with the button's own change.
	 */
	public static void showRateDialog(final Activity activity, final SharedPreferences.Editor editor) {
		final String appName = activity.getString(R.string.app_name);
	
		final Dialog dialog = new Dialog(activity);
		dialog.setTitle("Rate " + appName);

		LinearLayout ll = new LinearLayout(activity);
		ll.setOrientation(LinearLayout.VERTICAL);

		TextView tv = new TextView(activity);
		tv.setText("What do u think of our app " + appName + " ?");
		tv.setWidth(240);
		tv.setPadding(4, 0, 4, 10);
		ll.addView(tv);

		Button b2 = new Button(activity);
		b2.setText("Love it!");
		b2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ShareHelper.rateApp(activity);
				if (editor != null) {
					// Once dontshowagain is set, each later incrementLaunchCount returns true at
					// once without counting.
					editor.putBoolean("dontshowagain", true);
					editor.commit();
				}
				dialog.dismiss();
				activity.finish();
			}
		});
		ll.addView(b2);
		
		Button b3 = new Button(activity);
		b3.setText("Like it!");
		b3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ShareHelper.rateApp(activity);
				if (editor != null) {
					editor.putBoolean("dontshowagain", true);
					editor.commit();
				}
				dialog.dismiss();
				activity.finish();
			}
		});
		ll.addView(b3);

		Button b1 = new Button(activity);
		b1.setText("Not crazy about it!");
		b1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Resetting to 0 restarts the count, so the dialog comes back after three more
				// launches: 1, 2, then 3 shows it.
				editor.putLong("launch_count", 0);
				editor.commit();
				dialog.dismiss();
				activity.finish();
			}
		});
		ll.addView(b1);

		Button b = new Button(activity);
		b.setText("Hate it!");
		b.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (editor != null) {
					editor.putBoolean("dontshowagain", true);
					editor.commit();
				}
				dialog.dismiss();
				activity.finish();
			}
		});
		ll.addView(b);

		dialog.setContentView(ll);
		// Not cancelable, so the back key cannot close it; only a button does.
		dialog.setCancelable(false);
		dialog.show();
	}
	/**
	 * Returns false only when it has just shown the dialog, whose buttons each finish the
	 * activity; returns true otherwise.
	 */
	public static boolean incrementLaunchCount(Activity activity) {
		// Get shared preferences
		final SharedPreferences.Editor editor;
		// Mode 0 is MODE_PRIVATE.
		SharedPreferences prefs = activity.getSharedPreferences("apprater", 0);
		if (prefs.getBoolean("dontshowagain", false)) {
			return true;
		}
		editor = prefs.edit();

		// A missing count reads as 0, so the first launch stores 1; with 2 stored, this launch
		// makes 3 and shows the dialog.
		long launchCount = prefs.getLong("launch_count", 0) + 1;
		editor.putLong("launch_count", launchCount);
		if (launchCount >= 3) { // 3 times
			showRateDialog(activity, editor);
			return false;
		}
		// Commits here only on the path without a dialog; on the dialog path the button handlers
		// commit this same editor.
		editor.commit();
		return true;
	}
}
