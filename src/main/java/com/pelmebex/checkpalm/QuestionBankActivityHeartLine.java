/*
 * Runs a shuffled quiz over the sections in DataStore.thirdCategory, one section per screen, and
 * builds an answer string for ResultActivity. onCreate binds three rows, each with a question
 * text, an image and yes/select/no buttons. It then shuffles the shared section list and draws the
 * first section. Each click goes through onClick, which advances questionIndex before calling
 * showQuestion. showQuestion draws the section at the new index, then appends the clicked item's
 * ifYes or ifNo from the section before it. Once questionIndex equals the section count, the last
 * answer is appended and ResultActivity is started with the result and the category name.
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
 * One listener instance, this activity, serves all nine buttons, and onClick tells them apart only
 * by view id.
 */
public class QuestionBankActivityHeartLine  extends Activity implements View.OnClickListener {

	 private TextView titleView;
	 /**
	  * Each of rows 1 to 3 has a yes, a select and a no button. A one-item section uses only yes
	  * and no on row 1, while a multi-item section uses only the three select buttons.
	  */
	 private ImageButton yesButton1, yesButton2, yesButton3;
	 private ImageButton selectButton1, selectButton2, selectButton3;
	 private ImageButton noButton1, noButton2, noButton3;
	 private TextView questionText1, questionText2, questionText3;
	 private ImageView imageView1;
	 private ImageView imageView2;
	 private ImageView imageView3;
	 /**
	  * Reassigned every time a section is drawn, holding the decoded image after it has been
	  * scaled.
	  */
	 private Bitmap firstBitmap, secondBitmap, thirdBitmap;
	 /**
	  * Grows by one ifYes or ifNo string per recorded click and is sent to ResultActivity under
	  * the RESULT key.
	  */
	 String answers = "";
	 int tally = 0, i = 0;
	 private int answerCount;
	 /**
	  * Index of the section on screen. onClick increments it before showQuestion runs, so inside
	  * showQuestion the section just answered sits at questionIndex - 1.
	  */
	 private int questionIndex = 0;
	 private Boolean flag = false;
	 /**
	  * Read once when the activity is constructed; if thirdCategory.sections changes size
	  * afterwards, lastIndex no longer points at the final question. An empty list gives -1.
	  */
	 private int lastIndex =DataStore.thirdCategory.sections.size()-1; 
	 /**
	  * When equal to "left", every asset path comes from leftHandImage; any other string uses
	  * image.
	  */
	 private String handType;
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.checkpalm_heartline_layout);
		
		// The starting intent is expected to carry a HAND_TYPE string, which is read once here and
		// used for every image load.
		Bundle extras = getIntent().getExtras();
		handType = extras.getString("HAND_TYPE");
		
		titleView = (TextView) findViewById(R.id.checkpalm_sub_cat_title);
		questionText1 = (TextView) findViewById(R.id.lifeline_checkpalm_question_text01);
		questionText2 = (TextView) findViewById(R.id.lifeline_checkpalm_question_text02);
		questionText3 = (TextView) findViewById(R.id.lifeline_checkpalm_question_text03);

		imageView1 = (ImageView) findViewById(R.id.checkyourpalm_left_image01);
		imageView2 = (ImageView) findViewById(R.id.checkyourpalm_left_image02);
		imageView3 = (ImageView) findViewById(R.id.checkyourpalm_left_image03);

		yesButton1 = (ImageButton) findViewById(R.id.yes01);
		yesButton2 = (ImageButton) findViewById(R.id.yes02);
		yesButton3 = (ImageButton) findViewById(R.id.yes03);
		selectButton1 = (ImageButton) findViewById(R.id.select01);
		selectButton2 = (ImageButton) findViewById(R.id.select02);
		selectButton3 = (ImageButton) findViewById(R.id.select03);
		noButton1 = (ImageButton) findViewById(R.id.no01);
		noButton2 = (ImageButton) findViewById(R.id.no02);
		noButton3 = (ImageButton) findViewById(R.id.no03);

		titleView.setText(DataStore.thirdCategory.category);

		yesButton1.setOnClickListener(this);
		selectButton1.setOnClickListener(this);
		noButton1.setOnClickListener(this);

		yesButton2.setOnClickListener(this);
		selectButton2.setOnClickListener(this);
		noButton2.setOnClickListener(this);

		yesButton3.setOnClickListener(this);
		selectButton3.setOnClickListener(this);
		noButton3.setOnClickListener(this);

		// The shuffle reorders the shared DataStore list in place, so every other reader of
		// thirdCategory.sections sees the new order.
		Collections.shuffle(DataStore.thirdCategory.sections);
		// The argument 0 matches none of the button ids, so this first draw shows section 0
		// without recording any answer.
		showQuestion(0);
	}

	@Override
	protected void onStart() {
		super.onStart();
		System.out.println();
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}

	// Shows the question at questionIndex and records the answer given to the previous one
	void showQuestion(int id) {

		// There are three cases: a section still to show (index below the count), the final answer
		// (index equal to the count), and nothing at all for larger indexes.
		if (questionIndex < DataStore.thirdCategory.sections.size()) {

			System.out.println("mCountQA" + questionIndex + " ===" + DataStore.thirdCategory.sections.size());
			// A section with two or more items is shown as a choice list: rows 2 and 3 are
			// revealed and each row offers only its select button.
			if (DataStore.thirdCategory.sections.get(questionIndex).items.size() > 1) {
				yesButton1.setVisibility(View.GONE);
				noButton1.setVisibility(View.GONE);
				selectButton1.setVisibility(View.VISIBLE);
				questionText2.setVisibility(View.VISIBLE);
				yesButton2.setVisibility(View.GONE);
				noButton2.setVisibility(View.GONE);
				selectButton2.setVisibility(View.VISIBLE);
				imageView2.setVisibility(View.VISIBLE);
				questionText3.setVisibility(View.VISIBLE);
				yesButton3.setVisibility(View.GONE);
				noButton3.setVisibility(View.GONE);
				selectButton3.setVisibility(View.VISIBLE);
				imageView3.setVisibility(View.VISIBLE);

				answerCount = DataStore.thirdCategory.sections.get(questionIndex).items.size();
				// Only three-item sections are filled in. Any other multi-item size returns at the
				// else below, before the answer chain, so the click that led here adds nothing to
				// answers.
				if (DataStore.thirdCategory.sections.get(questionIndex).items.size() == 3) {
					questionText1.setText(DataStore.thirdCategory.sections.get(questionIndex).items.get(0).question);
					questionText2.setText(DataStore.thirdCategory.sections.get(questionIndex).items.get(1).question);
					questionText3.setText(DataStore.thirdCategory.sections.get(questionIndex).items.get(2).question);

					// The try-with-resources closes all three asset streams even when one open
					// fails. Each stream's path depends on handType.
					try (InputStream in1 = getAssets().open(handType.equals("left")
								? DataStore.thirdCategory.sections.get(questionIndex).items.get(0).leftHandImage
								: DataStore.thirdCategory.sections.get(questionIndex).items.get(0).image);
							InputStream in2 = getAssets().open(handType.equals("left")
								? DataStore.thirdCategory.sections.get(questionIndex).items.get(1).leftHandImage
								: DataStore.thirdCategory.sections.get(questionIndex).items.get(1).image);
							InputStream in3 = getAssets().open(handType.equals("left")
								? DataStore.thirdCategory.sections.get(questionIndex).items.get(2).leftHandImage
								: DataStore.thirdCategory.sections.get(questionIndex).items.get(2).image)) {
						firstBitmap = BitmapFactory.decodeStream(in1);
						secondBitmap = BitmapFactory.decodeStream(in2);
						thirdBitmap = BitmapFactory.decodeStream(in3);
					} catch (IOException ex) {
						ex.printStackTrace();
					}

					// Scaling images
					firstBitmap = Bitmap.createScaledBitmap(firstBitmap, (int) (firstBitmap.getWidth() * PalmHomeScreen.widthRatio),
							(int) (firstBitmap.getHeight() * PalmHomeScreen.widthRatio), false);
					// Each bitmap is scaled by PalmHomeScreen.widthRatio in both dimensions, which
					// keeps its aspect ratio, and no filtering is used. The int cast truncates, so
					// a 201x100 image at ratio 1.5 becomes 301x150.
					secondBitmap = Bitmap.createScaledBitmap(secondBitmap, (int) (secondBitmap.getWidth() * PalmHomeScreen.widthRatio),
							(int) (secondBitmap.getHeight() * PalmHomeScreen.widthRatio), false);
					thirdBitmap = Bitmap.createScaledBitmap(thirdBitmap, (int) (thirdBitmap.getWidth() * PalmHomeScreen.widthRatio),
							(int) (thirdBitmap.getHeight() * PalmHomeScreen.widthRatio), false);

					imageView1.setImageBitmap(firstBitmap);
					imageView2.setImageBitmap(secondBitmap);
					imageView3.setImageBitmap(thirdBitmap);
				} else {
					return;
				}

								
				// This records the click that led here, taken from the section before the one just
				// drawn. The item index follows the button's row (0 to 2) within that earlier
				// section.
				if (id == R.id.yes01) {
					answers += DataStore.thirdCategory.sections.get(questionIndex - 1).items.get(0).ifYes;

				} else if (id == R.id.no01) {
					answers += DataStore.thirdCategory.sections.get(questionIndex - 1).items.get(0).ifNo;

				} else if (id == R.id.select01) {
					// A select press counts as choosing that item and appends its ifYes.
					answers += DataStore.thirdCategory.sections.get(questionIndex - 1).items.get(0).ifYes;
				} else if (id == R.id.yes02) {
					answers += DataStore.thirdCategory.sections.get(questionIndex - 1).items.get(1).ifYes;

				} else if (id == R.id.no02) {
					answers += DataStore.thirdCategory.sections.get(questionIndex - 1).items.get(1).ifNo;

				} else if (id == R.id.select02) {
					answers += DataStore.thirdCategory.sections.get(questionIndex - 1).items.get(1).ifYes;
				} else if (id == R.id.yes03) {
					answers += DataStore.thirdCategory.sections.get(questionIndex - 1).items.get(2).ifYes;

				} else if (id == R.id.no03) {
					answers += DataStore.thirdCategory.sections.get(questionIndex - 1).items.get(2).ifNo;

				} else if (id == R.id.select03) {
					answers += DataStore.thirdCategory.sections.get(questionIndex - 1).items.get(2).ifYes;
				} else
					System.out.println();
				
			} 
			else  if (DataStore.thirdCategory.sections.get(questionIndex).items.size() == 1) {
				
				// A one-item section is shown as a yes/no question on row 1, with rows 2 and 3
				// hidden.
				yesButton1.setVisibility(View.VISIBLE);
				noButton1.setVisibility(View.VISIBLE);
				selectButton1.setVisibility(View.GONE);
				questionText2.setVisibility(View.GONE);
				yesButton2.setVisibility(View.GONE);
				noButton2.setVisibility(View.GONE);
				selectButton2.setVisibility(View.GONE);
				imageView2.setVisibility(View.GONE);
				questionText3.setVisibility(View.GONE);
				yesButton3.setVisibility(View.GONE);
				noButton3.setVisibility(View.GONE);
				selectButton3.setVisibility(View.GONE);
				imageView3.setVisibility(View.GONE);
				
				questionText1.setText(DataStore.thirdCategory.sections.get(questionIndex).items.get(0).question);
				
				try (InputStream in = getAssets().open(handType.equals("left")
							? DataStore.thirdCategory.sections.get(questionIndex).items.get(0).leftHandImage
							: DataStore.thirdCategory.sections.get(questionIndex).items.get(0).image)) {
					firstBitmap = BitmapFactory.decodeStream(in);
				} catch (IOException ex) {
					ex.printStackTrace();
				}

				// Scaling images
				firstBitmap = Bitmap.createScaledBitmap(firstBitmap, (int) (firstBitmap.getWidth() * PalmHomeScreen.widthRatio),
						(int) (firstBitmap.getHeight() * PalmHomeScreen.widthRatio), false);
				
				imageView1.setImageBitmap(firstBitmap);
				
				// The previous section may have had one item (yes01/no01) or three (select01 to
				// select03), so both button sets are checked here. An unmatched id, such as the 0
				// from onCreate, returns without recording.
				if (id == R.id.yes01) {
					answers += DataStore.thirdCategory.sections.get(questionIndex- 1).items.get(0).ifYes;

				} else if (id == R.id.no01) {
					answers += DataStore.thirdCategory.sections.get(questionIndex- 1).items.get(0).ifNo;
				} 
				else if (id == R.id.select01) {
					answers += DataStore.thirdCategory.sections.get(questionIndex- 1).items.get(0).ifYes;
				} else if (id == R.id.select02) {
					answers += DataStore.thirdCategory.sections.get(questionIndex- 1).items.get(1).ifYes;
				} else if (id == R.id.select03) {
					answers += DataStore.thirdCategory.sections.get(questionIndex- 1).items.get(2).ifYes;
				}
				 else
					 return;
			}

		} else if (questionIndex == DataStore.thirdCategory.sections.size()) {
			
			// The views are reset just as in the earlier branch, but no images are loaded, since
			// this screen is replaced at once by ResultActivity.
			if (DataStore.thirdCategory.sections.get(lastIndex).items.size() > 1) {
				
				yesButton1.setVisibility(View.GONE);
				noButton1.setVisibility(View.GONE);
				selectButton1.setVisibility(View.VISIBLE);
				questionText2.setVisibility(View.VISIBLE);
				yesButton2.setVisibility(View.GONE);
				noButton2.setVisibility(View.GONE);
				selectButton2.setVisibility(View.VISIBLE);
				imageView2.setVisibility(View.VISIBLE);
				questionText3.setVisibility(View.VISIBLE);
				yesButton3.setVisibility(View.GONE);
				noButton3.setVisibility(View.GONE);
				selectButton3.setVisibility(View.VISIBLE);
				imageView3.setVisibility(View.VISIBLE);

				answerCount = DataStore.thirdCategory.sections.get(lastIndex).items.size();
				if (DataStore.thirdCategory.sections.get(lastIndex).items.size() == 3) {
					questionText1.setText(DataStore.thirdCategory.sections.get(lastIndex).items.get(0).question);
					questionText2.setText(DataStore.thirdCategory.sections.get(lastIndex).items.get(1).question);
					questionText3.setText(DataStore.thirdCategory.sections.get(lastIndex).items.get(2).question);

					// For a three-item last section, the answer is recorded only inside this size
					// check. Any other multi-item size goes straight on to ResultActivity with
					// nothing appended.
					if (id == R.id.yes01) {
						answers += DataStore.thirdCategory.sections.get(lastIndex).items.get(0).ifYes;

					} else if (id == R.id.no01) {
						answers += DataStore.thirdCategory.sections.get(lastIndex).items.get(0).ifNo;

					} else if (id == R.id.select01) {
						answers += DataStore.thirdCategory.sections.get(lastIndex).items.get(0).ifYes;
					} else if (id == R.id.yes02) {
						answers += DataStore.thirdCategory.sections.get(lastIndex).items.get(1).ifYes;

					} else if (id == R.id.no02) {
						answers += DataStore.thirdCategory.sections.get(lastIndex).items.get(1).ifNo;

					} else if (id == R.id.select02) {
						answers += DataStore.thirdCategory.sections.get(lastIndex).items.get(1).ifYes;
					} else if (id == R.id.yes03) {
						answers += DataStore.thirdCategory.sections.get(lastIndex).items.get(2).ifYes;

					} else if (id == R.id.no03) {
						answers += DataStore.thirdCategory.sections.get(lastIndex).items.get(2).ifNo;

					} else if (id == R.id.select03) {
						answers += DataStore.thirdCategory.sections.get(lastIndex).items.get(2).ifYes;
					} else
						System.out.println();
				}
				
			}
			else  if (DataStore.thirdCategory.sections.get(lastIndex).items.size() == 1) {
				
				yesButton1.setVisibility(View.VISIBLE);
				noButton1.setVisibility(View.VISIBLE);
				selectButton1.setVisibility(View.GONE);
				questionText2.setVisibility(View.GONE);
				yesButton2.setVisibility(View.GONE);
				noButton2.setVisibility(View.GONE);
				selectButton2.setVisibility(View.GONE);
				imageView2.setVisibility(View.GONE);
				questionText3.setVisibility(View.GONE);
				yesButton3.setVisibility(View.GONE);
				noButton3.setVisibility(View.GONE);
				selectButton3.setVisibility(View.GONE);
				imageView3.setVisibility(View.GONE);
				
				
				// A one-item last section accepts yes01, no01 or select01. Any other id appends
				// nothing, and the result is still launched.
				if (id == R.id.yes01) {
					answers += DataStore.thirdCategory.sections.get(lastIndex).items.get(0).ifYes;

				} else if (id == R.id.no01) {
					answers += DataStore.thirdCategory.sections.get(lastIndex).items.get(0).ifNo;

				} else if (id == R.id.select01) {
					answers += DataStore.thirdCategory.sections.get(lastIndex).items.get(0).ifYes;
				} 
			}

			// answers is the concatenation of every recorded ifYes or ifNo in
			// the order the questions were answered.
			Intent intent = new Intent(QuestionBankActivityHeartLine.this, ResultActivity.class);
			// ResultActivity receives two extras: RESULT holds the concatenated answers, and NAME
			// holds the category shown as this screen's title.
			intent.putExtra("RESULT", answers);
			intent.putExtra("NAME",DataStore.thirdCategory.category);

			startActivity(intent);
			// finish removes this quiz from the back stack, so returning from ResultActivity does
			// not come back here mid-quiz.
			finish();
		}

	}

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	public void onClick(View v) {
		// All nine button branches do the same two steps, increment then showQuestion, in that
		// order. showQuestion relies on the increment having happened to find the answered section
		// at questionIndex - 1.
		int id = v.getId();

		// Clicks from views other than these nine ids neither advance the index nor record
		// anything.
		if (id == R.id.yes01 ) {
			questionIndex++;
			showQuestion(id);

		} else if (id == R.id.no01) {
			questionIndex++;
			showQuestion(id);

		} else if (id == R.id.select01) {
			questionIndex++;
			showQuestion(id);
		}
		else if (id == R.id.yes02) {
			questionIndex++;
			showQuestion(id);

		} else if (id == R.id.no02) {
			questionIndex++;
			showQuestion(id);

		} else if (id == R.id.select02) {
			questionIndex++;
			showQuestion(id);
		}
		else if (id == R.id.yes03) {
			questionIndex++;
			showQuestion(id);

		} else if (id == R.id.no03) {
			questionIndex++;
			showQuestion(id);

		} else if (id == R.id.select03) {
			questionIndex++;
			showQuestion(id);
		} 
	}
}
