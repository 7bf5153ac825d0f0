/*
 * Opens store pages and share sheets for this app, choosing between Play Store addresses and the
 * samsungapps scheme by the static samsungStore flag. rateApp and shareApp build their addresses
 * from the context's package name. openMoreApps forwards to openDeveloperPage, which checks
 * connectivity through NetworkUtils first and shows an alert instead of navigating when offline.
 */
package com.pelmebex.common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.pelmebex.palmreader.R;

public class ShareHelper {
	/**
	 * Read on every call; it picks the store scheme, the link put in shared text, and whether the
	 * new-task flags are added.
	 */
	public static boolean samsungStore = false;
	public static void openDeveloperPage(Context context) {
		try {
			// When NetworkUtils reports no connection, its alert is shown and the method returns
			// without opening anything.
			if (!NetworkUtils.isNetworkConnected(context)) {
				String title = "Error";
				String message = context
						.getString(R.string.NO_NETWOK_CONNECTION_ERROR_MESSAGE);
				String buttons = context.getString(R.string.STR_OK,
						context.getString(R.string.STR_CANCEL));
				AlertDialog dialog = NetworkUtils.createAlertDialog(context,
						title, message, buttons);
				dialog.show();
				return;
			}
			Intent intent;
			if (samsungStore){
			 intent = new Intent();
			intent.setData(Uri.parse("samsungapps://SellerDetail/YOUR_SELLER_ID"));
			}
			else
            intent = new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
			if (samsungStore)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			context.startActivity(intent);
		} catch (Exception e) {
			Log.d("test", e.toString());
		}
	}

	public static void shareApp(Context context, String subject, String body) {
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		sharingIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
		// The download text follows body directly, so body supplies any separator; in Play mode
		// the text ends in details?id= followed by the package name.
		sharingIntent.putExtra(
				Intent.EXTRA_TEXT,
				body
						+ "Download this app for free at:"
						+ (samsungStore ? "http://www.samsungapps.com/appquery/appDetail.as?appId="
								: "https://play.google.com/store/apps/details?id=")
						+ context.getPackageName());
		context.startActivity(Intent.createChooser(sharingIntent, "Share via"));
	}

	public static void rateApp(Context context) {
		String address = samsungStore ? "samsungapps://ProductDetail/" : "market://details?id=";
		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(address
				+ context.getPackageName()));
		if (samsungStore)
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// If the store scheme cannot be opened, the Play web page is opened instead, in either
		// mode.
		try {
			context.startActivity(i);
		} catch (Exception ex) {
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("https://play.google.com/store/apps/details?id="
							+ context.getPackageName())));
		}
	}

	/**
	 * Builds a greeting naming the store and the app, then passes it to shareApp, which appends
	 * the download link.
	 */
	public static void shareRecommendation(Context context) {
		StringBuilder builder = new StringBuilder();
		builder.append("Hi,\n I found this really cool app on ");
		builder.append(samsungStore ? "Samsung Apps\" " : "android market\" ");
		builder.append(context.getString(R.string.app_name));
		builder.append(" \".");
		shareApp(context, "Check out this Cool Android App", builder.toString());
	}

	public static void openMoreApps(Context context) {
		openDeveloperPage(context);
	}
	public static void openAboutPage(Context context){
		Intent intent = new Intent(context, AboutAppActivity.class);
		context.startActivity(intent);
	}
}
