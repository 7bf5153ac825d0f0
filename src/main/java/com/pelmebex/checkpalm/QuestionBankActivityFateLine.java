/*
 * Shows the fate-line question screen, drawing its title, six question texts and six asset images
 * from the first entry of DataStore.checkPalmEntriesB. onCreate binds the views, fills in the
 * texts, and loads each image from assets. It takes the note path for a left hand and the
 * description path otherwise, then scales the image and wires up the six buttons. A tap sends that
 * question's title as RESULT and the entry title as NAME to ResultActivity, then closes this
 * screen. onStart and onStop report when the screen becomes visible and when it stops being
 * visible to EasyTracker.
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

/**
 * The numbered fields run in parallel: questionTextN, leftImageN, scaledBitmapN and answerButtonN
 * all belong to question N-1 of the entry, so a change to one row must keep all four in step.
 */
public class QuestionBankActivityFateLine extends Activity{
	private TextView subCatTitle, questionText1, questionText2, questionText3, questionText4, questionText5, questionText6;
	private ImageView leftImage1, leftImage2, leftImage3, leftImage4, leftImage5, leftImage6;
	private ImageButton answerButton1, answerButton2, answerButton3, answerButton4, answerButton5, answerButton6;
	private int[] optionOrder = {1, 3, 2, 6, 4, 8, 5, 7};
	/**
	 * Each field first holds the decoded asset and is then replaced by its scaled copy, which is
	 * the bitmap actually shown.
	 */
	private Bitmap scaledBitmap1, scaledBitmap2, scaledBitmap3, scaledBitmap4, scaledBitmap5, scaledBitmap6;
	private String handType;
	/**
	 * Whichever button is tapped overwrites this just before sending it, so it only ever holds the
	 * most recent answer.
	 */
	String selectedResult = "";
	/**
	 * This stays 0, so the first image load reads question 0, the same question the other loads
	 * would reach with a literal index.
	 */
	int questionIndex = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById call, because those lookups search the
		// current content view.
		setContentView(R.layout.question_bank_fate_layout);
		Bundle extras = getIntent().getExtras();
		// HAND_TYPE picks which asset set is drawn. Only the exact string "left" selects
		// the image_left asset (note), and any other value falls through to image (description). The extras bundle and this
		// key must be present, because the equals calls below are made on handType.
		handType = extras.getString("HAND_TYPE");

		subCatTitle = (TextView)findViewById(R.id.checkpalm_sub_cat_title);
		// The same entry title is sent again as NAME by every button.
		subCatTitle.setText(DataStore.checkPalmEntriesB.get(0).title);

		questionText1 = (TextView)findViewById(R.id.checkpalm_question_text01);
		questionText2 = (TextView)findViewById(R.id.checkpalm_question_text02);
		questionText3 = (TextView)findViewById(R.id.checkpalm_question_text03);
		questionText4 = (TextView)findViewById(R.id.checkpalm_question_text04);
		questionText5 = (TextView)findViewById(R.id.checkpalm_question_text05);
		questionText6 = (TextView)findViewById(R.id.checkpalm_question_text06);

		leftImage1 = (ImageView)findViewById(R.id.checkyourpalm_left_image01);
		leftImage2 = (ImageView)findViewById(R.id.checkyourpalm_left_image02);
		leftImage3 = (ImageView)findViewById(R.id.checkyourpalm_left_image03);
		leftImage4 = (ImageView)findViewById(R.id.checkyourpalm_left_image04);
		leftImage5 = (ImageView)findViewById(R.id.checkyourpalm_left_image05);
		leftImage6 = (ImageView)findViewById(R.id.checkyourpalm_left_image06);

		// Indices 0 through 5 are read here, in the image loads and in the listeners, so the entry
		// must hold at least six questions.
		questionText1.setText(DataStore.checkPalmEntriesB.get(0).questions.get(0).key);
		questionText2.setText(DataStore.checkPalmEntriesB.get(0).questions.get(1).key);
		questionText3.setText(DataStore.checkPalmEntriesB.get(0).questions.get(2).key);
		questionText4.setText(DataStore.checkPalmEntriesB.get(0).questions.get(3).key);
		questionText5.setText(DataStore.checkPalmEntriesB.get(0).questions.get(4).key);
		questionText6.setText(DataStore.checkPalmEntriesB.get(0).questions.get(5).key);

		// The path is relative to the app's assets folder, and try-with-resources closes the
		// stream after decoding, whether decoding returns normally or throws.
		try (InputStream in = getAssets().open(handType.equals("left")
					? DataStore.checkPalmEntriesB.get(0).questions.get(questionIndex).note
					: DataStore.checkPalmEntriesB.get(0).questions.get(questionIndex).description)) {
			scaledBitmap1 = BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Both dimensions are multiplied by the same widthRatio, so the aspect ratio is kept. For
		// example, a 201x100 asset with a ratio of 1.5 becomes 301x150, because the int cast drops
		// the .5. Passing false turns off filtering, so pixels are sampled without smoothing.
		scaledBitmap1 = Bitmap.createScaledBitmap(scaledBitmap1, (int) (scaledBitmap1.getWidth() * PalmHomeScreen.widthRatio),
				(int) (scaledBitmap1.getHeight() * PalmHomeScreen.widthRatio), false);
		leftImage1.setImageBitmap(scaledBitmap1);

		try (InputStream in = getAssets().open(handType.equals("left")
					? DataStore.checkPalmEntriesB.get(0).questions.get(1).note
					: DataStore.checkPalmEntriesB.get(0).questions.get(1).description)) {
			scaledBitmap2 = BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			e.printStackTrace();
		}

		// This repeats the first row's scaling for question 1, and rows 3 to 6 follow the same
		// pattern.
		scaledBitmap2 = Bitmap.createScaledBitmap(scaledBitmap2, (int) (scaledBitmap2.getWidth() * PalmHomeScreen.widthRatio),
				(int) (scaledBitmap2.getHeight() * PalmHomeScreen.widthRatio), false);
		leftImage2.setImageBitmap(scaledBitmap2);

		try (InputStream in = getAssets().open(handType.equals("left")
					? DataStore.checkPalmEntriesB.get(0).questions.get(2).note
					: DataStore.checkPalmEntriesB.get(0).questions.get(2).description)) {
			scaledBitmap3 = BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			e.printStackTrace();
		}

		scaledBitmap3 = Bitmap.createScaledBitmap(scaledBitmap3, (int) (scaledBitmap3.getWidth() * PalmHomeScreen.widthRatio),
				(int) (scaledBitmap3.getHeight() * PalmHomeScreen.widthRatio), false);
		leftImage3.setImageBitmap(scaledBitmap3);

		try (InputStream in = getAssets().open(handType.equals("left")
					? DataStore.checkPalmEntriesB.get(0).questions.get(3).note
					: DataStore.checkPalmEntriesB.get(0).questions.get(3).description)) {
			scaledBitmap4 = BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			e.printStackTrace();
		}

		scaledBitmap4 = Bitmap.createScaledBitmap(scaledBitmap4, (int) (scaledBitmap4.getWidth() * PalmHomeScreen.widthRatio),
				(int) (scaledBitmap4.getHeight() * PalmHomeScreen.widthRatio), false);
		leftImage4.setImageBitmap(scaledBitmap4);

		try (InputStream in = getAssets().open(handType.equals("left")
					? DataStore.checkPalmEntriesB.get(0).questions.get(4).note
					: DataStore.checkPalmEntriesB.get(0).questions.get(4).description)) {
			scaledBitmap5 = BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			e.printStackTrace();
		}

		scaledBitmap5 = Bitmap.createScaledBitmap(scaledBitmap5, (int) (scaledBitmap5.getWidth() * PalmHomeScreen.widthRatio),
				(int) (scaledBitmap5.getHeight() * PalmHomeScreen.widthRatio), false);
		leftImage5.setImageBitmap(scaledBitmap5);

		try (InputStream in = getAssets().open(handType.equals("left")
					? DataStore.checkPalmEntriesB.get(0).questions.get(5).note
					: DataStore.checkPalmEntriesB.get(0).questions.get(5).description)) {
			scaledBitmap6 = BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			e.printStackTrace();
		}

		scaledBitmap6 = Bitmap.createScaledBitmap(scaledBitmap6, (int) (scaledBitmap6.getWidth() * PalmHomeScreen.widthRatio),
				(int) (scaledBitmap6.getHeight() * PalmHomeScreen.widthRatio), false);
		leftImage6.setImageBitmap(scaledBitmap6);

		// The buttons are looked up only after every image is set, and each listener below is tied
		// to the button with the same number.
		answerButton1 = (ImageButton)findViewById(R.id.yes01);
		answerButton2 = (ImageButton)findViewById(R.id.yes02);
		answerButton3 = (ImageButton)findViewById(R.id.yes03);
		answerButton4 = (ImageButton)findViewById(R.id.yes04);
		answerButton5 = (ImageButton)findViewById(R.id.yes05);
		answerButton6 = (ImageButton)findViewById(R.id.yes06);



		answerButton1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only the tapped question's title leaves this screen; the question text and image
				// are not passed on.
				selectedResult = DataStore.checkPalmEntriesB.get(0).questions.get(0).title;
				Intent intent = new Intent(QuestionBankActivityFateLine.this,
						ResultActivity.class);
				intent.putExtra("RESULT", selectedResult);
				intent.putExtra("NAME", DataStore.checkPalmEntriesB.get(0).title);
				startActivity(intent);
				// Calling finish after starting the result screen takes this screen off the back
				// stack, so Back from the result does not return to these questions.
				finish();
			}
		});

		// The other five listeners copy the first with question indices 1 to 5. The button number
		// minus one must equal the index used, or a tap would report another row's answer.
		answerButton2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectedResult = DataStore.checkPalmEntriesB.get(0).questions.get(1).title;
				Intent intent = new Intent(QuestionBankActivityFateLine.this,
						ResultActivity.class);
				intent.putExtra("RESULT", selectedResult);
				intent.putExtra("NAME", DataStore.checkPalmEntriesB.get(0).title);
				startActivity(intent);
				finish();
			}
		});

		answerButton3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectedResult = DataStore.checkPalmEntriesB.get(0).questions.get(2).title;
				Intent intent = new Intent(QuestionBankActivityFateLine.this,
						ResultActivity.class);
				intent.putExtra("RESULT", selectedResult);
				intent.putExtra("NAME", DataStore.checkPalmEntriesB.get(0).title);
				startActivity(intent);
				finish();
			}
		});

		answerButton4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectedResult = DataStore.checkPalmEntriesB.get(0).questions.get(3).title;
				Intent intent = new Intent(QuestionBankActivityFateLine.this,
						ResultActivity.class);
				intent.putExtra("RESULT", selectedResult);
				intent.putExtra("NAME", DataStore.checkPalmEntriesB.get(0).title);
				startActivity(intent);
				finish();
			}
		});

		answerButton5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectedResult = DataStore.checkPalmEntriesB.get(0).questions.get(4).title;
				Intent intent = new Intent(QuestionBankActivityFateLine.this,
						ResultActivity.class);
				intent.putExtra("RESULT", selectedResult);
				intent.putExtra("NAME", DataStore.checkPalmEntriesB.get(0).title);
				startActivity(intent);
				finish();
			}
		});

		answerButton6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectedResult = DataStore.checkPalmEntriesB.get(0).questions.get(5).title;
				Intent intent = new Intent(QuestionBankActivityFateLine.this,
						ResultActivity.class);
				intent.putExtra("RESULT", selectedResult);
				intent.putExtra("NAME", DataStore.checkPalmEntriesB.get(0).title);
				startActivity(intent);
				finish();
			}
		});

	}


    @Override
    protected void onStart() {
        super.onStart();
        // onStart and onStop make paired calls on the same tracker, so each start is matched by
        // a stop.
        EasyTracker.getInstance(this).activityStart(this);
	}

	/**
	 * This also runs after a button's finish call, so the tracker session for this screen ends
	 * even when the user leaves by answering.
	 */
	@Override
	protected void onStop() {
        super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}

}
