package com.pelmebex.checkpalm;

import java.util.ArrayList;

//The questionSet list. Each set contain query, categories and list of questions.
public class QuestionSet {
	public String category;
	public String header;
	public String query;
	public String description;
	/**
	 * The order can change, because the life line quiz shuffles this list in place.
	 */
	public ArrayList<CheckPalmDetailList> sections;

	public QuestionSet(){
		// Created empty, so code reading the size never sees null.
		sections = new ArrayList<CheckPalmDetailList>();
	}
}
