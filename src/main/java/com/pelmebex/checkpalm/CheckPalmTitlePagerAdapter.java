/*
 * Adds tab titles to the two-page adapter, read from the shared static titles array, so
 * setFilter's rewritten first title appears on its tab.
 */
package com.pelmebex.checkpalm;

import android.content.Context;
import android.support.v4.app.FragmentManager;

class CheckPalmTitlePagerAdapter extends CheckPalmPagerAdapter {
    public CheckPalmTitlePagerAdapter(FragmentManager fm, Context mContext) {
        super(fm, mContext);
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position % titles.length];
    }
}
