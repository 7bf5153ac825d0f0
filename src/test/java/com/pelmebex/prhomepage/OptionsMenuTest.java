/*
 * Tests the options menu shared by four screens. select clicks an item through the activity
 * shadow, asserts that the screen handled it, and returns the intent it started; the tests then
 * read that intent for its target, data and extras. Items that open a dialog are checked through
 * the latest dialog instead. The cases cover the six items in ITEMS: disclaimer and help, the
 * store and share entries, the support mail, and the no-network path of more apps, which offers
 * the wireless settings.
 */
package com.pelmebex.prhomepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.Menu;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.pelmebex.Host;
import com.pelmebex.checkpalm.CheckYourPalmSubCat;
import com.pelmebex.common.AboutAppActivity;
import com.pelmebex.palmreader.R;
import com.pelmebex.yourhand.detalis.DetailSubCatDescription;
import com.pelmebex.yourhand.subcategories.YourHandSubCat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OptionsMenuTest {

    /**
     * Every screen's menu must contain all six of these ids.
     */
    static final int[] ITEMS = { R.id.disclaimer, R.id.help, R.id.moreapp, R.id.rateApp, R.id.shareapp, R.id.support };

    /**
     * Fails the test when the screen does not handle the item, so callers need no check of their
     * own.
     */
    static Intent select(Activity screen, int item) {
        assertTrue(shadowOf(screen).clickMenuItem(item));
        return Host.started(screen);
    }

    @Test
    public void everyScreenWithTheMenuHandlesItsItems() {
        PalmHomeScreen home = Host.openHome();
        Host.page(home, R.id.pager, 2);
        // The other screens are built straight from intents carrying the extras they read: a
        // category name, plus a group name and a position given as a string for the detail screen.
        Activity[] screens = {
                home,
                Robolectric.buildActivity(YourHandSubCat.class, new Intent().putExtra("CategoryName", "hands")).setup().get(),
                Robolectric.buildActivity(DetailSubCatDescription.class, new Intent().putExtra("CategoryName", "hands")
                        .putExtra("SubCatName", "hand size").putExtra("Position", "1")).setup().get(),
                Robolectric.buildActivity(CheckYourPalmSubCat.class, new Intent().putExtra("CategoryName", "heart line")).setup().get() };
        for (Activity screen : screens) {
            Menu menu = new RoboMenu(screen);
            assertTrue(screen.onCreateOptionsMenu(menu));
            for (int item : ITEMS) {
                assertNotNull(screen.getClass().getSimpleName(), menu.findItem(item));
            }
            // Help is the one item that every screen must handle the same way, by starting
            // AboutAppActivity.
            assertEquals(AboutAppActivity.class.getName(), select(screen, R.id.help).getComponent().getClassName());
        }
    }

    @Test
    public void disclaimerShowsUntilOk() {
        PalmHomeScreen home = Host.openHome();
        select(home, R.id.disclaimer);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Disclaimer", ((TextView) dialog.findViewById(R.id.dialog_title)).getText());
        assertEquals(home.getString(R.string.disclaimer), ((TextView) dialog.findViewById(R.id.dialog_message)).getText());

        // The ok button in the dialog's own layout is what closes it.
        dialog.findViewById(R.id.ok).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void helpShowsTheBundledPage() {
        PalmHomeScreen home = Host.openHome();
        AboutAppActivity about = (AboutAppActivity) Host.open(select(home, R.id.help));
        // The help page's WebView is the first child of the content view, so it is found without
        // an id.
        WebView web = (WebView) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("file:///android_asset/index.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void storeAndMailItemsStartTheirIntents() {
        PalmHomeScreen home = Host.openHome();

        Intent more = select(home, R.id.moreapp);
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Studio", more.getDataString());

        assertEquals("market://details?id=com.pelmebex.palmreader", select(home, R.id.rateApp).getDataString());

        Intent chooser = select(home, R.id.shareapp);
        // The share item starts a chooser; the ACTION_SEND intent it wraps is read from
        // EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.pelmebex.palmreader"));

        Intent mail = select(home, R.id.support);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("Palm Reader Version 1.2", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void moreAppsWithoutNetworkOffersTheWirelessSettings() throws InterruptedException {
        PalmHomeScreen home = Host.openHome();
        ConnectivityManager network = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, more apps shows the no-connection alert instead of starting the
        // store page.
        shadowOf(network).setActiveNetworkInfo(null);

        select(home, R.id.moreapp);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.NO_NETWOK_CONNECTION_ERROR_MESSAGE), shadowOf(alert).getMessage());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();

        Intent settings = null;
        // Polls up to 100 times at 20 ms, about 2 s in all, because the settings intent may be
        // started after Host.idle returns; if it never is, settings stays null and getAction fails
        // the test.
        for (int i = 0; i < 100 && settings == null; i++) {
            Thread.sleep(20);
            settings = shadowOf(home).getNextStartedActivity();
        }
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, settings.getAction());
    }
}
