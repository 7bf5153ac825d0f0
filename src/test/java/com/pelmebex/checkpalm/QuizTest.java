/*
 * Runs each line quiz under Robolectric and checks the intent it starts for ResultActivity, then
 * checks ResultActivity's countdown. A quiz is opened with the hand in HAND_TYPE, after the home
 * screen's check-palm tab has loaded DataStore. answerAll walks the sections as the quiz shows
 * them, clicking one answer in each and building the result text it expects. assertResult then
 * compares that text with the RESULT extra. The fate-line quiz differs: it shows six rows at once,
 * and a single yes click decides the result.
 */
package com.pelmebex.checkpalm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmebex.Host;
import com.pelmebex.common.DataStore;
import com.pelmebex.palmreader.R;
import com.pelmebex.prhomepage.PalmHomeScreen;
import com.pelmebex.yourhand.subcategories.SubCatDetail;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    /**
     * Question text views for up to three options per section, indexed by option position.
     */
    static final int[] TEXTS = { R.id.lifeline_checkpalm_question_text01, R.id.lifeline_checkpalm_question_text02,
            R.id.lifeline_checkpalm_question_text03 };
    /**
     * Select buttons that match TEXTS by position; the last option of a section with n options
     * uses SELECTS[n - 1].
     */
    static final int[] SELECTS = { R.id.select01, R.id.select02, R.id.select03 };

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The placeholder of the left hand is wider than high, that of the right hand higher than wide. */
    static boolean showsLeftHand(Activity screen, int imageId) {
        Bitmap image = ((BitmapDrawable) ((ImageView) screen.findViewById(imageId)).getDrawable()).getBitmap();
        // A wider-than-high bitmap means the left-hand placeholder; a square one counts as right.
        return image.getWidth() > image.getHeight();
    }

    static Activity openQuiz(Class<? extends Activity> quiz, String hand) {
        PalmHomeScreen home = Host.openHome();
        // Turning to the tab loads the palm data the quiz reads, so it must come before opening
        // the quiz.
        CheckPalmTest.checkPalmTab(home);
        return Host.open(new Intent(home, quiz).putExtra("HAND_TYPE", hand));
    }

    /**
     * Answers each question in the order the quiz shows them: yes and no by turns where there is
     * one option, the last option where there are more. Returns the texts those answers add.
     */
    static String answerAll(Activity quiz, QuestionSet set, String hand) {
        StringBuilder expected = new StringBuilder();
        for (int i = 0; i < set.sections.size(); i++) {
            List<AnswerOption> options = set.sections.get(i).items;
            for (int k = 0; k < options.size(); k++) {
                // Each option's question must be on screen for the current section before an
                // answer moves the quiz on.
                assertEquals(options.get(k).question, text(quiz, TEXTS[k]));
            }
            assertEquals(hand.equals("left"), showsLeftHand(quiz, R.id.checkyourpalm_left_image01));
            if (options.size() == 1) {
                // Single-option sections alternate yes and no by section index: sections 0, 1 and
                // 2 get yes, no and yes, adding ifYes, ifNo and ifYes in that order.
                boolean yes = i % 2 == 0;
                quiz.findViewById(yes ? R.id.yes01 : R.id.no01).performClick();
                expected.append(yes ? options.get(0).ifYes : options.get(0).ifNo);
            } else {
                // With three options last is 2, so select03 is clicked and option 2's ifYes text
                // is expected.
                int last = options.size() - 1;
                quiz.findViewById(SELECTS[last]).performClick();
                expected.append(options.get(last).ifYes);
            }
        }
        return expected.toString();
    }

    static void assertResult(Activity quiz, String expected, String name) {
        Intent result = Host.started(quiz);
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(expected, result.getStringExtra("RESULT"));
        assertEquals(name, result.getStringExtra("NAME"));
        // The quiz finishes itself after starting the result.
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void lifeLineQuizAddsEachAnswerThenOpensTheResult() {
        Activity quiz = openQuiz(QuestionBankActivityLifeLine.class, "left");
        String expected = answerAll(quiz, DataStore.mainCategory, "left");
        assertResult(quiz, expected, "life line");
    }

    @Test
    public void heartAndHeadLineQuizzesUseTheirOwnData() {
        Activity heart = openQuiz(QuestionBankActivityHeartLine.class, "right");
        assertEquals("heart line", text(heart, R.id.checkpalm_sub_cat_title));
        assertResult(heart, answerAll(heart, DataStore.thirdCategory, "right"), "heart line");

        Activity head = openQuiz(QuestionBankActivityHeadLine.class, "left");
        assertEquals("head line", text(head, R.id.checkpalm_sub_cat_title));
        assertResult(head, answerAll(head, DataStore.secondCategory, "left"), "head line");
    }

    @Test
    public void fateLineQuizOpensTheResultOfTheChosenRow() {
        Activity quiz = openQuiz(QuestionBankActivityFateLine.class, "right");
        // The fate quiz reads the first entry of checkPalmEntriesB: its six rows fill the six text
        // views, and its title becomes the result's NAME.
        AnswerSet entry = DataStore.checkPalmEntriesB.get(0);
        int[] texts = { R.id.checkpalm_question_text01, R.id.checkpalm_question_text02, R.id.checkpalm_question_text03,
                R.id.checkpalm_question_text04, R.id.checkpalm_question_text05, R.id.checkpalm_question_text06 };
        int[] images = { R.id.checkyourpalm_left_image01, R.id.checkyourpalm_left_image02, R.id.checkyourpalm_left_image03,
                R.id.checkyourpalm_left_image04, R.id.checkyourpalm_left_image05, R.id.checkyourpalm_left_image06 };
        for (int i = 0; i < 6; i++) {
            assertEquals(entry.questions.get(i).key, text(quiz, texts[i]));
            assertFalse(showsLeftHand(quiz, images[i]));
        }

        // yes04 is the fourth row's yes button, so the expected result is the title of row index
        // 3.
        quiz.findViewById(R.id.yes04).performClick();
        SubCatDetail row = entry.questions.get(3);
        assertResult(quiz, row.title, entry.title);
    }

    static ResultActivity waitForResult(String result) throws InterruptedException {
        ResultActivity screen = Robolectric.buildActivity(ResultActivity.class,
                new Intent().putExtra("RESULT", result).putExtra("NAME", "life line")).setup().get();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertEquals("", text(screen, R.id.resultText));
        // Polls up to 200 times at 50 ms intervals, about 10 seconds in all, idling the main
        // looper each time so work posted to it runs.
        for (int i = 0; i < 200 && text(screen, R.id.resultText).isEmpty(); i++) {
            Thread.sleep(50);
            Host.idle();
        }
        assertFalse(progress.isShowing());
        return screen;
    }

    @Test
    public void resultShowsAfterTheCountdown() throws InterruptedException {
        String reading = "A long, clear life line is read as strong vitality. ";
        assertEquals(reading, text(waitForResult(reading), R.id.resultText));
        // The result "-" is shown as the no-predictions message instead of being printed as is.
        assertEquals("Oops...No predictions for your choices, Please try again!",
                text(waitForResult("-"), R.id.resultText));
    }

    @Test
    public void leavingTheResultBeforeTheCountdownEndsStopsIt() throws InterruptedException {
        ActivityController<ResultActivity> result = Robolectric.buildActivity(ResultActivity.class,
                new Intent().putExtra("RESULT", "A long life line.").putExtra("NAME", "life line")).setup();
        result.pause().stop().destroy();
        // The countdown field holds the thread that ResultActivity started; after the destroy it
        // is expected to end within a second of joining.
        Thread countdown = result.get().countdown;
        countdown.join(1000);
        assertFalse(countdown.isAlive());
    }
}
