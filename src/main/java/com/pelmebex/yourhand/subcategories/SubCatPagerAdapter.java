package com.pelmebex.yourhand.subcategories;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pelmebex.prhomepage.PlaceholderFragment;

/**
 * Class for creating horizontal slider for categories types.
 */
class SubCatPagerAdapter extends FragmentPagerAdapter
{

    /**
     * List of pages titles
     */
    protected static final String[] titles       = { "lines", "types" };

    /**
     * Number of titles
     */
    private int                     initialCount = titles.length;

    /**
     * This field is never read here; getCount() returns initialCount.
     */
    public int                      pageCount    = initialCount;
    
    private String                  categoryName;

    private Context                 context;

    /**
     * Public constructor of SubCatPagerAdapter class
     */
    public SubCatPagerAdapter(FragmentManager fm, Context c)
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
        // Position 0 shows the category image and position 1 shows the list. Other positions
        // cannot occur while the count is 2.
        if (position == 0)
            return CategoryImageFragment.newInstance(titles[position
                    % titles.length], 9, categoryName, context);
        else if (position == 1)
            return SubCatListFragment.newInstance(titles[position
                    % titles.length], 9, categoryName, context);
        else
            return PlaceholderFragment.newInstance(titles[position
                    % titles.length], 9);
    }

    /**
     * Get pages number
     */
    @Override
    public int getCount()
    {
        return initialCount;
    }
    
    /**
     * Set category's name
     */
    public void setCategoryName(String name)
    {
        // Names longer than 10 characters become 10 characters plus "..."; for example "special
        // symbols" becomes "special sy...". A null name throws.
        categoryName = name;
        if(name.length() > 10)
            titles[0] = name.substring(0, 10) + "...";
        else
            titles[0] = name;
    }

}
