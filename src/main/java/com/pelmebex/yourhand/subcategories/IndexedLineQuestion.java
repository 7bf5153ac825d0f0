package com.pelmebex.yourhand.subcategories;

/**
 * One head-line question, filled from a "subtype" entry of the head-line query file.
 */
public class IndexedLineQuestion
{
    public String  index;
    public String  question;
    public String  ifYes;
    public String  ifNo;
    public String  relation;
    public String  image;
    public String  imageLeft;
    /**
     * isEnabled is a String, not a boolean, so any check on it compares text.
     */
    public String  isEnabled;
}
