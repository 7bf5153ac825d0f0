/*
 * Pager adapter that adds tab titles, taken from the shared shortened title array.
 */
package com.pelmebex.yourhand.detalis;

import android.content.Context;
import android.support.v4.app.FragmentManager;

class DetailTitledPagerAdapter extends DetailPagerAdapter
{


    /**
     * Constructor of the titled pager
     */
    public DetailTitledPagerAdapter(FragmentManager fm, Context c)
    {
        super(fm, c);

    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        // With count equal to titles.length, the modulo leaves every valid position unchanged.
        return DetailPagerAdapter.titles[position % titles.length];
    }
}
