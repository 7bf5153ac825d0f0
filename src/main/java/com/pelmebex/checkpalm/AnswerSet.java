package com.pelmebex.checkpalm;

import com.pelmebex.yourhand.subcategories.IndexedLineQuestion;
import com.pelmebex.yourhand.subcategories.SubCatDetail;

import java.util.ArrayList;

//The answer set list. Each set contain name, title, code and lists of questions and answers.
public class AnswerSet {
	/**
	 * A named set that holds a title, a code and two lists: the questions and the answers.
	 */
	public String name;
	public String title;
	public String code;
	public ArrayList<SubCatDetail> questions;
	public ArrayList<IndexedLineQuestion> answers;

	public AnswerSet(){
		// Both lists start empty rather than null.
		questions = new ArrayList<SubCatDetail>();
		answers = new ArrayList<IndexedLineQuestion>();
	}
}
