/*
 * Activity that shows one palm category as a two-page pager with a title indicator. It reads the
 * category name from the launching intent and loads five JSON files. It then builds the titled
 * adapter, gives it the category name, and connects it to the pager and the indicator.
 */
package com.pelmebex.yourhand.subcategories;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.google.analytics.tracking.android.EasyTracker;
import com.pelmebex.palmreader.R;
import com.pelmebex.yourhand.PalmDataLoader;
import com.viewpagerindicator.TitlePageIndicatorNested;

public class YourHandSubCat extends SubCatBaseActivity
{

    private String categoryName;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Must come before the findViewById calls, which look up views in this layout.
        setContentView(R.layout.yourhand_subcategories_layout);

        /**
         * Get category's name
         */
        categoryName = getIntent().getExtras().getString("CategoryName");

        /**
         * Load data from files
         */
        PalmDataLoader loader = new PalmDataLoader();
        // All five files are loaded on every onCreate, before the pager creates any page.
        loader.loadLines(YourHandSubCat.this, "lines.json");
        loader.loadQualities(YourHandSubCat.this, "qualities.json");
        loader.loadSpecialSymbols(YourHandSubCat.this, "special_symbols.json");
        loader.loadMounts(YourHandSubCat.this, "mounts.json");
        loader.loadHandTypes(YourHandSubCat.this, "hands.json");

        adapter = new SubCatTitledPagerAdapter(getSupportFragmentManager(), YourHandSubCat.this);
        // Runs before setAdapter, so the first tab title and the category given to new pages are
        // already set.
        adapter.setCategoryName(categoryName);
        pager = (ViewPager) findViewById(R.id.yourhand_sub_cat_pager);
        pager.setAdapter(adapter);

        indicator = (TitlePageIndicatorNested) findViewById(R.id.yourhand_sub_cat_indicator);
        indicator.setViewPager(pager);
    }

    /**
     * Report the activity start
     */
    @Override
    protected void onStart()
    {
        super.onStart();
        EasyTracker.getInstance(this).activityStart(this);
    }

    /**
     * Report the activity stop
     */
    @Override
    protected void onStop()
    {
        super.onStop();
        EasyTracker.getInstance(this).activityStop(this);
    }

}
