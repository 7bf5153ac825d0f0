/*
 * Supplies the two pages of a check-palm pager: position 0 builds a SubCategTypeFragment and
 * position 1 a CheckPalmSubCatFragment, each given the filter last set through setFilter. The
 * titles array is static, so setFilter's rewrite of the first title reaches every adapter of this
 * class and of its subclass.
 */
package com.pelmebex.checkpalm;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pelmebex.prhomepage.PlaceholderFragment;

class CheckPalmPagerAdapter extends FragmentPagerAdapter {
    protected static final String[] titles = new String[] { "lines", "types" };
    private int titleCount = titles.length;
    public int pageCount = titleCount;
    private String filter;
    private Context context;

    public CheckPalmPagerAdapter(FragmentManager fm, Context mContext) {
        super(fm);
        this.context = mContext;
    }

    @Override
    public Fragment getItem(int position) {
        if(position == 0) return SubCategTypeFragment.newInstance(titles[position % titles.length], 9, filter, context);
        if(position == 1) return CheckPalmSubCatFragment.newInstance(titles[position % titles.length], 9, filter, context);
        return PlaceholderFragment.newInstance(titles[position % titles.length], 9);
    }

    /**
     * Must run before the pages are built for the filter to reach them, because
     * FragmentPagerAdapter calls getItem only for fragments it does not yet hold. Names over 10
     * characters are cut: "Heart line shape" becomes "Heart line...".
     */
    public void setFilter(String categoryName) {
        this.filter = categoryName;
        if(categoryName.length() > 10)
            titles[0] = categoryName.substring(0, 10) + "...";
        else
            titles[0] = categoryName;
    }

    @Override
    public int getCount() {
        return this.titleCount;
    }

}
