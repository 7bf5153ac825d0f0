/*
 * Displays one entry passed in by intent. onCreate reads the Category, SubCategory and Position
 * string extras, decodes a bitmap from the app assets using the subcategory string as the asset
 * path, then shows the category as title, the bitmap and the position text. onStart and onStop
 * report the screen's start and stop to the EasyTracker analytics tracker.
 */
package com.pelmebex.recent;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.pelmebex.palmreader.R;

import java.io.IOException;
import java.io.InputStream;

public class RecentViewActivity extends Activity{
	
	private String category;
	private String subCategory;
	private String position;
    private ImageView imageView;
    private TextView positionView;
    private Bitmap bitmap;
    private Context context;
    private TextView titleView;
    
	
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getApplicationContext();
        setContentView(R.layout.recent_view_layout);
        imageView = (ImageView) findViewById(R.id.image_recent_id);
        positionView = (TextView) findViewById(R.id.text_recent_id);
        titleView = (TextView) findViewById(R.id.title_recent_id);
        
        // getExtras returns null when the intent carries no extras, so the launching intent must
        // supply them or the next line throws.
        Bundle extras = getIntent().getExtras();
        category = extras.getString("Category");
        subCategory = extras.getString("SubCategory");
        position = extras.getString("Position");
        
        // The try-with-resources closes the asset stream whether or not decoding succeeds.
        try (InputStream in = context.getAssets().open(subCategory)) {
			bitmap = BitmapFactory.decodeStream(in);
		} catch (IOException e1) {
			// After an IOException bitmap stays null, and setImageBitmap(null) below leaves the
			// image view empty.
			e1.printStackTrace();
		}
        titleView.setText(category);
        imageView.setImageBitmap(bitmap);
        positionView.setText(position);
  }
	
	
	
	 @Override
	   protected void onStart() {
	      super.onStart();

	      // Paired with activityStop in onStop so the tracker sees each visible period of this
	      // screen.
	      EasyTracker.getInstance(this).activityStart(this);
	    }

	    @Override
	    protected void onStop() {
	      super.onStop();

	      EasyTracker.getInstance(this).activityStop(this);
	    }
	
}
