/*
 * A question group: title, subtitle and image path, plus its SubCatItem list, which starts empty.
 */
package com.pelmebex.checkpalm;

import com.pelmebex.yourhand.subcategories.SubCatItem;

import java.util.ArrayList;

//Question list item.
public class QuestionItem {
	public ArrayList<SubCatItem> items;
	public String title;
	public String subtitle;
	public String imagePath;

	public QuestionItem(){
		items = new ArrayList<SubCatItem>();
	}
}
