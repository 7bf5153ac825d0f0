package com.pelmebex.yourhand.subcategories;

import java.util.ArrayList;

/**
 * A named group of sub-category items; the first item gives the list description.
 */
public class SubCatGroup
{
    /**
     * Shown as the row title and sent as the "SubCatName" extra.
     */
    public String                  name;

    public ArrayList<SubCatItem>   items = new ArrayList<SubCatItem>();
}
