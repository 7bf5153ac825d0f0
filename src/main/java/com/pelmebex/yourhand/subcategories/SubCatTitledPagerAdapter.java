/*
 * Pager adapter that also gives each of its two pages a tab title.
 */
package com.pelmebex.yourhand.subcategories;

import android.content.Context;
import android.support.v4.app.FragmentManager;

class SubCatTitledPagerAdapter extends SubCatPagerAdapter
{


    /**
     * Constructor of the titled pager
     */
    public SubCatTitledPagerAdapter(FragmentManager fm, Context c)
    {
        super(fm, c);

    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        // Index 0 shows the shortened category name set by setCategoryName.
        return SubCatPagerAdapter.titles[position % titles.length];
    }
}
