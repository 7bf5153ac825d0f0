/*
 * Builds a sub-category screen: it loads a banner ad, reads a category name from the launching
 * intent, and gives that name as the filter of a CheckPalmTitlePagerAdapter. The adapter feeds a
 * swipeable pager whose page titles are drawn by a linked indicator, so the pager gets its adapter
 * before the indicator is bound to it.
 */
package com.pelmebex.checkpalm;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.pelmebex.palmreader.R;
import com.viewpagerindicator.TitlePageIndicatorNested;

/**
 * Sub-category screen; pagerAdapter, viewPager and titleIndicator are inherited fields set here.
 */
public class CheckYourPalmSubCat extends BaseMenuActivity {

    private String categoryName;
    private AdView bannerAdView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.checkpalm_subcategories_layout);

		 bannerAdView = (AdView) findViewById(R.id.bannerAd);
         bannerAdView.loadAd(new AdRequest.Builder().build());

		// Requires the launching intent to carry a CategoryName extra.
		categoryName = this.getIntent().getExtras().getString("CategoryName");

		pagerAdapter = new CheckPalmTitlePagerAdapter(getSupportFragmentManager(), this);
		pagerAdapter.setFilter(categoryName);

		viewPager = (ViewPager) findViewById(R.id.checkpalm_sub_cat_pager);
		viewPager.setAdapter(pagerAdapter);

		titleIndicator = (TitlePageIndicatorNested) findViewById(R.id.checkpalm_sub_cat_indicator);
		titleIndicator.setViewPager(viewPager);

	}
}
