/*
 * Plain holder for one recent entry; every field is a String.
 */
package com.pelmebex.recent;

public class RecentItem {
	public String categoryName;
	public String subCategoryName;
	public String description;
	public String position;
}
