/*
 * Holds one tip's id and text, filled by TipsManager.loadTips.
 */
package com.pelmebex.tips;

public class Tip {
String id;
String text;

}
