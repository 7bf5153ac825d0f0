/*
 * Robolectric tests of the back key on the home screen: the first two back presses start
 * MoreappsDialog and finish the screen, and the third shows a rating dialog instead. Each of the
 * four rating buttons dismisses that dialog and finishes the screen. The button test clears the
 * "apprater" preferences before each round, so each round replays the same three presses from a
 * fresh count, then checks which buttons open a store page and which flags each button stores.
 */
package com.pelmebex.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.pelmebex.Host;
import com.pelmebex.prhomepage.PalmHomeScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {

    /**
     * Calls onKeyDown directly with a back key-down event; no key-up follows.
     */
    static void back(PalmHomeScreen home) {
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    /**
     * Depth-first search of the view tree for the first Button whose text equals text exactly;
     * returns null when none matches.
     */
    static Button button(View root, String text) {
        if (root instanceof Button && ((Button) root).getText().toString().equals(text)) {
            return (Button) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                Button found = button(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void firstTwoBacksShowMoreAppsThenTheRateDialog() {
        PalmHomeScreen home = Host.openHome();
        for (int i = 0; i < 2; i++) {
            back(home);
            assertEquals(MoreappsDialog.class.getName(), Host.started(home).getComponent().getClassName());
            assertTrue(home.isFinishing());
        }

        // A fresh home screen for the third back press, since the first two presses finished home.
        PalmHomeScreen third = Host.openHome();
        back(third);
        assertNull(Host.started(third));
        assertFalse(third.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void rateDialogButtonsDoWhatTheySay() {
        String[] buttons = { "Love it!", "Like it!", "Not crazy about it!", "Hate it!" };
        boolean[] rates = { true, true, false, false };
        for (int i = 0; i < buttons.length; i++) {
            PalmHomeScreen home = Host.openHome();
            SharedPreferences prefs = home.getSharedPreferences("apprater", 0);
            prefs.edit().clear().commit();
            back(home);
            back(home);
            // The two Host.started calls take the MoreappsDialog intents that the first two
            // presses started, as the first test shows.
            Host.started(home);
            Host.started(home);
            PalmHomeScreen third = Host.openHome();
            back(third);
            Dialog dialog = ShadowDialog.getLatestDialog();

            button(dialog.getWindow().getDecorView(), buttons[i]).performClick();

            assertFalse(dialog.isShowing());
            assertTrue(third.isFinishing());
            Intent store = Host.started(third);
            // Only the two positive buttons may open a store page; store != null keeps
            // getDataString from running for the buttons that start nothing.
            assertEquals(buttons[i], rates[i], store != null && store.getDataString().startsWith("market://details"));
            boolean reset = buttons[i].startsWith("Not crazy");
            assertEquals(buttons[i], !reset, prefs.getBoolean("dontshowagain", false));
            if (reset) {
                // The default of -1 makes the assertion fail when launch_count was removed rather
                // than reset to 0.
                assertEquals(0, prefs.getLong("launch_count", -1));
            }
        }
    }
}
