/*
 * Shows every item of one sub-category group as a swipeable titled page, with a banner ad. The
 * launching intent names the category and a group index. The category chooses one of DataStore's
 * five group lists, the index chooses a group, and that group's items feed the pager adapter with
 * their keys as page titles. Analytics tracking follows the activity's start and stop.
 */
package com.pelmebex.yourhand.detalis;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.pelmebex.common.DataStore;
import com.pelmebex.palmreader.R;
import com.pelmebex.yourhand.subcategories.SubCatGroup;
import com.pelmebex.yourhand.subcategories.SubCatItem;
import com.viewpagerindicator.TitlePageIndicatorNested;

import java.util.ArrayList;

public class DetailSubCatDescription extends DetailBaseActivity
{

	private String categoryName, subCatName;
	private ArrayList<SubCatGroup> groups;
	private int position;
	private ArrayList<SubCatItem> items;
	private AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yourhand_subcategories_details_layout);

		adView = (AdView) this.findViewById(R.id.bannerAd);
		adView.loadAd(new AdRequest.Builder().build());

		// Get extra information from intent
		Bundle extras = getIntent().getExtras();
		categoryName = extras.getString("CategoryName");
		subCatName = extras.getString("SubCatName");
		// Position arrives as a string, so a missing or non-numeric value makes parseInt throw
		// NumberFormatException.
		position = Integer.parseInt(extras.getString("Position"));

		// Get all items of this sub-category

		if (categoryName.equals("lines"))
		{
			// Lines category
			groups = DataStore.subcategoriesOne;
		}
		else if (categoryName.equals("mounts"))
		{
			// Mounts category
			groups = DataStore.subcategoriesFour;
		}
		else if (categoryName.equals("qualities"))
		{
			// Qualities category
			groups = DataStore.subcategoriesTwo;
		}
		else if (categoryName.equals("hands"))
		{
			// Hands category
			groups = DataStore.subcategoriesFive;
		}
		else if (categoryName.equals("special symbols"))
		{
			// Special symbols category
			groups = DataStore.subcategoriesThree;
		}
		ArrayList<String> subcats = new ArrayList<String>();
		// groups stays null when CategoryName matches none of the five names, and this call then
		// throws NullPointerException; position must be a valid index into the chosen list.
		items = groups.get(position).items;
		for (int k = 0; k < items.size(); k++)
		{
			subcats.add(items.get(k).key);
		}

		pagerAdapter = new DetailTitledPagerAdapter(
				getSupportFragmentManager(), DetailSubCatDescription.this);
		pagerAdapter.setCategoryName(categoryName);
		// Titles are copied in item order, so page k shows items.get(k) under its key; a group of
		// three items gives three titled pages.
		String[] titleArray = new String[subcats.size()];
		for (int k = 0; k < subcats.size(); k++)
		{
			titleArray[k] = subcats.get(k);
		}
		pagerAdapter.setTitles(titleArray);
		pagerAdapter.setItems(items);
		viewPager = (ViewPager) findViewById(R.id.yourhand_sub_cat_detail_pager);
		viewPager.setAdapter(pagerAdapter);

		pageIndicator = (TitlePageIndicatorNested) findViewById(R.id.yourhand_sub_cat_detail_indicator);

		pageIndicator.setViewPager(viewPager);

	}

	@Override
	protected void onStart()
	{
		super.onStart();
		// Paired with activityStop in onStop, so the tracker records when this screen is visible.
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}
}
