package com.pelmebex.checkpalm;

/**
 * One option of a palm-line question, filled from a "relatedSet" entry of the line's _type.json.
 */
public class AnswerOption {
	public String header;
	public String question;
	/**
	 * The quiz adds the ifYes or the ifNo text of an answered option to the result it hands on.
	 */
	public String ifYes;
	public String ifNo;
	public String ifNotSure;
	public String image;
	public String leftHandImage;
}
