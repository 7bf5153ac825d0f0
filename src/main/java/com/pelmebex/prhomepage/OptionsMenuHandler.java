/*
 * Turns options-menu item ids into actions: a disclaimer dialog, ShareHelper pages, or a support
 * email intent. handleMenuItem picks the action by id, and showDialog builds the disclaimer
 * window.
 */
package com.pelmebex.prhomepage;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.pelmebex.common.ShareHelper;
import com.pelmebex.palmreader.R;

public class OptionsMenuHandler {
	/**
	 * Builds a full-screen dialog without a title bar from the r_okdialogview layout; its OK
	 * button only dismisses it.
	 */
	private static void showDialog(Context context, String title, String message) {
		final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.r_okdialogview);
		((TextView) dialog.findViewById(R.id.dialog_title)).setText(title);
		((TextView) dialog.findViewById(R.id.dialog_message)).setText(message);
		((Button) dialog.findViewById(R.id.ok)).setText(R.string.STR_OK);
		((Button) dialog.findViewById(R.id.ok)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}

		});
		dialog.show();
	}

	/**
	 * Returns true when the id matched and was handled, and false otherwise so the caller can fall
	 * back to default menu handling.
	 */
	public static boolean handleMenuItem(Context context, int item) {
		String message;
		switch (item) {
			case R.id.disclaimer:
				message = context.getApplicationContext().getString(R.string.disclaimer);
				showDialog(context, "Disclaimer", message);
				return true;
			case R.id.help:
				ShareHelper.openAboutPage(context);
				return true;
			case R.id.moreapp:
				ShareHelper.openMoreApps(context);
				return true;
			case R.id.rateApp:
				ShareHelper.rateApp(context);
				return true;
			case R.id.shareapp:
				ShareHelper.shareRecommendation(context);
				return true;
			case R.id.support:
				Intent sendIntent;
				// A send intent with one recipient address and a subject made of the app name plus
				// a fixed version text; the type string is passed exactly as written.
				sendIntent = new Intent(Intent.ACTION_SEND);
				sendIntent.setType("plain/text").putExtra(
						Intent.EXTRA_EMAIL, new String[] { "support@developer.example" })
						.putExtra(
								Intent.EXTRA_SUBJECT,
								context.getString(R.string.app_name)
										+ " Version 1.2");

				context.startActivity(sendIntent);
				return true;
			default:
				// Any id not listed above ends here.
				return false;
		}
	}
}
