/*
 * Introduces the head-line check from DataStore.secondCategory: its header names the image asset,
 * category gives the heading and description gives the body text. The next handler opens
 * ChooseDomHand with DOM_TYPE HeadLineCheckPalm and finishes this screen, so the chooser routes to
 * the head-line questions.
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

public class HeadLineCheckPalm extends Activity {

	private TextView titleView;
	private ImageView imageView;
	private TextView textView;

	private Bitmap bitmap;

	/**
	 * Only reverses the slide animation and ignores the returned code and data.
	 */
	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data)
	{
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}

	public void onClickNext(View source)
	{
		Intent readerIntent = new Intent(HeadLineCheckPalm.this, ChooseDomHand.class);
		// ChooseDomHand compares this value case-sensitively against four fixed strings, so it
		// must be spelled exactly.
		readerIntent.putExtra("DOM_TYPE", "HeadLineCheckPalm");

		startActivityForResult(readerIntent, 300);
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
		// Calling finish() after starting the chooser keeps this screen out of the back stack.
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

        // The header path is opened relative to the app's assets folder, and the stream is closed
        // automatically after decoding.
        try (InputStream in = this.getAssets().open(DataStore.secondCategory.header)) {
        	bitmap = BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			e.printStackTrace();
		}

        // Scaled without filtering by the shared width ratio, so 2.0 doubles a 250x100 image to
        // 500x200.
        bitmap = Bitmap.createScaledBitmap(bitmap, (int)(bitmap.getWidth() * PalmHomeScreen.widthRatio),
        		(int)(bitmap.getHeight() * PalmHomeScreen.widthRatio), false);

        titleView.setText(DataStore.secondCategory.category);
        imageView.setImageBitmap(bitmap);
        textView.setText(DataStore.secondCategory.description);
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
