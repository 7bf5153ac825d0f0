/*
 * Lets the user pick a left or right hand for one of four palm lines, then opens the matching
 * question screen. onCreate reads the DOM_TYPE extra, which the four line screens set to their own
 * class names, and labels the title with that line. The two click handlers map the same value to a
 * QuestionBankActivity class, pass the chosen side as HAND_TYPE, and close this chooser. Analytics
 * tracking starts and stops with the activity's visible lifetime.
 */
package com.pelmebex.checkpalm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.pelmebex.palmreader.R;

public class ChooseDomHand extends Activity {

    private TextView titleView;
	private String domType;
    private RelativeLayout leftHandSelector;
    private RelativeLayout rightHandSelector;

    private AdView bannerAdView;

    /**
     * Plays the backward slide when a launched screen returns, mirroring the forward slide used
     * when leaving.
     */
    @Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data)
	{
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}

	public void onClickNextLeft(View source)
	{
		Intent readerIntent = null;

        // A DOM_TYPE other than the four known values leaves the screen open and starts nothing.
        if(domType.equals("LifeLineCheckPalm"))
        	readerIntent = new Intent(ChooseDomHand.this, QuestionBankActivityLifeLine.class);
        else if(domType.equals("FateLineCheckPalm"))
        	readerIntent = new Intent(ChooseDomHand.this, QuestionBankActivityFateLine.class);
        else if(domType.equals("HeartLineCheckPalm"))
        	readerIntent = new Intent(ChooseDomHand.this, QuestionBankActivityHeartLine.class);
        else if(domType.equals("HeadLineCheckPalm"))
			readerIntent = new Intent(ChooseDomHand.this, QuestionBankActivityHeadLine.class);
        else
        	return;

		readerIntent.putExtra("HAND_TYPE", "left");

		// Request code 300 is the value the line screens also use, and the result itself is never
		// inspected.
		startActivityForResult(readerIntent, 300);
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
		// finish() removes this chooser from the back stack, so Back from the question screen does
		// not return here.
		finish();
	}

	public void onClickNextRight(View source)
	{
		Intent readerIntent = null;

        if(domType.equals("LifeLineCheckPalm"))
        	readerIntent = new Intent(ChooseDomHand.this, QuestionBankActivityLifeLine.class);
        else if(domType.equals("FateLineCheckPalm"))
        	readerIntent = new Intent(ChooseDomHand.this, QuestionBankActivityFateLine.class);
        else if(domType.equals("HeartLineCheckPalm"))
        	readerIntent = new Intent(ChooseDomHand.this, QuestionBankActivityHeartLine.class);
        else if(domType.equals("HeadLineCheckPalm"))
			readerIntent = new Intent(ChooseDomHand.this, QuestionBankActivityHeadLine.class);
        else
        	return;

		// Matches the left-hand handler except for the HAND_TYPE value, so a new line type must be
		// added to both chains.
		readerIntent.putExtra("HAND_TYPE", "right");

		startActivityForResult(readerIntent, 300);
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
		finish();
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.checkpalm_dominant_layout);

        titleView = (TextView) findViewById(R.id.checkpalm_sub_cat_title);
        leftHandSelector = (RelativeLayout) findViewById(R.id.leftHand_selector);
        rightHandSelector = (RelativeLayout) findViewById(R.id.rightHandsSelector);

		// The launching intent must carry extras with a DOM_TYPE string, which the chains below
		// compare case-sensitively.
		domType = this.getIntent().getExtras().getString("DOM_TYPE");

        if(domType.equals("LifeLineCheckPalm"))
	        titleView.setText("life line");
        else if(domType.equals("FateLineCheckPalm"))
	        titleView.setText("fate line");
        else if(domType.equals("HeartLineCheckPalm"))
	        titleView.setText("heart line");
        else if(domType.equals("HeadLineCheckPalm"))
	        titleView.setText("head line");

        bannerAdView = (AdView) findViewById(R.id.bannerAd);
        bannerAdView.loadAd(new AdRequest.Builder().build());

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
