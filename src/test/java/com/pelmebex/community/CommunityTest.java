/*
 * Robolectric test of the forum screen opened from the second home page. Its WebView loads the
 * forum with its own user agent. A pull gesture reloads the page and shows the refresh spinner
 * until the page finishes. Forum links stay in the view, while other schemes go out as ACTION_VIEW
 * intents. Back walks the page history before it closes the screen.
 */
package com.pelmebex.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.pelmebex.Host;
import com.pelmebex.palmreader.R;
import com.pelmebex.prhomepage.PalmHomeScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommunityTest {

    /**
     * Sends a touch-down at fromY and a move to toY 100 ms later, both at x = 50, with no up
     * event; in this test a downward drag from 10 to 400 starts the refresh.
     */
    static void pull(View view, float fromY, float toY) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 50, toY, 0));
    }

    @Test
    public void communityBrowsesTheForum() {
        PalmHomeScreen home = Host.openHome();
        Host.page(home, R.id.pager, 1).findViewById(R.id.community_1).performClick();
        Community community = (Community) Host.open(Host.started(home));
        WebView web = (WebView) community.findViewById(R.id.webView);
        assertEquals("https://community.sample.example", shadowOf(web).getLastLoadedUrl());
        assertEquals("forumclient/android", web.getSettings().getUserAgentString());

        SwipeRefreshLayout refresh = (SwipeRefreshLayout) community.findViewById(R.id.swipeToRefresh);
        pull(refresh, 10, 400);
        assertEquals(1, shadowOf(web).getReloadInvocations());
        assertTrue(refresh.isRefreshing());
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://community.sample.example");
        assertFalse(refresh.isRefreshing());

        // Returning true means the screen handled the link itself, by loading it into the same
        // WebView.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://community.sample.example/t/1"));
        assertEquals("https://community.sample.example/t/1", shadowOf(web).getLastLoadedUrl());
        // The engine keeps the history of the pages that loaded.
        shadowOf(web).pushEntryToHistory("https://community.sample.example");
        shadowOf(web).pushEntryToHistory("https://community.sample.example/t/1");
        // With two entries in the history, back goes one page back in the WebView and leaves the
        // screen open.
        community.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(community.isFinishing());

        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "whatsapp://send?text=palm");
        Intent whatsapp = Host.started(community);
        assertEquals(Intent.ACTION_VIEW, whatsapp.getAction());
        assertEquals("whatsapp://send?text=palm", whatsapp.getDataString());

        // After that step back, a second back press closes the screen.
        community.onBackPressed();
        assertTrue(community.isFinishing());
    }
}
