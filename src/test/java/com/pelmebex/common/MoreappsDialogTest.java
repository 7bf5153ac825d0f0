/*
 * Tests MoreappsDialog, the screen that the home screen starts when back is pressed there. It
 * checks the app grid's names and images, and that a tap starts that app's market page and
 * finishes the screen. It also checks that close and back finish only after the main looper idles,
 * and that closing leads to a single destroy once the lifecycle is driven.
 */
package com.pelmebex.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmebex.Host;
import com.pelmebex.palmreader.R;
import com.pelmebex.prhomepage.PalmHomeScreen;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MoreappsDialogTest {

    static MoreappsDialog openFromHome() {
        PalmHomeScreen home = Host.openHome();
        // Pressing back on the home screen starts MoreappsDialog, and Host.open builds it from
        // that intent.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        return (MoreappsDialog) Host.open(Host.started(home));
    }

    @Test
    public void gridListsTheAppsAndATapOpensThatAppsStorePage() {
        MoreappsDialog dialog = openFromHome();
        GridView grid = (GridView) dialog.findViewById(R.id.appsgrid);

        List<String> names = new ArrayList<String>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View item = grid.getAdapter().getView(i, null, grid);
            names.add(((TextView) item.findViewById(R.id.appname)).getText().toString());
            assertNotNull(((ImageView) item.findViewById(R.id.gridItemBg)).getDrawable());
        }
        List<String> sorted = new ArrayList<String>(names);
        Collections.sort(sorted);
        // Names are sorted before comparing, so the grid's order is not part of the check.
        assertEquals(Arrays.asList("Face Reading", "Star Signs", "Tarot Cards"), sorted);

        int tarot = names.indexOf("Tarot Cards");
        // The click passes no view; the position of the Tarot Cards cell picks the app.
        grid.performItemClick(null, tarot, tarot);
        Intent store = Host.started(dialog);
        assertEquals("market://details?id=com.example.tarot", store.getDataString());
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void closeAndBackFinishAfterTheInterstitial() {
        MoreappsDialog closed = openFromHome();
        closed.findViewById(R.id.closeBtn).performClick();
        // The close click finishes nothing at once; finishing waits for posted work, which
        // Host.idle runs.
        assertFalse(closed.isFinishing());
        Host.idle();
        assertTrue(closed.isFinishing());

        MoreappsDialog backed = openFromHome();
        // onKeyDown returns true, so the back key is consumed here.
        assertTrue(backed.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        Host.idle();
        assertTrue(backed.isFinishing());
    }

    @Test
    public void closingTearsTheScreenDownOnce() {
        final List<Activity> destroyed = new ArrayList<Activity>();
        // This test builds the screen without Host.openHome, so it resets the interstitial state
        // itself.
        InterstitialAdManager.reset();
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle state) {}
            public void onActivityStarted(Activity activity) {}
            public void onActivityResumed(Activity activity) {}
            public void onActivityPaused(Activity activity) {}
            public void onActivityStopped(Activity activity) {}
            public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
            public void onActivityDestroyed(Activity activity) {
                destroyed.add(activity);
            }
        });
        ActivityController<MoreappsDialog> dialog = Robolectric.buildActivity(MoreappsDialog.class).setup();
        dialog.get().findViewById(R.id.closeBtn).performClick();
        Host.idle();
        // Robolectric moves an activity through its lifecycle only when the controller is told to,
        // so finishing alone destroys nothing yet.
        assertTrue(destroyed.isEmpty());
        dialog.pause().stop().destroy();
        // Exactly one destroy of this screen is recorded; a second onDestroy callback would make
        // the list longer and fail the check.
        assertEquals(Arrays.asList(dialog.get()), destroyed);
    }
}
