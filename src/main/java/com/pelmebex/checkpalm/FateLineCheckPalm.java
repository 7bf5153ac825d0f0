/*
 * Introduces the fate-line check by showing a heading, image and text taken from the first entry
 * of DataStore.checkPalmEntriesB. Its next handler opens ChooseDomHand tagged with DOM_TYPE
 * FateLineCheckPalm, then closes itself. The image comes from the app assets and is scaled by
 * PalmHomeScreen.widthRatio, and analytics tracking follows the visible lifetime.
 */
package com.pelmebex.checkpalm;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.pelmebex.common.DataStore;
import com.pelmebex.palmreader.R;
import com.pelmebex.prhomepage.PalmHomeScreen;

import java.io.IOException;
import java.io.InputStream;

public class FateLineCheckPalm extends Activity {

	private TextView titleView;
	private ImageView imageView;
	private TextView textView;

	private Bitmap bitmap;

	/**
	 * Runs the backward slide animation whenever a launched screen reports back.
	 */
	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data)
	{
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}

	public void onClickNext(View source)
	{
		Intent readerIntent = new Intent(FateLineCheckPalm.this, ChooseDomHand.class);
		// This string must exactly match one of the values ChooseDomHand tests, or its buttons do
		// nothing.
		readerIntent.putExtra("DOM_TYPE", "FateLineCheckPalm");

		startActivityForResult(readerIntent, 300);
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
		// Closing here means Back from the hand chooser skips this introduction.
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.checkpalm_queries_layout);

		Bundle extras = this.getIntent().getExtras();

		titleView = (TextView) findViewById(R.id.checkpalm_sub_cat_title);
        imageView = (ImageView) findViewById(R.id.checkyourpalm_detailed_image);
        textView = (TextView) findViewById(R.id.checkyourpalm_detailed_text_id);

        try (InputStream in = this.getAssets().open(DataStore.checkPalmEntriesB.get(0).code)) {
        	// Entry 0's code field holds the asset path of the image; the list must not be empty.
        	bitmap = BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			e.printStackTrace();
		}

        // Each dimension is multiplied by the ratio and truncated to int, so a ratio of 0.75 turns
        // 480x320 into 360x240.
        bitmap = Bitmap.createScaledBitmap(bitmap, (int)(bitmap.getWidth() * PalmHomeScreen.widthRatio),
        		(int)(bitmap.getHeight() * PalmHomeScreen.widthRatio), false);

        // Entry 0's name is the heading and its title field is the body text.
        titleView.setText(DataStore.checkPalmEntriesB.get(0).name);
        imageView.setImageBitmap(bitmap);
        textView.setText(DataStore.checkPalmEntriesB.get(0).title);
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}

}
