package com.pelmebex.yourhand.subcategories;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import com.pelmebex.palmreader.R;
import com.pelmebex.prhomepage.OptionsMenuHandler;
import com.viewpagerindicator.TitlePageIndicatorNested;

/**
 * This is the base class for sub-category screens. Subclasses fill in indicator, pager and
 * adapter.
 */
abstract public class SubCatBaseActivity extends FragmentActivity
{
    TitlePageIndicatorNested indicator;

    ViewPager                pager;

    SubCatPagerAdapter       adapter;

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.disclamer_menu, menu);
        // Returning true shows the menu.
        return true;
    }

    // Handle options menu clicks.
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The shared handler decides whether the click was consumed.
        return OptionsMenuHandler.handleMenuItem(this, item.getItemId());
    }
}
