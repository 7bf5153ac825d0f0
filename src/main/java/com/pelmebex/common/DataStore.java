/*
 * Holds the app's shared in-memory data as public static fields that can be read or replaced from
 * anywhere, with no instances. Lists of question items, answer sets and subcategory groups are
 * installed through setters that store the caller's list itself. selectedIndex records which
 * check-palm item the detail fragments read. The recent list keeps insertion order, with the
 * newest entry last.
 */
package com.pelmebex.common;

import com.pelmebex.checkpalm.AnswerSet;
import com.pelmebex.checkpalm.QuestionItem;
import com.pelmebex.checkpalm.QuestionSet;
import com.pelmebex.recent.RecentItem;
import com.pelmebex.yourhand.YourHandItem;
import com.pelmebex.yourhand.subcategories.SubCatGroup;

import java.util.ArrayList;

public class DataStore {
    public static QuestionSet mainCategory;
    public static QuestionSet secondCategory;
    public static QuestionSet thirdCategory;

    /**
     * Index into checkPalmItems; the check-palm fragments read it in onCreate, so it has to be set
     * before they are created.
     */
    public static int selectedIndex;
    public static ArrayList<YourHandItem> yourHandItems    = new ArrayList<YourHandItem>();
    public static ArrayList<SubCatGroup> subcategoriesOne   = new ArrayList<SubCatGroup>();
    public static ArrayList<SubCatGroup> subcategoriesTwo   = new ArrayList<SubCatGroup>();
    public static ArrayList<SubCatGroup> subcategoriesThree = new ArrayList<SubCatGroup>();
    public static ArrayList<SubCatGroup> subcategoriesFour  = new ArrayList<SubCatGroup>();
    public static ArrayList<SubCatGroup> subcategoriesFive  = new ArrayList<SubCatGroup>();
    public static ArrayList<SubCatGroup> subcategoriesSix  = new ArrayList<SubCatGroup>();
    public static ArrayList<SubCatGroup> subcategoriesSeven  = new ArrayList<SubCatGroup>();
    public static ArrayList<SubCatGroup> subcategoriesEight  = new ArrayList<SubCatGroup>();
    public static ArrayList<QuestionItem> checkPalmItems = new ArrayList<QuestionItem>();
    public static ArrayList<QuestionItem> checkPalmItemsAlt = new ArrayList<QuestionItem>();


    public static ArrayList<AnswerSet> checkPalmEntriesA = new ArrayList<AnswerSet>();
    public static ArrayList<AnswerSet> checkPalmEntriesB = new ArrayList<AnswerSet>();
    public static ArrayList<AnswerSet> checkPalmEntriesC = new ArrayList<AnswerSet>();
    public static ArrayList<AnswerSet> checkPalmEntriesD = new ArrayList<AnswerSet>();

    public static ArrayList<RecentItem> recentItems = new ArrayList<RecentItem>();
    public static ArrayList<Object> recentObjects = new ArrayList<Object>();

    /**
     * Drops the oldest entry; the list must not be empty, since ArrayList.remove(0) throws on an
     * empty list.
     */
    public static void removeFirstRecent() {
        recentItems.remove(0);
    }

    /**
     * Removes the entry whose subCategoryName matches the new item, then appends the new item, so
     * an item seen again moves to the end: with [A, B, C], adding a new B gives [A, C, B].
     */
    public static void addRecent(RecentItem item) {
        for(int i = 0; i < recentItems.size(); i++) {
            if(item.subCategoryName.equals(recentItems.get(i).subCategoryName)) {
                recentItems.remove(i);
            }
        }

        recentItems.add(item);
    }


	/**
	 * Like the other setters, this stores the caller's list itself. Later changes made through the
	 * caller's reference show up here, and references taken earlier from the old field stop
	 * tracking it.
	 */
	public static void setYourHandItems(ArrayList<YourHandItem> yourHandItems) {
		DataStore.yourHandItems = yourHandItems;
	}


	public static void setSubcategoriesOne(ArrayList<SubCatGroup> subcategoriesOne) {
		DataStore.subcategoriesOne = subcategoriesOne;
	}


	public static void setSubcategoriesTwo(ArrayList<SubCatGroup> subcategoriesTwo) {
        DataStore.subcategoriesTwo = subcategoriesTwo;
	}


	public static void setSubcategoriesThree(ArrayList<SubCatGroup> subcategoriesThree) {
        DataStore.subcategoriesThree = subcategoriesThree;
	}


	public static void setSubcategoriesFour(ArrayList<SubCatGroup> subcategoriesFour) {
        DataStore.subcategoriesFour = subcategoriesFour;
	}

    public static void setSubcategoriesFive(ArrayList<SubCatGroup> subcatArrayList) {
        DataStore.subcategoriesFive = subcatArrayList;
    }

    /**
     * selectedIndex is not adjusted here, so it must still fit the new list before a fragment
     * reads it.
     */
    public static void setCheckPalmItems(ArrayList<QuestionItem> checkPalmList) {
        DataStore.checkPalmItems = checkPalmList;
    }

    public static void setCheckPalmEntriesA(ArrayList<AnswerSet> checkPalmList) {
        DataStore.checkPalmEntriesA = checkPalmList;
    }

    public static void setCheckPalmEntriesB(ArrayList<AnswerSet> checkPalmList) {
        DataStore.checkPalmEntriesB = checkPalmList;
    }

    public static void setCheckPalmEntriesC(ArrayList<AnswerSet> checkPalmList) {
        DataStore.checkPalmEntriesC = checkPalmList;
    }

    public static void setCheckPalmEntriesD(ArrayList<AnswerSet> checkPalmList) {
        DataStore.checkPalmEntriesD = checkPalmList;
    }
}
