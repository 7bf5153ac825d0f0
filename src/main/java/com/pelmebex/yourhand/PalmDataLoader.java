/*
 * Reads JSON files bundled in the app's assets, builds model objects from them and passes each
 * finished list to a static setter on DataStore. Every load method opens an asset through
 * context.getAssets(), joins its lines into one string and parses it with org.json, walking a
 * top-level array and, for most files, a nested array inside each entry. Read errors and parse
 * errors are caught and printed rather than thrown, so a missing or malformed asset only means
 * that the DataStore setter for it is skipped. The methods share no parse state with each other;
 * loadPalmDetail alone returns its result, and it reuses its own instance fields as scratch space.
 */
package com.pelmebex.yourhand;

import android.content.Context;

import com.pelmebex.checkpalm.AnswerSet;
import com.pelmebex.checkpalm.CheckPalmDetailList;
import com.pelmebex.checkpalm.QuestionItem;
import com.pelmebex.checkpalm.QuestionSet;
import com.pelmebex.common.DataStore;
import com.pelmebex.yourhand.subcategories.IndexedLineQuestion;
import com.pelmebex.yourhand.subcategories.SubCatGroup;
import com.pelmebex.yourhand.subcategories.SubCatItem;
import com.pelmebex.yourhand.subcategories.SubCatDetail;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PalmDataLoader {

	/**
	 * Each list field is replaced by a fresh list on every successful load, and that same
	 * reference is what the matching DataStore setter receives.
	 */
	private ArrayList<SubCatGroup> lines;
	private ArrayList<SubCatGroup> qualities;
	private ArrayList<SubCatGroup> specialSymbols;
	private ArrayList<SubCatGroup> mounts;
	private ArrayList<SubCatGroup> handTypes;

	/**
	 * Filled by loadPalmChecks.
	 */
	private ArrayList<QuestionItem> palmChecks;
	/**
	 * The four query lists are filled by loadPalmQueries, one per asset, each passed to a
	 * different lettered DataStore setter.
	 */
	private ArrayList<AnswerSet> lifeLineQueries;
	private ArrayList<AnswerSet> fateLineQueries;
	private ArrayList<AnswerSet> heartLineQueries;
	private ArrayList<AnswerSet> headLineQueries;
	/**
	 * Scratch values used only inside loadPalmDetail; they keep whatever the last call read, even
	 * if that call later failed.
	 */
	private String name, imageLeft, imageRight, desc;
	private QuestionSet detail;
	/**
	 * Holds the group being built for the current queList entry; it is reassigned on each pass and
	 * added to the result before the next one.
	 */
	private CheckPalmDetailList currentGroup;
	/**
	 * Starts as an empty list, so readers see no items rather than null before loadCategories has
	 * run.
	 */
	public ArrayList<YourHandItem> categories = new ArrayList<YourHandItem>();

	/**
	 * Loads four fixed asset files in turn, each with its own read block and parse block, so a
	 * failure in one file does not stop the later ones. The first three build SubCatDetail
	 * questions; the head line file builds IndexedLineQuestion answers instead.
	 */
	public void loadPalmQueries(Context context) {

		// Life Line
		StringBuilder sb_1 = new StringBuilder();
		// Each line's file gets its own buffer, so text from one asset never mixes with another.
		StringBuilder sb_2 = new StringBuilder();
		StringBuilder sb_3 = new StringBuilder();
		StringBuilder sb_4 = new StringBuilder();
		try (InputStream is = context.getAssets().open("check_palm_life_line_query.json");
				BufferedReader in = new BufferedReader(new InputStreamReader(is))) {
			// Lines are joined with no separator; JSON treats line breaks as whitespace, so
			// dropping them does not change the parsed result.
			String line;
			while ((line = in.readLine()) != null)
				sb_1.append(line);
		} catch (IOException e) {
			e.printStackTrace();
		}

		// An empty or malformed buffer makes the JSONObject constructor throw, so lifeLineQueries
		// is left as before and setCheckPalmEntriesA is not called.
		try {
			JSONArray main = new JSONObject(sb_1.toString()).getJSONArray("check_palm_query");
			lifeLineQueries = new ArrayList<AnswerSet>();
			for (int i = 0; i < main.length(); i++) {
				// optString yields an empty string for a missing key, but getJSONArray and
				// getString throw, so one entry without "subtype" or "yes" aborts the whole file
				// and skips the setter.
				AnswerSet checkPalmEntry = new AnswerSet();				
				checkPalmEntry.name = main.getJSONObject(i).optString("name");
				checkPalmEntry.code = main.getJSONObject(i).optString("image");
				checkPalmEntry.title = main.getJSONObject(i).optString("desc");
				JSONArray qusArray = main.getJSONObject(i).getJSONArray("subtype");
				for (int j = 0; j < qusArray.length(); j++) {
					SubCatDetail question = new SubCatDetail();
					// Keys are copied into fields with different names: "question" to key, "yes"
					// to title, "no" to imagePath, "image" to description, "image_left" to note
					// and "isEnable" to footer.
					question.key = qusArray.getJSONObject(j).optString("question");
					question.title = qusArray.getJSONObject(j).getString("yes");
					question.imagePath = qusArray.getJSONObject(j).getString("no");
					question.description = qusArray.getJSONObject(j).getString("image");
					question.note = qusArray.getJSONObject(j).getString("image_left");
					// Only the life line entries read "isEnable"; the fate and heart blocks below
					// leave footer unset.
					question.footer = qusArray.getJSONObject(j).getString("isEnable");
					checkPalmEntry.questions.add(question);
				}
				lifeLineQueries.add(checkPalmEntry);
			}
			// Reached only if every entry parsed; a partial list built before an exception stays
			// in the field but is not passed on.
			DataStore.setCheckPalmEntriesA(lifeLineQueries);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// Fate Line
		try (InputStream is = context.getAssets().open("check_palm_fate_line_query.json");
				BufferedReader in = new BufferedReader(new InputStreamReader(is))) {
			String line;
			while ((line = in.readLine()) != null)
				sb_2.append(line);
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Same layout as the life line file, except that "isEnable" is not read, so its absence
		// does not fail the parse.
		try {
			JSONArray main = new JSONObject(sb_2.toString()).getJSONArray("check_palm_query");
			fateLineQueries = new ArrayList<AnswerSet>();
			for (int i = 0; i < main.length(); i++) {
				AnswerSet checkPalmEntry = new AnswerSet();
				checkPalmEntry.name = main.getJSONObject(i).optString("name");
				checkPalmEntry.code = main.getJSONObject(i).optString("image");
				checkPalmEntry.title = main.getJSONObject(i).optString("desc");
				
				JSONArray qusFateList = main.getJSONObject(i).getJSONArray("subtype");
				for (int j = 0; j < qusFateList.length(); j++) {
					SubCatDetail question = new SubCatDetail();
					question.key = qusFateList.getJSONObject(j).optString(
							"question");
					question.title = qusFateList.getJSONObject(j).getString(
							"yes");
					question.imagePath = qusFateList.getJSONObject(j).getString(
							"no");
					question.description = qusFateList.getJSONObject(j).getString(
							"image");
					question.note = qusFateList.getJSONObject(j).getString(
							"image_left");
					checkPalmEntry.questions.add(question);
				}
				fateLineQueries.add(checkPalmEntry);
			}
			// Called only if every fate line entry parsed.
			DataStore.setCheckPalmEntriesB(fateLineQueries);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// Heart Line
		try (InputStream is = context.getAssets().open("check_palm_heart_line_query.json");
				BufferedReader in = new BufferedReader(new InputStreamReader(is))) {
			String line;
			while ((line = in.readLine()) != null)
				sb_3.append(line);
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Same mapping as the fate line block, with the entries ending up in heartLineQueries.
		try {
			JSONArray main = new JSONObject(sb_3.toString()).getJSONArray("check_palm_query");
			heartLineQueries = new ArrayList<AnswerSet>();
			for (int i = 0; i < main.length(); i++) {
				AnswerSet checkPalmEntry = new AnswerSet();
				checkPalmEntry.name = main.getJSONObject(i).optString("name");
				checkPalmEntry.code = main.getJSONObject(i).optString("image");
				checkPalmEntry.title = main.getJSONObject(i).optString("desc");
				JSONArray qusheartList = main.getJSONObject(i).getJSONArray("subtype");
				for (int j = 0; j < qusheartList.length(); j++) {
					SubCatDetail question = new SubCatDetail();
					question.key = qusheartList.getJSONObject(j).optString(
							"question");
					question.title = qusheartList.getJSONObject(j).getString(
							"yes");
					question.imagePath = qusheartList.getJSONObject(j).getString(
							"no");
					question.description = qusheartList.getJSONObject(j).getString(
							"image");
					question.note = qusheartList.getJSONObject(j).getString(
							"image_left");
					checkPalmEntry.questions.add(question);
				}
				heartLineQueries.add(checkPalmEntry);
			}
			DataStore.setCheckPalmEntriesC(heartLineQueries);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// Head Line from check_palm_head_line_query
		// The asset name must match the packaged file exactly, including the space before
		// ".json". The open fails if the two differ.
		try (InputStream is = context.getAssets().open("check_palm_head_line_query_new .json");
				BufferedReader in = new BufferedReader(new InputStreamReader(is))) {
			String line;
			while ((line = in.readLine()) != null)
				sb_4.append(line);
		} catch (IOException e) {
			e.printStackTrace();
		}

		try {
			// Unlike the other three files, each subtype here carries "index" and "relation" and
			// is stored in the entry's answers list, not its questions list.
			JSONArray main = new JSONObject(sb_4.toString()).getJSONArray("check_palm_query");
			headLineQueries = new ArrayList<AnswerSet>();
			for (int i = 0; i < main.length(); i++) {
				AnswerSet checkPalmEntry = new AnswerSet();
				checkPalmEntry.name = main.getJSONObject(i).optString("name");
				checkPalmEntry.code = main.getJSONObject(i).optString("image");
				checkPalmEntry.title = main.getJSONObject(i).optString("desc");
				JSONArray qusHeadList = main.getJSONObject(i).getJSONArray("subtype");
				for (int j = 0; j < qusHeadList.length(); j++) {
					// index and question use optString and may be empty strings; the remaining six
					// keys use getString and must all be present.
					IndexedLineQuestion question = new IndexedLineQuestion();
					question.index = qusHeadList.getJSONObject(j).optString("index");
					question.question = qusHeadList.getJSONObject(j).optString("question");
					question.ifYes = qusHeadList.getJSONObject(j).getString("yes");
					question.ifNo = qusHeadList.getJSONObject(j).getString("no");
					question.relation = qusHeadList.getJSONObject(j).getString("relation");
					question.image = qusHeadList.getJSONObject(j).getString("image");
					question.imageLeft = qusHeadList.getJSONObject(j).getString("image_left");
					question.isEnabled = qusHeadList.getJSONObject(j).getString("isEnable");
					checkPalmEntry.answers.add(question);
				}
				headLineQueries.add(checkPalmEntry);
			}
			// Called only if every head line entry parsed.
			DataStore.setCheckPalmEntriesD(headLineQueries);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		
	}

	/**
	 * Reads the named asset and rebuilds the public categories list from its "categories" array.
	 * For example, one entry with "name":"Lines" and no "about" key gives an item whose
	 * categoryName is "Lines" and whose subCategoryName is the empty string.
	 */
	public void loadCategories(Context context, String filename) {

		StringBuilder sb = new StringBuilder();
	//inputStream jata aba easta method na
		// bata json file read kare dincha
		// The file name is resolved against the APK assets folder, not the file system.
		try (InputStream is = context.getAssets().open(filename);
				BufferedReader in = new BufferedReader(new InputStreamReader(is))) {
			String line;
			while ((line = in.readLine()) != null) {
				sb.append(line);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		try {
			
			JSONArray main = new JSONObject(sb.toString()).getJSONArray("categories");
			// A new list is assigned instead of clearing the old one, so any caller still holding
			// the previous list keeps the old items.
			categories = new ArrayList<YourHandItem>();
			
			for (int i = 0; i < main.length(); i++) {
				YourHandItem yourHandItem = new YourHandItem();
				yourHandItem.categoryName = main.getJSONObject(i).optString("name");
				yourHandItem.subCategoryName = main.getJSONObject(i).optString("about");
				// The "image" value goes into position and "tileimage" into description, and these
				// are the fields later readers will find them in.
				yourHandItem.position = main.getJSONObject(i).optString("image");
				yourHandItem.description = main.getJSONObject(i).optString("tileimage");
				categories.add(yourHandItem);
			}
			DataStore.setYourHandItems(categories);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds one SubCatGroup per entry of "lines", each with one SubCatItem per "subtype" element.
	 * For example, the two lines {"lines":[ and {"name":"Life","subtype":[]}]} join into one
	 * string that gives one group named Life with zero items.
	 */
	public void loadLines(Context context, String filename) {

		StringBuilder sb = new StringBuilder();

		try (InputStream is = context.getAssets().open(filename);
				BufferedReader in = new BufferedReader(new InputStreamReader(is))) {
			String line;
			while ((line = in.readLine()) != null) {
				sb.append(line);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		try {
			// A missing "lines" key or a missing "subtype" in any entry throws, which skips
			// setSubcategoriesOne.
			JSONArray main = new JSONObject(sb.toString()).getJSONArray("lines");
			lines = new ArrayList<SubCatGroup>();
			for (int i = 0; i < main.length(); i++) {
				SubCatGroup subCatGroup = new SubCatGroup();
				subCatGroup.name = main.getJSONObject(i).optString("name");
				JSONArray ll = main.getJSONObject(i).getJSONArray("subtype");
				for (int j = 0; j < ll.length(); j++) {
					SubCatItem subCatItem = new SubCatItem();
					subCatItem.key = ll.getJSONObject(j).optString("name");
					subCatItem.text = ll.getJSONObject(j).optString("desc");
					subCatItem.assetPath = ll.getJSONObject(j).optString("image");
					subCatGroup.items.add(subCatItem);
				}
				lines.add(subCatGroup);
			}
			
			DataStore.setSubcategoriesOne(lines);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same structure as loadLines, read from the "qualities" array and passed to
	 * setSubcategoriesTwo.
	 */
	public void loadQualities(Context context, String filename) {

		StringBuilder sb = new StringBuilder();
		try (InputStream is = context.getAssets().open(filename);
				BufferedReader in = new BufferedReader(new InputStreamReader(is))) {
			String line;
			while ((line = in.readLine()) != null) {
				sb.append(line);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		try {
			JSONArray main = new JSONObject(sb.toString()).getJSONArray("qualities");
			qualities = new ArrayList<SubCatGroup>();
			for (int i = 0; i < main.length(); i++) {
				SubCatGroup subCatGroup = new SubCatGroup();
				subCatGroup.name = main.getJSONObject(i).optString("name");
				JSONArray qualityArray = main.getJSONObject(i).getJSONArray("subtype");
				for (int j = 0; j < qualityArray.length(); j++) {
					SubCatItem subCatItem = new SubCatItem();
					subCatItem.key = qualityArray.getJSONObject(j).optString("name");
					subCatItem.text = qualityArray.getJSONObject(j).optString("desc");
					subCatItem.assetPath = qualityArray.getJSONObject(j).optString(
							"image");
					subCatGroup.items.add(subCatItem);
				}
				qualities.add(subCatGroup);
			}
			DataStore.setSubcategoriesTwo(qualities);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
        /**
         * Same structure as loadLines, read from the "special_symbol" array and passed to
         * setSubcategoriesThree.
         */
        public void loadSpecialSymbols(Context context, String filename) {

		StringBuilder sb = new StringBuilder();

		try (InputStream is = context.getAssets().open(filename);
				BufferedReader in = new BufferedReader(new InputStreamReader(is))) {
			String line;
			while ((line = in.readLine()) != null) {
				sb.append(line);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		try {
			JSONArray main = new JSONObject(sb.toString()).getJSONArray("special_symbol");
			specialSymbols = new ArrayList<SubCatGroup>();
			for (int i = 0; i < main.length(); i++) {
				SubCatGroup subCatGroup = new SubCatGroup();
				subCatGroup.name = main.getJSONObject(i).optString("name");
				JSONArray sl = main.getJSONObject(i).getJSONArray("subtype");
				for (int j = 0; j < sl.length(); j++) {
					SubCatItem subCatItem = new SubCatItem();
					subCatItem.key = sl.getJSONObject(j).optString("name");
					subCatItem.text = sl.getJSONObject(j).optString("desc");
					subCatItem.assetPath = sl.getJSONObject(j).optString("image");
					subCatGroup.items.add(subCatItem);
				}
				specialSymbols.add(subCatGroup);
			}
			DataStore.setSubcategoriesThree(specialSymbols);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
        /**
         * Same structure as loadLines, read from the "mount" array and passed to
         * setSubcategoriesFour.
         */
        public void loadMounts(Context context, String filename) {

		StringBuilder sb = new StringBuilder();

		try (InputStream is = context.getAssets().open(filename);
				BufferedReader in = new BufferedReader(new InputStreamReader(is))) {
			String line;
			while ((line = in.readLine()) != null) {
				sb.append(line);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		try {
			JSONArray main = new JSONObject(sb.toString()).getJSONArray("mount");
			mounts = new ArrayList<SubCatGroup>();
			for (int i = 0; i < main.length(); i++) {
				SubCatGroup subCatGroup = new SubCatGroup();
				subCatGroup.name = main.getJSONObject(i).optString("name");
				JSONArray mountArray = main.getJSONObject(i).getJSONArray("subtype");
				for (int j = 0; j < mountArray.length(); j++) {
					SubCatItem subCatItem = new SubCatItem();
					subCatItem.key = mountArray.getJSONObject(j).optString("name");
					subCatItem.text = mountArray.getJSONObject(j).optString("desc");
					subCatItem.assetPath = mountArray.getJSONObject(j).optString("image");
					subCatGroup.items.add(subCatItem);
				}
				mounts.add(subCatGroup);
			}
			DataStore.setSubcategoriesFour(mounts);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
        
        /**
         * Same structure as loadLines, read from the "hand_types" array and passed to
         * setSubcategoriesFive.
         */
        public void loadHandTypes(Context context, String filename) {

		StringBuilder sb = new StringBuilder();

		try (InputStream is = context.getAssets().open(filename);
				BufferedReader in = new BufferedReader(new InputStreamReader(is))) {
			String line;
			while ((line = in.readLine()) != null) {
				sb.append(line);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		try {
			JSONArray main = new JSONObject(sb.toString()).getJSONArray("hand_types");
			handTypes = new ArrayList<SubCatGroup>();
			for (int i = 0; i < main.length(); i++) {
				SubCatGroup subCatGroup = new SubCatGroup();
				subCatGroup.name = main.getJSONObject(i).optString("name");
				JSONArray htl = main.getJSONObject(i).getJSONArray("subtype");
				for (int j = 0; j < htl.length(); j++) {
					SubCatItem subCatItem = new SubCatItem();
					subCatItem.key = htl.getJSONObject(j).optString("name");
					subCatItem.text = htl.getJSONObject(j).optString("desc");
					subCatItem.assetPath = htl.getJSONObject(j).optString("image");
					subCatGroup.items.add(subCatItem);
				}
				handTypes.add(subCatGroup);
			}
			DataStore.setSubcategoriesFive(handTypes);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}




	/**
	 * Builds one QuestionItem per entry of "check_palm", with its subtype elements as SubCatItem
	 * children.
	 */
	public void loadPalmChecks(Context context, String filename) {

		StringBuilder sb = new StringBuilder();

		try (InputStream is = context.getAssets().open(filename);
				BufferedReader in = new BufferedReader(new InputStreamReader(is))) {
			String line;
			while ((line = in.readLine()) != null) {
				sb.append(line);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		try {
			JSONArray main = new JSONObject(sb.toString()).getJSONArray("check_palm");
			palmChecks = new ArrayList<QuestionItem>();
			for (int i = 0; i < main.length(); i++) {
				QuestionItem questionItem = new QuestionItem();
				questionItem.title = main.getJSONObject(i).optString("name");
				questionItem.subtitle = main.getJSONObject(i).optString("desc");
				questionItem.imagePath = main.getJSONObject(i).optString("image");
				JSONArray subtypeArray = main.getJSONObject(i).getJSONArray("subtype");
				
				for (int j = 0; j < subtypeArray.length(); j++) {
					SubCatItem subCatItem = new SubCatItem();
					subCatItem.key = subtypeArray.getJSONObject(j).optString("name");
					// Unlike the category loaders, "desc" and "image" are read with getString
					// here, so a subtype without either key fails the whole file.
					subCatItem.text = subtypeArray.getJSONObject(j).getString("desc");
					subCatItem.assetPath = subtypeArray.getJSONObject(j).getString("image");
					questionItem.items.add(subCatItem);
				}
				palmChecks.add(questionItem);
			}			
			
			DataStore.setCheckPalmItems(palmChecks);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Parses one detail asset into a new QuestionSet and returns it instead of storing it. The top
	 * level holds name, image_Left, image_Right, desc and a queList; each queList entry's
	 * relatedSet array becomes one CheckPalmDetailList section.
	 */
	public QuestionSet loadPalmDetail(Context context, String filename) {

		StringBuilder sb = new StringBuilder();

		try (InputStream is = context.getAssets().open(filename);
				BufferedReader in = new BufferedReader(new InputStreamReader(is))) {
			String line;
			while ((line = in.readLine()) != null) {
				sb.append(line);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			// Created before any parsing, so the method returns a non-null QuestionSet even when
			// the asset is unreadable.
			detail = new QuestionSet();
			
			JSONObject main = new JSONObject(sb.toString());
			// get throws if the key is missing, and the cast throws ClassCastException if the
			// value is not a string; both are caught by the broad catch below.
			name = (String) main.get("name");
			// Key lookup is case-sensitive, so the asset must use "image_Left" and "image_Right"
			// exactly.
			imageLeft = main.getString("image_Left");
			imageRight = main.getString("image_Right");
			desc = (String) main.get("desc");
			
			JSONArray queList = main.getJSONArray("queList");		
			
			for(int i=0; i<queList.length();i++){				
				JSONObject subQuestion = queList.getJSONObject(i);
				
				currentGroup = new CheckPalmDetailList();
				
				JSONArray relatedSet = subQuestion.getJSONArray("relatedSet");
				for (int j = 0; j < relatedSet.length(); j++) {
					com.pelmebex.checkpalm.AnswerOption option = new com.pelmebex.checkpalm.AnswerOption();
					
					// All seven keys are required strings; a missing "ifNotSure" in any option
					// aborts the rest of the parse.
					option.header = (String) relatedSet.getJSONObject(j).get("header"); 
					option.question = (String) relatedSet.getJSONObject(j).get("que");
					option.ifYes = (String) relatedSet.getJSONObject(j).get("ifYes");
					option.ifNo = (String) relatedSet.getJSONObject(j).get("ifNo");
					option.ifNotSure = (String) relatedSet.getJSONObject(j).get("ifNotSure");
					option.image = (String) relatedSet.getJSONObject(j).get("image");
					option.leftHandImage = (String) relatedSet.getJSONObject(j).get("leftHandImage");
					
					currentGroup.items.add(option);
				}
				
				// Sections are added as they are completed, so a failure partway through returns
				// the sections built so far.
				detail.sections.add(currentGroup);
			}			
			
			// These four fields are copied only after every section parsed; on any failure they
			// stay unset even though name and the image values may already hold this file's data.
			detail.category = name;
			detail.header = imageLeft;
			detail.query = imageRight;
			detail.description = desc;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return detail; 
	}

}
