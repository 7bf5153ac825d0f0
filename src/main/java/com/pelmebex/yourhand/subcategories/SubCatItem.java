package com.pelmebex.yourhand.subcategories;

/**
 * A detail page entry holding a key, the body text and an asset image path.
 */
public class SubCatItem
{
    public String  key;
    public String  text;
    /**
     * Opened through AssetManager by the detail fragments.
     */
    public String  assetPath;
}
