/*
 * Plain holder of four public String fields for one hand entry.
 */
package com.pelmebex.yourhand;

public class YourHandItem {
	public String categoryName;
	public String subCategoryName;
	public String description;
	public String position;
}
