/*
 * Exercises the check-palm flow under Robolectric. One path runs from the home pager's third tab
 * to the four line screens, then ChooseDomHand, then the matching quiz; another runs from the
 * sub-category screen to a grid item's detail. Three of the four tests start from Host.openHome
 * and turn to the tab, which fills the DataStore lists and categories the assertions read. That
 * step must therefore come before any DataStore access. Screens are opened from the intents that
 * earlier screens started, as the system would.
 */
package com.pelmebex.checkpalm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmebex.Host;
import com.pelmebex.common.DataStore;
import com.pelmebex.community.Community;
import com.pelmebex.palmreader.R;
import com.pelmebex.prhomepage.PalmHomeScreen;
import com.pelmebex.yourhand.subcategories.SubCatItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CheckPalmTest {

    /** Opens the home screen and turns to the check-palm tab, which loads the palm data. */
    static View checkPalmTab(PalmHomeScreen home) {
        // Position 2 is the third page; Host.page turns to it and idles so its fragment view
        // exists.
        return Host.page(home, R.id.pager, 2);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static int width(Activity screen, int id) {
        // Reads the bitmap's pixel width, which the screens are expected to scale by
        // PalmHomeScreen.widthRatio.
        return ((BitmapDrawable) ((ImageView) screen.findViewById(id)).getDrawable()).getBitmap().getWidth();
    }

    @Test
    public void lineButtonsOpenTheirLinesFirstAfterTheAdThenAtOnce() {
        PalmHomeScreen home = Host.openHome();
        View tab = checkPalmTab(home);
        int[] buttons = { R.id.lifeline_id, R.id.fateline_id, R.id.heartline_id, R.id.headline_id };
        Class<?>[] lines = { LifeLineCheckPalm.class, FateLineCheckPalm.class, HeartLineCheckPalm.class, HeadLineCheckPalm.class };
        for (int i = 0; i < buttons.length; i++) {
            tab.findViewById(buttons[i]).performClick();
            // The first and third clicks start nothing until the main looper idles, while the
            // second and fourth start their line at once, so the expectation alternates on i.
            if (i % 2 == 0) {
                assertNull(shadowOf(home).peekNextStartedActivity());
                Host.idle();
            }
            assertEquals(lines[i].getName(), Host.started(home).getComponent().getClassName());
        }
        tab.findViewById(R.id.community_1).performClick();
        assertEquals(Community.class.getName(), Host.started(home).getComponent().getClassName());
    }

    @Test
    public void lineScreensShowTheirLineAndNextChoosesTheHand() {
        PalmHomeScreen home = Host.openHome();
        checkPalmTab(home);
        Class<?>[] lines = { LifeLineCheckPalm.class, FateLineCheckPalm.class, HeartLineCheckPalm.class, HeadLineCheckPalm.class };
        String[] titles = { "life line", "fate line", "heart line", "head line" };
        // Read after the tab has loaded the data; the fate line shows the first entry's title
        // where the others show a category description.
        String[] texts = { DataStore.mainCategory.description, DataStore.checkPalmEntriesB.get(0).title,
                DataStore.thirdCategory.description, DataStore.secondCategory.description };
        for (int i = 0; i < lines.length; i++) {
            Activity line = Host.open(new Intent(home, lines[i]));
            assertEquals(titles[i], text(line, R.id.checkpalm_sub_cat_title));
            assertEquals(texts[i], text(line, R.id.checkyourpalm_detailed_text_id));
            // The image width is 120 scaled and truncated to int; a widthRatio of 1.5 would give
            // 180.
            assertEquals((int) (120 * PalmHomeScreen.widthRatio), width(line, R.id.checkyourpalm_detailed_image));

            line.findViewById(R.id.readnow_button).performClick();
            Intent next = Host.started(line);
            assertEquals(ChooseDomHand.class.getName(), next.getComponent().getClassName());
            // DOM_TYPE carries the simple class name of the line screen, the same strings the next
            // test feeds to ChooseDomHand.
            assertEquals(lines[i].getSimpleName(), next.getStringExtra("DOM_TYPE"));
            // The line screen finishes itself once it has started the hand choice.
            assertTrue(line.isFinishing());
        }
    }

    @Test
    public void chooseDomHandOpensTheLinesQuizForTheChosenHand() {
        String[] types = { "LifeLineCheckPalm", "FateLineCheckPalm", "HeartLineCheckPalm", "HeadLineCheckPalm" };
        String[] titles = { "life line", "fate line", "heart line", "head line" };
        Class<?>[] quizzes = { QuestionBankActivityLifeLine.class, QuestionBankActivityFateLine.class,
                QuestionBankActivityHeartLine.class, QuestionBankActivityHeadLine.class };
        for (int i = 0; i < types.length; i++) {
            for (String hand : new String[] { "left", "right" }) {
                // ChooseDomHand is built directly from an intent, so this test needs no home
                // screen.
                ChooseDomHand choose = Robolectric.buildActivity(ChooseDomHand.class,
                        new Intent().putExtra("DOM_TYPE", types[i])).setup().get();
                assertEquals(titles[i], text(choose, R.id.checkpalm_sub_cat_title));

                choose.findViewById(hand.equals("left") ? R.id.leftHand_selector : R.id.rightHandsSelector).performClick();
                Intent quiz = Host.started(choose);
                assertEquals(quizzes[i].getName(), quiz.getComponent().getClassName());
                assertEquals(hand, quiz.getStringExtra("HAND_TYPE"));
            }
        }

        ChooseDomHand unknown = Robolectric.buildActivity(ChooseDomHand.class,
                new Intent().putExtra("DOM_TYPE", "PalmCheck")).setup().get();
        unknown.findViewById(R.id.leftHand_selector).performClick();
        unknown.findViewById(R.id.rightHandsSelector).performClick();
        assertNull(Host.started(unknown));
    }

    @Test
    public void checkYourPalmShowsTheEntryThenItsItems() {
        PalmHomeScreen home = Host.openHome();
        checkPalmTab(home);
        CheckYourPalmSubCat screen = (CheckYourPalmSubCat) Host.open(
                new Intent(home, CheckYourPalmSubCat.class).putExtra("CategoryName", "straight head line"));
        // The entry is looked up by DataStore.selectedIndex, which the screen is expected to have
        // set from the CategoryName extra.
        QuestionItem entry = DataStore.checkPalmItems.get(DataStore.selectedIndex);

        // Long titles are cut to ten characters plus an ellipsis, so "straight head line" becomes
        // "straight h...".
        assertEquals("straight h...", ((ViewPager) screen.findViewById(R.id.checkpalm_sub_cat_pager)).getAdapter().getPageTitle(0));
        View first = Host.page(screen, R.id.checkpalm_sub_cat_pager, 0);
        assertEquals(entry.subtitle, ((TextView) first.findViewById(R.id.sub_categ_type_frag_text)).getText().toString());
        assertNotNull(((ImageView) first.findViewById(R.id.sub_categ_type_frag_image)).getDrawable());

        GridView grid = (GridView) Host.page(screen, R.id.checkpalm_sub_cat_pager, 1).findViewById(R.id.checkpalm_cat_listView);
        assertEquals(entry.items.size(), grid.getAdapter().getCount());
        // A fresh cell for position 1 is built with no recycled view, so it reflects the adapter's
        // data directly.
        View cell = grid.getAdapter().getView(1, null, grid);
        assertEquals(entry.items.get(1).key, ((TextView) cell.findViewById(R.id.checkpalm_gridView_item_id)).getText().toString());

        // Clicking position 1 is expected to open the detail of entry.items.get(1).
        grid.performItemClick(cell, 1, 1);
        DetailedCheckPalm detail = (DetailedCheckPalm) Host.open(Host.started(screen));
        SubCatItem item = entry.items.get(1);
        assertEquals(item.key, text(detail, R.id.checkyourpalm_detailed_title));
        assertEquals(item.text, text(detail, R.id.checkyourpalm_detailed_text_id));
        assertEquals((int) (120 * PalmHomeScreen.widthRatio), width(detail, R.id.checkyourpalm_detailed_image));
    }
}
