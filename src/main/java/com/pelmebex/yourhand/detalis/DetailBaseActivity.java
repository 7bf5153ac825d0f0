/*
 * Common base for the detail screens: it declares the pager, its adapter and the title indicator
 * for subclasses to set up, and gives all of them one options menu, inflated from disclamer_menu
 * and handled by OptionsMenuHandler.
 */
package com.pelmebex.yourhand.detalis;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import com.pelmebex.palmreader.R;
import com.pelmebex.prhomepage.OptionsMenuHandler;
import com.viewpagerindicator.TitlePageIndicatorNested;

public abstract class DetailBaseActivity extends FragmentActivity
{

	DetailPagerAdapter pagerAdapter;
	ViewPager viewPager;
	TitlePageIndicatorNested pageIndicator;

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(
				R.menu.disclamer_menu,
				menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		return OptionsMenuHandler.handleMenuItem(
				this, item.getItemId());
	}

}
