/*
 * Shows a screen of five category icons plus a community button, and opens a category's
 * sub-category screen when an icon is tapped, sometimes only after an interstitial ad. Each icon
 * handler uses a fixed index into DataStore.yourHandItems, and that entry's categoryName goes to
 * YourHandSubCat as the "CategoryName" extra. When an ad is shown, the index waits in
 * pendingPosition, and the close listener registered on the shared ad manager opens it once the ad
 * closes; otherwise the click is counted and the screen opens directly. onCreate must run before
 * any click, since the handlers cast context, taken there, to Activity.
 */
package com.pelmebex.yourhand;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.pelmebex.common.DataStore;
import com.pelmebex.common.InterstitialAdManager;
import com.pelmebex.community.Community;
import com.pelmebex.palmreader.R;
import com.pelmebex.yourhand.subcategories.YourHandSubCat;

public class YourHandFragment extends Fragment
{

	/**
	 * Saved to and restored from the instance Bundle under "TestFragment:Content", so the "???"
	 * default lasts only when neither newInstance nor a saved state sets it.
	 */
	private String description = "???";
	private RelativeLayout container;
	private ImageView linesIcon, qualitiesIcon, mountsIcon, handsIcon,
			specialSymbolIcon;
	private TextView titleView;
	/**
	 * The activity this fragment is attached to, taken in onCreate; it is cast to Activity for the
	 * ad manager.
	 */
	private Context context;
	/**
	 * Index into DataStore.yourHandItems that waits for an interstitial to close; -1 means nothing
	 * is waiting. All five icons share this one field, so onAdClosed opens the index set by the
	 * most recent click that showed an ad.
	 */
	private int pendingPosition = -1;

	/**
	 * Sets description to a fixed string; onCreate replaces it only when a saved state holds
	 * "TestFragment:Content".
	 */
	public static Fragment newInstance(String description,
			Context context)
	{
		YourHandFragment f = new YourHandFragment();

		f.description = "Standard dirction fragment";

		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		// Inflate the layout containing a title and body text.
		View v = inflater.inflate(R.layout.yourhand_layout,
				container, false);
		this.container = (RelativeLayout) v.findViewById(R.id.yourhand_id);
		this.titleView = (TextView) v.findViewById(R.id.stdr_title);

		this.titleView.setTextColor(getResources().getColor(R.color.TitleText));

		linesIcon = (ImageView) v.findViewById(R.id.lines_id);
		qualitiesIcon = (ImageView) v.findViewById(R.id.qualities_id);
		mountsIcon = (ImageView) v.findViewById(R.id.mounts_id);
		handsIcon = (ImageView) v.findViewById(R.id.hands_id);
		specialSymbolIcon = (ImageView) v.findViewById(R.id.special_symbol);

		ImageView communityButton = (ImageView) v
				.findViewById(R.id.community_1);
		communityButton.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				Intent intentCommunity = new Intent(getActivity(),
						Community.class);
				startActivity(intentCommunity);
			}
		});

		// All five icon handlers follow the same pattern: fetch the shared manager, register a
		// fresh close listener, then either show the ad and park the index, or count the click and
		// open the index right away.
		linesIcon.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				InterstitialAdManager adMan = InterstitialAdManager
						.getInstance((Activity) context);
				AdListener adActionlistener = new AdListener()
				{
					@Override
					public void onAdClosed()
					{
						// pendingPosition is read when the ad closes, not when this listener is
						// created, and the -1 check stops a close with nothing parked from opening
						// a screen.
						if (pendingPosition != -1)
							openSubCategory(pendingPosition);
					}
				};
				adMan.setListener(adActionlistener);
				// Show the interstitial when one is due, otherwise open the
				// category right away.
				if (adMan.getActionCount() == -1 && adMan.isLoaded()
						|| adMan.getActionCount() == 1 && adMan.isLoaded())
				{

					adMan.showAd();
					// Parks index 0 so that onAdClosed opens the lines entry after the ad is
					// dismissed.
					pendingPosition = 0;
				}
				else {
					// No ad this time: the click is recorded with the manager and the category
					// opens immediately.
					adMan.addActions(1);
					openSubCategory(0);
				}
			}
		});
		qualitiesIcon.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				InterstitialAdManager adMan = InterstitialAdManager
						.getInstance((Activity) context);
				AdListener adActionlistener = new AdListener()
				{
					@Override
					public void onAdClosed()
					{
						if (pendingPosition != -1)
							openSubCategory(pendingPosition);
					}
				};
				adMan.setListener(adActionlistener);
				if (adMan.getActionCount() == -1 && adMan.isLoaded()
						|| adMan.getActionCount() == 1 && adMan.isLoaded())
				{

					adMan.showAd();
					// Qualities uses index 2 and mounts uses index 1, so the order of
					// yourHandItems, not the order of the icons, decides what each icon opens.
					pendingPosition = 2;
				}
				else {
					adMan.addActions(1);
					openSubCategory(2);
				}
			}
		});
		mountsIcon.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				InterstitialAdManager adMan = InterstitialAdManager
						.getInstance((Activity) context);
				AdListener adActionlistener = new AdListener()
				{
					@Override
					public void onAdClosed()
					{
						if (pendingPosition != -1)
							openSubCategory(pendingPosition);
					}
				};
				adMan.setListener(adActionlistener);
				if (adMan.getActionCount() == -1 && adMan.isLoaded()
						|| adMan.getActionCount() == 1 && adMan.isLoaded())
				{

					adMan.showAd();
					pendingPosition = 1;
				}
				else {
					adMan.addActions(1);
					openSubCategory(1);
				}
			}

		});
		handsIcon.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				InterstitialAdManager adMan = InterstitialAdManager
						.getInstance((Activity) context);
				AdListener adActionlistener = new AdListener()
				{
					@Override
					public void onAdClosed()
					{
						if (pendingPosition != -1)
							openSubCategory(pendingPosition);
					}
				};
				adMan.setListener(adActionlistener);
				if (adMan.getActionCount() == -1 && adMan.isLoaded()
						|| adMan.getActionCount() == 1 && adMan.isLoaded())
				{

					adMan.showAd();
					pendingPosition = 3;
				}
				else {
					adMan.addActions(1);
					openSubCategory(3);
				}
			}

		});
		specialSymbolIcon.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				InterstitialAdManager adMan = InterstitialAdManager
						.getInstance((Activity) context);
				AdListener adActionlistener = new AdListener()
				{
					@Override
					public void onAdClosed()
					{
						if (pendingPosition != -1)
							openSubCategory(pendingPosition);
					}
				};
				adMan.setListener(adActionlistener);
				if (adMan.getActionCount() == -1 && adMan.isLoaded()
						|| adMan.getActionCount() == 1 && adMan.isLoaded())
				{

					adMan.showAd();
					pendingPosition = 4;
				}
				else {
					adMan.addActions(1);
					openSubCategory(4);
				}
			}
		});

		// Returns the RelativeLayout found by yourhand_id rather than the inflated root v.
		return this.container;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		if (savedInstanceState != null
				&& savedInstanceState
						.containsKey("TestFragment:Content"))
		{
			description = savedInstanceState.getString("TestFragment:Content");
		}
		// The system also recreates this fragment without newInstance, so the context comes from
		// the activity it is attached to.
		context = getActivity();
		// Loads category data from "category.json" with the attached activity as context, before
		// any view exists.
		PalmDataLoader palmLoader = new PalmDataLoader();
		palmLoader.loadCategories(context,
				"category.json");
	}

	@Override
	/**
	 * Save the description string under the key "TestFragment:Content".
	 */
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		outState.putString("TestFragment:Content", description);
	}

	private void openSubCategory(int position)
	{
		// position must be a valid index into DataStore.yourHandItems; the chosen entry's
		// categoryName is passed on as the "CategoryName" extra.
		Intent intent = new Intent(context, YourHandSubCat.class);
		intent.putExtra("CategoryName",
				DataStore.yourHandItems.get(position).categoryName);
		context.startActivity(intent);
	}
}
