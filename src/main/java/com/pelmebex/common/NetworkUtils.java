/*
 * Builds Android alert dialogs and checks connectivity through the system ConnectivityManager.
 * createAlertBuilder makes the base builder. createSettingsAlertBuilder adds a positive button
 * that opens the wireless settings screen, and createAlertDialog turns that builder into a
 * cancelable dialog. isNetworkConnected stores the latest active network info in a static field
 * that is shared across calls.
 */
package com.pelmebex.common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

final public class NetworkUtils {

	/**
	 * 1000 ms × 60 × 60 × 12 gives 43,200,000 ms, and the long literal makes the whole product
	 * long arithmetic; ONE_DAY_MS doubles it to 86,400,000.
	 */
	public static long TWELVE_HOURS_MS = 1000l * 60 * 60 * 12;
	public static long ONE_DAY_MS = TWELVE_HOURS_MS * 2;
	
	private static NetworkInfo activeNetworkInfo;

	static public AlertDialog.Builder createAlertBuilder(
			Context context, String title, String message){
		AlertDialog.Builder alertdialog = new AlertDialog.Builder(context);
		// The title is set unless it equals the empty string exactly, so a null title still
		// reaches setTitle.
		if("".equals(title) !=true ){
			alertdialog.setTitle(title);}
		alertdialog.setMessage(message);
		return alertdialog;	
	}

	static public AlertDialog createAlertDialog(Context context, String title, 
			String message, String buttonText){
		AlertDialog.Builder alertdialog = createSettingsAlertBuilder(context, title, message, buttonText);
		alertdialog.setCancelable(true);
		return alertdialog.create();
	}

	static public boolean isNetworkConnected(Context context){
		ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The field is overwritten on every call, so it always holds what the most recent check
		// found.
		activeNetworkInfo = cm.getActiveNetworkInfo();
		// A null info means there is no active network, which counts as disconnected.
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}
	/**
	 * Creates a settings alert builder; pressing its positive button will
	 * launch the wireless settings. Uses createAlertBuilder to create the
	 * builder which will be returned
	 * */
	static public AlertDialog.Builder createSettingsAlertBuilder(
			final Context context, String title, String message, String buttonText) {
		AlertDialog.Builder alertDialog = createAlertBuilder(context, title, message);


		// On pressing Settings button
		alertDialog.setPositiveButton(buttonText,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Each click creates a new thread, and the settings activity is started
						// from that thread.
						Thread settingsThread = new Thread(){
							public void run(){
								/* Launch Wireless Settings
								 */
								Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
								context.startActivity(intent);
							}
						};
						settingsThread.start();
					}
				});
		return alertDialog;
	}

}
