/*
 * Plain holder for one listed app: its display name, icon file name under moreapps/, and package
 * name.
 */
package com.pelmebex.common;

class MoreAppInfo {

	public String name;

	public String iconPath;

	public String packageName;

}
