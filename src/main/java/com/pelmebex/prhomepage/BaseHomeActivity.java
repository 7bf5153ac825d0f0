/*
 * Base for home activities that use a view pager. It holds the adapter, pager and indicator fields
 * for subclasses to fill, inflates the shared menu, and sends every menu selection to
 * OptionsMenuHandler.
 */
package com.pelmebex.prhomepage;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.pelmebex.palmreader.R;

public abstract class BaseHomeActivity extends FragmentActivity {

	PalmPagerAdapter pagerAdapter;
	ViewPager viewPager;
	com.viewpagerindicator.PageIndicator pageIndicator;

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();

		inflater.inflate(R.menu.disclamer_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return OptionsMenuHandler.handleMenuItem(this, item.getItemId());
	}
}
