package com.pelmebex.yourhand.subcategories;

/**
 * Plain fields for one detail entry; nothing here checks them for null.
 */
public class SubCatDetail
{
    public String  description;
    public String  title;
    public String  key;
    public String  imagePath;
    public String  note;
    public String  footer;
}
