/*
 * Shows one palm-reading entry in detail. The title, image and body text all come from the same
 * item, found by the DetailedPosition extra inside the category that DataStore.selectedIndex
 * currently points at. The image is read from the app assets and scaled by the home screen's width
 * ratio before display.
 */
package com.pelmebex.checkpalm;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.pelmebex.common.DataStore;
import com.pelmebex.palmreader.R;
import com.pelmebex.prhomepage.PalmHomeScreen;

import java.io.IOException;
import java.io.InputStream;

public class DetailedCheckPalm extends Activity {

	private TextView titleView;
	private ImageView imageView;
	private TextView textView;

	private Bitmap bitmap;

	private int position;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.checkyourpalm_item_layout);

		// The position arrives as a string extra and is parsed, so "3" selects item 3, while
		// non-numeric text throws NumberFormatException.
		position = Integer.parseInt(this.getIntent().getExtras().getString("DetailedPosition"));

        titleView = (TextView) findViewById(R.id.checkyourpalm_detailed_title);
        imageView = (ImageView) findViewById(R.id.checkyourpalm_detailed_image);
        textView = (TextView) findViewById(R.id.checkyourpalm_detailed_text_id);

        // try-with-resources closes the asset stream once decoding finishes.
        try (InputStream in = this.getAssets().open(DataStore.checkPalmItems.get(DataStore.selectedIndex).items.get(position).assetPath)) {
        	bitmap = BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			e.printStackTrace();
		}

        // Both sides are multiplied by the same ratio and truncated, so a ratio of 1.5 turns a
        // 400x300 image into 600x450. Passing false selects unfiltered sampling.
        bitmap = Bitmap.createScaledBitmap(bitmap, (int)(bitmap.getWidth() * PalmHomeScreen.widthRatio),
         		(int)(bitmap.getHeight() * PalmHomeScreen.widthRatio), false);

        titleView.setText(DataStore.checkPalmItems.get(DataStore.selectedIndex).items.get(position).key);
        imageView.setImageBitmap(bitmap);
        textView.setText(DataStore.checkPalmItems.get(DataStore.selectedIndex).items.get(position).text);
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
