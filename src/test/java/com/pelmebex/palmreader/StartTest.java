/*
 * Runs the app from launch. The splash screen waits for the sum of two integer resources, then
 * starts PalmHomeScreen and finishes itself. The home pager must have five pages with fixed
 * titles, and its first page must show one of the 28 tips loaded from tips.json.
 */
package com.pelmebex.palmreader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.pelmebex.Host;
import com.pelmebex.prhomepage.PalmHomeScreen;
import com.pelmebex.tips.TipsManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensHomeWhoseFirstPageShowsATip() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        int limit = splash.getResources().getInteger(R.integer.mango_splash_limit)
                + splash.getResources().getInteger(R.integer.application_splash_limit);
        // Running the main looper to 200 ms before the limit must start nothing, and the further
        // 200 ms must start the home screen; with limits that add up to, say, 3000 ms, the checks
        // fall at 2800 ms and 3000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(limit - 200));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        assertFalse(splash.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = Host.started(splash);
        assertEquals(PalmHomeScreen.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        PalmHomeScreen home = (PalmHomeScreen) Host.open(next);
        PagerAdapter adapter = ((ViewPager) home.findViewById(R.id.pager)).getAdapter();
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < adapter.getCount(); i++) {
            titles.add(adapter.getPageTitle(i).toString());
        }
        assertEquals(Arrays.asList("palm tip", "your hand", "check palm", "recent", "palmistry"), titles);

        TipsManager tips = new TipsManager(home);
        tips.loadTips("tips.json");
        List<String> shown = new ArrayList<String>();
        // Tips are read by 1-based index from 1 to 28, and the tip on the page must be one of
        // them.
        for (int i = 1; i <= 28; i++) {
            shown.add(tips.getTipText(i));
        }
        TextView tip = (TextView) Host.page(home, R.id.pager, 0).findViewById(R.id.do_u_know_text_id);
        // The shown text doubles as the failure message.
        assertTrue(tip.getText().toString(), shown.contains(tip.getText().toString()));
    }
}
