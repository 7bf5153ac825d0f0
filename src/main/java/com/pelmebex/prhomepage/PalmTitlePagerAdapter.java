/*
 * Gives the home pager adapter page titles so a title indicator can label each page, using the
 * same wrap-around index into TITLES as getItem.
 */
package com.pelmebex.prhomepage;

import android.content.Context;
import android.support.v4.app.FragmentManager;

class PalmTitlePagerAdapter extends PalmPagerAdapter {

	public PalmTitlePagerAdapter(FragmentManager fm, Context context) {
		super(fm, context);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return TITLES[position % TITLES.length];
	}
}
