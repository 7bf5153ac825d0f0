/*
 * Runs the life line questionnaire over DataStore.mainCategory, one section per screen, and builds
 * a text result from the answers. onCreate shuffles the sections in place and calls
 * recordAnswer(0) to draw the first one. Every answer button goes through onClick, which advances
 * currentIndex before calling recordAnswer. Each call therefore draws section currentIndex and
 * credits the click to section currentIndex - 1, appending that item's ifYes or ifNo text to
 * answerTrail. When currentIndex reaches the section count, the last answer is credited through
 * lastIndex, and the trail goes to ResultActivity while this screen finishes.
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

public class QuestionBankActivityLifeLine extends Activity implements
        View.OnClickListener {

    private TextView questionText1;
    private TextView questionText2;
    /**
     * The ifYes and ifNo strings of every answered item, joined in answer order. It starts empty
     * and is sent as the RESULT extra.
     */
    String answerTrail = "";
    int answerIndex = 0;
    int selectedIndex = 0;
    /**
     * Index of the section on screen; after the nth answer it equals n. When it equals the section
     * count, the questionnaire is complete.
     */
    private int currentIndex = 0;
    /**
     * Taken from the HAND_TYPE extra. "left" selects each item's leftHandImage asset and any other
     * value selects image. It must be non-null, because recordAnswer calls equals on it.
     */
    private String handType;
    private Bitmap bitmap1;
    private Bitmap bitmap2;
    private Boolean isFinished = false;
    /**
     * Evaluated when the activity object is constructed, so DataStore.mainCategory must already be
     * loaded by then; with three sections it is 2. Shuffling changes only the order, so the value
     * stays valid.
     */
    private int lastIndex = DataStore.mainCategory.sections.size()-1;
    private int optionCount;

    private TextView titleView;
    private ImageView leftImage1;
    private ImageView leftImage2;

    private ImageButton yesButton1;
    private ImageButton noButton1;
    private ImageButton selectButton1;
    private ImageButton yesButton2;
    private ImageButton selectButton2;
    private ImageButton noButton2;


    /**
     * Draws the section at currentIndex and credits id to the section drawn before it. A one-item
     * section shows yes and no buttons for a single row. A two-item section hides those and shows
     * a select button on each row, so picking a row counts as yes for that item. A section with no
     * items returns without drawing or recording anything. At currentIndex equal to the count, it
     * credits lastIndex and opens the result screen; larger indexes match no branch.
     */
    void recordAnswer(int id) {

        if (currentIndex < DataStore.mainCategory.sections.size()) {

            System.out.println("mCountQA" + currentIndex + " ===" + DataStore.mainCategory.sections.size());
            if (DataStore.mainCategory.sections.get(currentIndex).items.size() > 1) {

                // yes02 and no02 are hidden in both layouts, so in practice only yes01, no01 and
                // the two select buttons produce answers.
                yesButton1.setVisibility(View.GONE);
                noButton1.setVisibility(View.GONE);
                selectButton1.setVisibility(View.VISIBLE);
                questionText2.setVisibility(View.VISIBLE);
                yesButton2.setVisibility(View.GONE);
                noButton2.setVisibility(View.GONE);
                selectButton2.setVisibility(View.VISIBLE);
                leftImage2.setVisibility(View.VISIBLE);

                optionCount = DataStore.mainCategory.sections.get(currentIndex).items.size();

                if (DataStore.mainCategory.sections.get(currentIndex).items
                        .size() == 2) {

                    // 2 questions.
                    questionText1
                            .setText(DataStore.mainCategory.sections
                                    .get(currentIndex).items.get(0).question);
                    questionText2
                            .setText(DataStore.mainCategory.sections
                                    .get(currentIndex).items.get(1).question);

                    // Both row images are opened together, and try-with-resources closes both
                    // streams after decoding, or on an IOException.
                    try (InputStream in1 = getAssets().open(handType.equals("left")
                                ? DataStore.mainCategory.sections.get(currentIndex).items.get(0).leftHandImage
                                : DataStore.mainCategory.sections.get(currentIndex).items.get(0).image);
                            InputStream in2 = getAssets().open(handType.equals("left")
                                ? DataStore.mainCategory.sections.get(currentIndex).items.get(1).leftHandImage
                                : DataStore.mainCategory.sections.get(currentIndex).items.get(1).image)) {
                        bitmap1 = BitmapFactory.decodeStream(in1);
                        bitmap2 = BitmapFactory.decodeStream(in2);
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }

                    // Both sides are scaled by the same PalmHomeScreen.widthRatio, so the aspect
                    // ratio holds. Example: a 400x300 asset at ratio 1.5 becomes 600x450, with
                    // fractions dropped by the int cast. The final false turns off filtering.
                    bitmap1 = Bitmap.createScaledBitmap(
                            bitmap1,
                            (int) (bitmap1.getWidth() * PalmHomeScreen.widthRatio),
                            (int) (bitmap1.getHeight() * PalmHomeScreen.widthRatio),
                            false);
                    bitmap2 = Bitmap.createScaledBitmap(
                            bitmap2,
                            (int) (bitmap2.getWidth() * PalmHomeScreen.widthRatio),
                            (int) (bitmap2.getHeight() * PalmHomeScreen.widthRatio),
                            false);

                    leftImage1.setImageBitmap(bitmap1);
                    leftImage2.setImageBitmap(bitmap2);


                        // On the starting call id is 0, which matches no button id, so only the
                        // default case runs. It prints an empty line, and currentIndex - 1 = -1 is
                        // never used as an index.
                        switch (id) {
                            case R.id.yes01: {
                                answerTrail += DataStore.mainCategory.sections
                                        .get(currentIndex - 1).items.get(0).ifYes;
                                break;
                            }
                            case R.id.no01: {
                                answerTrail += DataStore.mainCategory.sections
                                        .get(currentIndex - 1).items.get(0).ifNo;
                                break;
                            }

                            // Choosing the first row counts as a yes for item 0 of the previous
                            // section; select02 does the same for item 1.
                            case R.id.select01: {
                                answerTrail += DataStore.mainCategory.sections
                                        .get(currentIndex - 1).items.get(0).ifYes;
                                break;
                            }
                            case R.id.yes02: {
                                answerTrail += DataStore.mainCategory.sections
                                        .get(currentIndex - 1).items.get(1).ifYes;
                                break;
                            }
                            case R.id.no02: {
                                answerTrail += DataStore.mainCategory.sections
                                        .get(currentIndex - 1).items.get(1).ifNo;
                                break;
                            }

                            case R.id.select02: {
                                answerTrail += DataStore.mainCategory.sections
                                        .get(currentIndex - 1).items.get(1).ifYes;
                                break;
                            }

                            default: {
                                System.out.println();
                            }
                        }


                }
            } else if (DataStore.mainCategory.sections.get(currentIndex).items
                    .size() == 1) {

                yesButton1.setVisibility(View.VISIBLE);
                noButton1.setVisibility(View.VISIBLE);
                selectButton1.setVisibility(View.GONE);
                questionText2.setVisibility(View.GONE);
                yesButton2.setVisibility(View.GONE);
                noButton2.setVisibility(View.GONE);
                selectButton2.setVisibility(View.GONE);
                leftImage2.setVisibility(View.GONE);

                questionText1.setText(DataStore.mainCategory.sections
                        .get(currentIndex).items.get(0).question);

                // Same left-or-right asset choice as the two-row case, for the single row.
                try (InputStream in = getAssets().open(handType.equals("left")
                            ? DataStore.mainCategory.sections.get(currentIndex).items.get(0).leftHandImage
                            : DataStore.mainCategory.sections.get(currentIndex).items.get(0).image)) {
                    bitmap1 = BitmapFactory.decodeStream(in);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                bitmap1 = Bitmap.createScaledBitmap(
                        bitmap1,
                        (int) (bitmap1.getWidth() * PalmHomeScreen.widthRatio),
                        (int) (bitmap1.getHeight() * PalmHomeScreen.widthRatio),
                        false);
                leftImage1.setImageBitmap(bitmap1);


                        // The click answered the previous section, which may have shown two rows.
                        switch (id) {
                            case R.id.yes01: {
                                answerTrail += DataStore.mainCategory.sections
                                        .get(currentIndex - 1).items.get(0).ifYes;
                                break;
                            }
                            case R.id.no01: {
                                answerTrail += DataStore.mainCategory.sections
                                        .get(currentIndex - 1).items.get(0).ifNo;
                                break;
                            }

                            case R.id.select01: {
                                answerTrail += DataStore.mainCategory.sections
                                        .get(currentIndex - 1).items.get(0).ifYes;
                                break;
                            }
                            case R.id.select02: {
                                answerTrail += DataStore.mainCategory.sections
                                        .get(currentIndex - 1).items.get(1).ifYes;
                                break;
                            }


                        }




            } else {
                // An empty section leaves the screen as it is and adds nothing to the trail.
                return;
            }
        }
        else if (currentIndex == DataStore.mainCategory.sections.size()) {
            // currentIndex equals the count only right after the last section was answered, so
            // lastIndex (count - 1) is the section that was on screen. Example with three
            // sections: the start call draws section 0. The first click makes currentIndex 1,
            // draws section 1 and appends section 0's answer. The third click makes it 3, appends
            // section 2's answer here and launches the result.
            if (DataStore.mainCategory.sections.get(lastIndex).items.size() > 1) {

                yesButton1.setVisibility(View.GONE);
                noButton1.setVisibility(View.GONE);
                selectButton1.setVisibility(View.VISIBLE);
                questionText2.setVisibility(View.VISIBLE);
                yesButton2.setVisibility(View.GONE);
                noButton2.setVisibility(View.GONE);
                selectButton2.setVisibility(View.VISIBLE);
                leftImage2.setVisibility(View.VISIBLE);

                optionCount = DataStore.mainCategory.sections.get(lastIndex).items.size();

                // Here the answer is read from lastIndex directly instead of currentIndex - 1;
                // both name the same section.
                if (DataStore.mainCategory.sections.get(lastIndex).items.size() == 2) {
                    questionText1.setText(DataStore.mainCategory.sections.get(lastIndex).items.get(0).question);
                    questionText2.setText(DataStore.mainCategory.sections.get(lastIndex).items.get(1).question);
                        switch (id) {
                            case R.id.yes01: {
                                answerTrail += DataStore.mainCategory.sections.get(lastIndex).items.get(0).ifYes;
                                break;
                            }
                            case R.id.no01: {
                                answerTrail += DataStore.mainCategory.sections.get(lastIndex).items.get(0).ifNo;
                                break;
                            }
                            case R.id.select01: {
                                answerTrail += DataStore.mainCategory.sections.get(lastIndex).items.get(0).ifYes;
                                break;
                            }
                            case R.id.yes02: {
                                answerTrail += DataStore.mainCategory.sections.get(lastIndex).items.get(1).ifYes;
                                break;
                            }
                            case R.id.no02: {
                                answerTrail += DataStore.mainCategory.sections.get(lastIndex).items.get(1).ifNo;
                                break;
                            }
                            case R.id.select02: {
                                answerTrail += DataStore.mainCategory.sections.get(lastIndex).items.get(1).ifYes;
                                break;
                            }
                        }
                }

            } else if (DataStore.mainCategory.sections.get(lastIndex).items.size() == 1) {

                yesButton1.setVisibility(View.VISIBLE);
                noButton1.setVisibility(View.VISIBLE);
                selectButton1.setVisibility(View.GONE);
                questionText2.setVisibility(View.GONE);
                yesButton2.setVisibility(View.GONE);
                noButton2.setVisibility(View.GONE);
                selectButton2.setVisibility(View.GONE);
                leftImage2.setVisibility(View.GONE);

                        switch (id) {
                            case R.id.yes01: {
                                answerTrail += DataStore.mainCategory.sections
                                        .get(lastIndex).items.get(0).ifYes;
                                break;
                            }
                            case R.id.no01: {
                                answerTrail += DataStore.mainCategory.sections
                                        .get(lastIndex).items.get(0).ifNo;

                                break;
                            }

                            case R.id.select01: {
                                answerTrail += DataStore.mainCategory.sections
                                        .get(lastIndex).items.get(0).ifYes;
                                break;
                            }

                        }


            }
            // RESULT and NAME are the keys ResultActivity reads. Finishing removes the
            // questionnaire from the back stack, so Back from the result does not return to it.
            Intent resultIntent = new Intent(this, ResultActivity.class);
            resultIntent.putExtra("RESULT", answerTrail);
            resultIntent.putExtra("NAME",DataStore.mainCategory.category);
            startActivity(resultIntent);
            this.finish();
            return;
        }

    }


    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onClick(View attachedItem) {
        int id = attachedItem.getId();

        // Only the six answer buttons advance. The increment has to come before recordAnswer,
        // which expects currentIndex to already point at the next section.
        switch (id) {
            case R.id.yes01:
            case R.id.yes02:
            case R.id.no01:
            case R.id.no02:
            case R.id.select01:
            case R.id.select02:

                currentIndex++;
                recordAnswer(id);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.checkpalm_lifeline_layout);

        Bundle extras = getIntent().getExtras();
        // getExtras returns null when the intent carries no extras, so this screen must be started
        // with a HAND_TYPE extra.
        handType = extras.getString("HAND_TYPE");

        titleView = (TextView) findViewById(R.id.checkpalm_sub_cat_title);

        questionText1 = (TextView) findViewById(R.id.lifeline_checkpalm_question_text01);
        questionText2 = (TextView) findViewById(R.id.lifeline_checkpalm_question_text02);

        leftImage1 = (ImageView) findViewById(R.id.checkyourpalm_left_image01);
        leftImage2 = (ImageView) findViewById(R.id.checkyourpalm_left_image02);

        yesButton1 = (ImageButton) findViewById(R.id.yes01);

        yesButton2 = (ImageButton) findViewById(R.id.yes02);

        selectButton1 = (ImageButton) findViewById(R.id.select01);

        selectButton2 = (ImageButton) findViewById(R.id.select02);

        noButton1 = (ImageButton) findViewById(R.id.no01);

        noButton2 = (ImageButton) findViewById(R.id.no02);


        // The screen title is the category name, the same value later sent as NAME.
        titleView.setText(DataStore.mainCategory.category);
        yesButton1.setOnClickListener(this);
        selectButton1.setOnClickListener(this);
        noButton1.setOnClickListener(this);
        yesButton2.setOnClickListener(this);
        selectButton2.setOnClickListener(this);
        noButton2.setOnClickListener(this);


        // do the shuffling
        Collections.shuffle(DataStore.mainCategory.sections);

        // The sections were shuffled just above, in the shared DataStore list, so the new order
        // lasts for every later reader. Passing 0 draws section 0 without recording an answer.
        recordAnswer(0);
    }

    @Override
    protected void onStart() {

        super.onStart();
        System.out.println();
        // Starts the analytics session for this screen; onStop ends it.
        EasyTracker.getInstance(this).activityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EasyTracker.getInstance(this).activityStop(this);
    }
}
