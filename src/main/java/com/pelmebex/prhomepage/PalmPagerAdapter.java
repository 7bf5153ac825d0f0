/*
 * Supplies the home pager's fragments. getItem builds a fragment for each of the five titled
 * positions, and getCount limits the pager to those five.
 */
package com.pelmebex.prhomepage;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pelmebex.checkpalm.PalmLinesFragment;
import com.pelmebex.palmistry.WhatIsPalmistryFragment;
import com.pelmebex.recent.RecentFragment;
import com.pelmebex.tips.DoYouKnowFragment;
import com.pelmebex.yourhand.YourHandFragment;

class PalmPagerAdapter extends FragmentPagerAdapter {
	private Context context;
	protected static final String[] TITLES = new String[] { "palm tip",
			"your hand", "check palm", "recent", "palmistry" };

	/**
	 * Both counts equal TITLES.length, which is five.
	 */
	private int titleCount = TITLES.length;
	public int pageCount = titleCount;
	private double scale;

	public PalmPagerAdapter(FragmentManager fm, Context mContext) {
		super(fm);
		context = mContext;

	}

	@Override
	public Fragment getItem(int position) {
		if (position == 0) {
			// The modulo keeps the index inside TITLES; for example, position 7 would read index
			// 2, "check palm".
			return DoYouKnowFragment.newInstance(TITLES[position % TITLES.length],
					9, scale);
		} else if (position == 1) {
			return YourHandFragment.newInstance(TITLES[position % TITLES.length],
					context);
		} else if (position == 2) {
			return PalmLinesFragment.newInstance(TITLES[position % TITLES.length],
					context);
		} else if (position == 3) {
			return RecentFragment.newInstance(TITLES[position % TITLES.length],
					context);
		} else if (position == 4) {
			return WhatIsPalmistryFragment.newInstance(TITLES[position % TITLES.length]);
		}
		// Reached only for positions above 4. The pager asks only for positions below getCount, so
		// it never requests this branch itself.
		return PlaceholderFragment
				.newInstance(TITLES[position % TITLES.length], 9);
	}

	@Override
	public int getCount() {
		return titleCount;
	}
}
