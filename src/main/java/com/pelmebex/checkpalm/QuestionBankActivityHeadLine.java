/*
 * Runs a palm quiz over the shared list DataStore.secondCategory.sections, shuffled once when the
 * screen is created. A click on any of nine row buttons raises questionIndex and passes the
 * button's id to showQuestion. showQuestion draws the section now at questionIndex and appends the
 * pressed button's ifYes or ifNo text, taken from the section before it, to answerLog. A one-item
 * section is shown as a single yes/no row, and a three-item section as three rows, each with a
 * select button. Once questionIndex passes the last section, the final answer is logged and
 * answerLog goes to ResultActivity together with the category name.
 */
package com.pelmebex.checkpalm;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.pelmebex.common.DataStore;
import com.pelmebex.palmreader.R;
import com.pelmebex.prhomepage.PalmHomeScreen;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;

/**
 * DataStore.secondCategory must already be set when this object is constructed, because the field
 * initializer for lastQuestionIndex reads it before onCreate runs.
 */
public class QuestionBankActivityHeadLine extends Activity implements
		View.OnClickListener {
	private TextView titleView;
	private TextView questionText1;
	private TextView questionText2;
	private TextView questionText3;
	private ImageView image1;
	private ImageView image2;
	private ImageView image3;
	private ImageButton yesButton1;
	private ImageButton selectButton1;
	private ImageButton noButton1;
	private ImageButton yesButton2;
	private ImageButton selectButton2;
	private ImageButton noButton2;
	private ImageButton yesButton3;
	private ImageButton selectButton3;
	private ImageButton noButton3;

	/**
	 * Position of the section on screen. onClick raises it before each showQuestion call, so
	 * inside showQuestion questionIndex - 1 is the section being answered. It runs from 0 up to
	 * sections.size(), and the top value means every section has been answered.
	 */
	private int questionIndex = 0;
	/**
	 * Computed when the object is built, before onCreate shuffles the list. Shuffling keeps the
	 * size, so this is still the last position: five sections give 4.
	 */
	private int lastQuestionIndex = DataStore.secondCategory.sections.size() - 1;
	/**
	 * Read from the HAND_TYPE extra. The value "left" picks each item's leftHandImage asset, and
	 * any other value picks its image asset.
	 */
	private String handType;
	/**
	 * These three hold the decoded and then scaled images for rows one to three. They are replaced
	 * on each question that loads them.
	 */
	private Bitmap bitmap1;
	private Bitmap bitmap2;
	private Bitmap thirdBitmap;
	/**
	 * Initialised to false and never read.
	 */
	private Boolean finished = false;
	private int optionCount;
	/**
	 * The ifYes and ifNo texts of each answered item, joined in answer order with no separator. It
	 * is sent as the RESULT extra.
	 */
	String answerLog = "";

	int startIndex = 0;

	int questionCount = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.checkpalm_headline_layout);
		// getExtras() is used without a check, so the launching intent must carry extras.
		handType = getIntent().getExtras().getString("HAND_TYPE");
		titleView = (TextView) findViewById(R.id.checkpalm_sub_cat_title);
		questionText1 = (TextView) findViewById(R.id.lifeline_checkpalm_question_text01);
		questionText2 = (TextView) findViewById(R.id.lifeline_checkpalm_question_text02);
		questionText3 = (TextView) findViewById(R.id.lifeline_checkpalm_question_text03);

		image1 = (ImageView) findViewById(R.id.checkyourpalm_left_image01);
		image2 = (ImageView) findViewById(R.id.checkyourpalm_left_image02);
		image3 = (ImageView) findViewById(R.id.checkyourpalm_left_image03);

		yesButton1 = (ImageButton) findViewById(R.id.yes01);
		yesButton2 = (ImageButton) findViewById(R.id.yes02);
		yesButton3 = (ImageButton) findViewById(R.id.yes03);
		selectButton1 = (ImageButton) findViewById(R.id.select01);
		selectButton2 = (ImageButton) findViewById(R.id.select02);
		selectButton3 = (ImageButton) findViewById(R.id.select03);
		noButton1 = (ImageButton) findViewById(R.id.no01);
		noButton2 = (ImageButton) findViewById(R.id.no02);
		noButton3 = (ImageButton) findViewById(R.id.no03);
		// The screen title is the category name, which is also sent as NAME at the end.
		titleView.setText(DataStore.secondCategory.category);
		// All nine buttons share this activity as their listener, and onClick tells them apart by
		// view id.
		yesButton1.setOnClickListener(this);
		selectButton1.setOnClickListener(this);
		noButton1.setOnClickListener(this);
		yesButton2.setOnClickListener(this);
		selectButton2.setOnClickListener(this);
		noButton2.setOnClickListener(this);
		yesButton3.setOnClickListener(this);
		selectButton3.setOnClickListener(this);
		noButton3.setOnClickListener(this);

		// Shuffles the shared static list in place, so each opening asks the questions in a new
		// order, and any other reader of DataStore.secondCategory.sections sees that order too. This must run
		// before showQuestion(0) so that index 0 is the first shuffled question.
		Collections.shuffle(DataStore.secondCategory.sections);
		// The buttonId 0 matches no case in showQuestion's switches, so the first section is drawn
		// without logging any answer.
		showQuestion(0);

	}

	@Override
	protected void onStart() {

		super.onStart();
		System.out.println();
		// Paired with the call in onStop, on the same tracker.
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}

	@Override
	public void finish() {
		super.finish();
	}

	/**
	 * Branches on questionIndex. Below the size, it shows the section at questionIndex and logs
	 * the answer to the one before. Equal to the size, it logs the answer to the last section and
	 * opens the result screen. Above the size, it does nothing.
	 */
	void showQuestion(int buttonId) {
		if (questionIndex < DataStore.secondCategory.sections.size()) {
			System.out.println("mCountQA" + questionIndex + " ==="
					+ DataStore.secondCategory.sections.size());
			// With more than one item, every row shows only its select button and rows two and
			// three are made visible. Texts, images and answer logging below happen only when the
			// section has exactly three items.
			if (DataStore.secondCategory.sections.get(questionIndex).items.size() > 1) {
				yesButton1.setVisibility(View.GONE);
				noButton1.setVisibility(View.GONE);
				selectButton1.setVisibility(View.VISIBLE);
				questionText2.setVisibility(View.VISIBLE);
				yesButton2.setVisibility(View.GONE);
				noButton2.setVisibility(View.GONE);
				selectButton2.setVisibility(View.VISIBLE);
				image2.setVisibility(View.VISIBLE);
				questionText3.setVisibility(View.VISIBLE);
				yesButton3.setVisibility(View.GONE);
				noButton3.setVisibility(View.GONE);
				selectButton3.setVisibility(View.VISIBLE);
				image3.setVisibility(View.VISIBLE);
				// Stores the item count of the section now shown.
				optionCount = DataStore.secondCategory.sections.get(questionIndex).items
						.size();
				if (DataStore.secondCategory.sections.get(questionIndex).items.size() == 3) {
					questionText1.setText(DataStore.secondCategory.sections
							.get(questionIndex).items.get(0).question);
					questionText2.setText(DataStore.secondCategory.sections
							.get(questionIndex).items.get(1).question);
					questionText3.setText(DataStore.secondCategory.sections
							.get(questionIndex).items.get(2).question);

					// Opens all three row assets in one try-with-resources, which closes every
					// opened stream after decoding. On an IOException the trace is printed and the
					// bitmap fields keep their previous values.
					try (InputStream in1 = getAssets().open(handType.equals("left")
								? DataStore.secondCategory.sections.get(questionIndex).items.get(0).leftHandImage
								: DataStore.secondCategory.sections.get(questionIndex).items.get(0).image);
							InputStream in2 = getAssets().open(handType.equals("left")
								? DataStore.secondCategory.sections.get(questionIndex).items.get(1).leftHandImage
								: DataStore.secondCategory.sections.get(questionIndex).items.get(1).image);
							InputStream in3 = getAssets().open(handType.equals("left")
								? DataStore.secondCategory.sections.get(questionIndex).items.get(2).leftHandImage
								: DataStore.secondCategory.sections.get(questionIndex).items.get(2).image)) {
						bitmap1 = BitmapFactory.decodeStream(in1);
						bitmap2 = BitmapFactory.decodeStream(in2);
						thirdBitmap = BitmapFactory.decodeStream(in3);
					} catch (IOException e) {
						e.printStackTrace();
					}
					// Multiplies width and height by the same PalmHomeScreen.widthRatio, which
					// keeps the aspect ratio. The int casts drop fractions, so 301x150 at 0.5
					// becomes 150x75. Filtering is off (false).
					bitmap1 = Bitmap
							.createScaledBitmap(
									bitmap1,
									(int) (bitmap1.getWidth() * PalmHomeScreen.widthRatio),
									(int) (bitmap1.getHeight() * PalmHomeScreen.widthRatio),
									false);
					bitmap2 = Bitmap
							.createScaledBitmap(
									bitmap2,
									(int) (bitmap2.getWidth() * PalmHomeScreen.widthRatio),
									(int) (bitmap2.getHeight() * PalmHomeScreen.widthRatio),
									false);
					thirdBitmap = Bitmap
							.createScaledBitmap(
									thirdBitmap,
									(int) (thirdBitmap.getWidth() * PalmHomeScreen.widthRatio),
									(int) (thirdBitmap.getHeight() * PalmHomeScreen.widthRatio),
									false);
					image1.setImageBitmap(bitmap1);
					image2.setImageBitmap(bitmap2);
					image3.setImageBitmap(thirdBitmap);

					// The pressed button answers the previous question
					switch (buttonId) {
					case R.id.yes01:
						answerLog = answerLog
								+ DataStore.secondCategory.sections.get(questionIndex - 1).items
										.get(0).ifYes;
						break;
					case R.id.no01:
						answerLog = answerLog
								+ DataStore.secondCategory.sections.get(questionIndex - 1).items
										.get(0).ifNo;
						break;
					case R.id.yes02:
						answerLog = answerLog
								+ DataStore.secondCategory.sections.get(questionIndex - 1).items
										.get(1).ifYes;
						break;
					case R.id.select01:
						answerLog = answerLog
								+ DataStore.secondCategory.sections.get(questionIndex - 1).items
										.get(0).ifYes;
						break;
					case R.id.select02:
						answerLog = answerLog
								+ DataStore.secondCategory.sections.get(questionIndex - 1).items
										.get(1).ifYes;
						break;
					case R.id.select03:
						answerLog = answerLog
								+ DataStore.secondCategory.sections.get(questionIndex - 1).items
										.get(2).ifYes;
						break;
					case R.id.no02:
						answerLog = answerLog
								+ DataStore.secondCategory.sections.get(questionIndex - 1).items
										.get(1).ifNo;
						break;
					case R.id.yes03:
						answerLog = answerLog
								+ DataStore.secondCategory.sections.get(questionIndex - 1).items
										.get(2).ifYes;
						break;
					case R.id.no03:
						answerLog = answerLog
								+ DataStore.secondCategory.sections.get(questionIndex - 1).items
										.get(2).ifNo;
						break;
					// Reached on the first call with buttonId 0, so nothing is appended.
					default:
						System.out.println();
					}
				}

			} else if (DataStore.secondCategory.sections.get(questionIndex).items.size() == 1) {
				yesButton1.setVisibility(View.VISIBLE);
				noButton1.setVisibility(View.VISIBLE);
				selectButton1.setVisibility(View.GONE);
				questionText2.setVisibility(View.GONE);
				yesButton2.setVisibility(View.GONE);
				noButton2.setVisibility(View.GONE);
				selectButton2.setVisibility(View.GONE);
				image2.setVisibility(View.GONE);
				questionText3.setVisibility(View.GONE);
				yesButton3.setVisibility(View.GONE);
				noButton3.setVisibility(View.GONE);
				selectButton3.setVisibility(View.GONE);
				image3.setVisibility(View.GONE);

				questionText1.setText(DataStore.secondCategory.sections.get(questionIndex).items
						.get(0).question);
				// Same asset choice and stream handling as the three-row case, but for row one
				// only.
				try (InputStream in = getAssets().open(handType.equals("left")
							? DataStore.secondCategory.sections.get(questionIndex).items.get(0).leftHandImage
							: DataStore.secondCategory.sections.get(questionIndex).items.get(0).image)) {
					bitmap1 = BitmapFactory.decodeStream(in);
				} catch (IOException e) {
					e.printStackTrace();
				}
				// Same scaling by widthRatio as for the three-row images.
				bitmap1 = Bitmap
						.createScaledBitmap(
								bitmap1,
								(int) (bitmap1.getWidth() * PalmHomeScreen.widthRatio),
								(int) (bitmap1.getHeight() * PalmHomeScreen.widthRatio),
								false);
				image1.setImageBitmap(bitmap1);
				// The pressed button answers the previous question, which may have shown three rows.
				switch (buttonId) {
				case R.id.yes01:
					answerLog = answerLog
							+ DataStore.secondCategory.sections.get(questionIndex - 1).items
									.get(0).ifYes;
					break;
				case R.id.no01:
					answerLog = answerLog
							+ DataStore.secondCategory.sections.get(questionIndex - 1).items
									.get(0).ifNo;
					break;
				case R.id.select01:
					answerLog = answerLog
							+ DataStore.secondCategory.sections.get(questionIndex - 1).items
									.get(0).ifYes;
					break;
				case R.id.select02:
					answerLog = answerLog
							+ DataStore.secondCategory.sections.get(questionIndex - 1).items
									.get(1).ifYes;
					break;
				case R.id.select03:
					answerLog = answerLog
							+ DataStore.secondCategory.sections.get(questionIndex - 1).items
									.get(2).ifYes;
					break;
				}

			}

		} else if (questionIndex == DataStore.secondCategory.sections.size()) {
			// Record the answer to the last question, then show the result
			if (DataStore.secondCategory.sections.get(lastQuestionIndex).items.size() > 1) {
				// questionIndex equals the size here, so lastQuestionIndex (size - 1) is the
				// section being answered. The rows are set up by the same item-count rule as above
				// before the screen closes.
				yesButton1.setVisibility(View.GONE);
				noButton1.setVisibility(View.GONE);
				selectButton1.setVisibility(View.VISIBLE);
				questionText2.setVisibility(View.VISIBLE);
				yesButton2.setVisibility(View.GONE);
				noButton2.setVisibility(View.GONE);
				selectButton2.setVisibility(View.VISIBLE);
				image2.setVisibility(View.VISIBLE);
				questionText3.setVisibility(View.VISIBLE);
				yesButton3.setVisibility(View.GONE);
				noButton3.setVisibility(View.GONE);
				selectButton3.setVisibility(View.VISIBLE);
				image3.setVisibility(View.VISIBLE);
				optionCount = DataStore.secondCategory.sections.get(lastQuestionIndex).items
						.size();
				if (DataStore.secondCategory.sections.get(lastQuestionIndex).items.size() == 3) {
					questionText1.setText(DataStore.secondCategory.sections
							.get(lastQuestionIndex).items.get(0).question);
					questionText2.setText(DataStore.secondCategory.sections
							.get(lastQuestionIndex).items.get(1).question);
					questionText3.setText(DataStore.secondCategory.sections
							.get(lastQuestionIndex).items.get(2).question);
					
					// Same row-to-item mapping as above, but the section is lastQuestionIndex,
					// which equals questionIndex - 1 at this point.
					switch (buttonId) {
					case R.id.yes01:
						answerLog = answerLog
								+ DataStore.secondCategory.sections.get(lastQuestionIndex).items
										.get(0).ifYes;
						break;
					case R.id.no01:
						answerLog = answerLog
								+ DataStore.secondCategory.sections.get(lastQuestionIndex).items
										.get(0).ifNo;
						break;
					case R.id.yes02:
						answerLog = answerLog
								+ DataStore.secondCategory.sections.get(lastQuestionIndex).items
										.get(1).ifYes;
						break;
					case R.id.select01:
						answerLog = answerLog
								+ DataStore.secondCategory.sections.get(lastQuestionIndex).items
										.get(0).ifYes;
						break;
					case R.id.select02:
						answerLog = answerLog
								+ DataStore.secondCategory.sections.get(lastQuestionIndex).items
										.get(1).ifYes;
						break;
					case R.id.select03:
						answerLog = answerLog
								+ DataStore.secondCategory.sections.get(lastQuestionIndex).items
										.get(2).ifYes;
						break;
					case R.id.no02:
						answerLog = answerLog
								+ DataStore.secondCategory.sections.get(lastQuestionIndex).items
										.get(1).ifNo;
						break;
					case R.id.yes03:
						answerLog = answerLog
								+ DataStore.secondCategory.sections.get(lastQuestionIndex).items
										.get(2).ifYes;
						break;
					case R.id.no03:
						answerLog = answerLog
								+ DataStore.secondCategory.sections.get(lastQuestionIndex).items
										.get(2).ifNo;
						break;
					default:
						System.out.println();
					}

				}

			} else if (DataStore.secondCategory.sections.get(lastQuestionIndex).items.size() == 1) {
				// A one-item last section was answered from row one, so only that row's state
				// matters here.
				yesButton1.setVisibility(View.VISIBLE);
				noButton1.setVisibility(View.VISIBLE);
				selectButton1.setVisibility(View.GONE);
				questionText2.setVisibility(View.GONE);
				yesButton2.setVisibility(View.GONE);
				noButton2.setVisibility(View.GONE);
				selectButton2.setVisibility(View.GONE);
				image2.setVisibility(View.GONE);
				questionText3.setVisibility(View.GONE);
				yesButton3.setVisibility(View.GONE);
				noButton3.setVisibility(View.GONE);
				selectButton3.setVisibility(View.GONE);
				image3.setVisibility(View.GONE);

				// Only row-one ids can answer a one-item section, so only they are matched.
				switch (buttonId) {
				case R.id.yes01:
					answerLog = answerLog
							+ DataStore.secondCategory.sections.get(lastQuestionIndex).items
									.get(0).ifYes;
					break;
				case R.id.no01:
					answerLog = answerLog
							+ DataStore.secondCategory.sections.get(lastQuestionIndex).items
									.get(0).ifNo;
					break;
				case R.id.select01:
					answerLog = answerLog
							+ DataStore.secondCategory.sections.get(lastQuestionIndex).items
									.get(0).ifYes;
					break;
				}
				
			}
			// Reached whatever the last section's item count is, once its answer has been
			// appended.
			Intent goResultIntent = new Intent(this, ResultActivity.class);
			goResultIntent.putExtra("RESULT", answerLog);
			goResultIntent.putExtra("NAME", DataStore.secondCategory.category);
			startActivity(goResultIntent);
			// Finishing removes this screen from the back stack, so going back from the result
			// does not return to the completed quiz.
			finish();
		}

	}

	@Override
	public void onClick(View v) {
		// Each of the nine ids does the same two steps in this order: raise questionIndex, then
		// call showQuestion with the id. The order matters because showQuestion reads
		// questionIndex - 1 as the section being answered. An id not listed does nothing.
		switch (v.getId()) {
		case R.id.yes01:
			questionIndex++;
			showQuestion(v.getId());
			break;
		case R.id.no01:
			questionIndex++;
			showQuestion(v.getId());
			break;
		case R.id.yes02:
			questionIndex++;
			showQuestion(v.getId());
			break;
		case R.id.no02:
			questionIndex++;
			showQuestion(v.getId());
			break;
		case R.id.yes03:
			questionIndex++;
			showQuestion(v.getId());
			break;
		case R.id.no03:
			questionIndex++;
			showQuestion(v.getId());
			break;
		case R.id.select01:
			questionIndex++;
			showQuestion(v.getId());
			break;
		case R.id.select02:
			questionIndex++;
			showQuestion(v.getId());
			break;
		case R.id.select03:
			questionIndex++;
			showQuestion(v.getId());
			break;

		}

	}

}
