/*
 * Supplies the detail pages of a ViewPager: setTitles fixes the page count and shortens the shared
 * titles, setItems provides one SubCatItem per page, and getItem builds a new fragment for a
 * position from that title and item. Both setters must run before the pager asks for pages, and
 * items needs at least as many entries as titles.
 */
package com.pelmebex.yourhand.detalis;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pelmebex.yourhand.subcategories.SubCatItem;

import java.util.ArrayList;

class DetailPagerAdapter extends FragmentPagerAdapter
{
    /**
     * Static, so every instance and the titled subclass share one array, and the last setTitles
     * call applies to all of them.
     */
    protected static String[]            titles;
    /**
     * Equals the length of the last titles array, and getCount reports it.
     */
    private int                          count;

    private ArrayList<String>            pageNames        = new ArrayList<String>();
    private ArrayList<SubCatItem>        items            = null;
    private String                       categoryName;

    private Context                      context;

    /**
     * Constructor of this pager
     */
    public DetailPagerAdapter(FragmentManager fm, Context c)
    {
        super(fm);
        context = c;
    }

    /**
     * Get a switchable fragment
     */
    @Override
    public android.support.v4.app.Fragment getItem(int position)
    {
        // Each of the positions 0 to 7 has its own fragment class; positions from 8 up reuse the
        // position-0 class.
        if (position == 0)
        {
            return DetailImageTextFragment.newInstance(context, items.get(position), titles[position],
                    items.get(position).assetPath, items.get(position).text);
        } else if (position == 1)
        {
            return DetailImageTextFragment2.newInstance(context, items.get(position), titles[position],
                    items.get(position).assetPath, items.get(position).text);
        } else if (position == 2)
        {
            return DetailImageTextFragment3.newInstance(context, items.get(position), titles[position],
                    items.get(position).assetPath, items.get(position).text);
        } else if (position == 3)
        {
            return DetailImageTextFragment4.newInstance(context, items.get(position), titles[position],
                    items.get(position).assetPath, items.get(position).text);
        } else if (position == 4)
        {
            return DetailImageTextFragment5.newInstance(context, items.get(position), titles[position],
                    items.get(position).assetPath, items.get(position).text);
        } else if (position == 5)
        {
            return DetailImageTextFragment6.newInstance(context, items.get(position), titles[position],
                    items.get(position).assetPath, items.get(position).text);
        } else if (position == 6)
        {
            // As in every branch, the page title is passed as the name and the item's text as the
            // last argument, which DetailDefaultFragment shows in its text view.
            return DetailDefaultFragment.newInstance(context, items.get(position), titles[position],
                    items.get(position).assetPath, items.get(position).text);
        } else if (position == 7)
        {
            return DetailFragment.newInstance(context, items.get(position), titles[position],
                    items.get(position).assetPath, items.get(position).text);
        } else
        {
            return DetailImageTextFragment.newInstance(context, items.get(position), titles[position],
                    items.get(position).assetPath, items.get(position).text);
        }
    }

    @Override
    public int getCount()
    {
        // Zero until setTitles runs, so the pager shows no pages before that.
        return count;
    }

    /**
     * Set pages titles
     */
    public void setTitles(String[] s)
    {
        titles = s;
        count = s.length;

        // Shortens each title in place, which also changes the caller's array. A 14-character
        // title keeps its first 10 characters plus "...", 13 in all, while a title of exactly 10
        // characters stays whole.
        for (int i = 0; i < titles.length; i++)
        {
            if (titles[i].length() > 10)
            {
                titles[i] = titles[i].substring(0, 10) + "...";
            }
        }
    }

    /**
     * Set category's name
     */
    public void setCategoryName(String name)
    {
        categoryName = name;
    }

    /**
     * Set items
     */
    public void setItems(ArrayList<SubCatItem> i)
    {
        // Kept by reference, and getItem indexes it by page position.
        items = i;
    }
}
