package com.pelmebex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.pelmebex.common.DataStore;
import com.pelmebex.common.InterstitialAdManager;
import com.pelmebex.palmreader.R;
import com.pelmebex.palmreader.SplashScreen;
import com.pelmebex.prhomepage.PalmHomeScreen;

import java.time.Duration;

import org.robolectric.Robolectric;

/**
 * Runs the app the way the system does under Robolectric: screens open from the intents that
 * other screens start. The app keeps process-wide statics, which a new process would not carry,
 * so opening the home screen starts them afresh.
 */
public final class Host {

    private Host() {
    }

    public static void idle() {
        // Runs only what is due on the main looper now. It does not move the clock, so delayed
        // work stays queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the splash screen, lets its timer run out and opens the screen it started. */
    public static PalmHomeScreen openHome() {
        // Robolectric keeps static fields across tests in one JVM, so ad state and recent items
        // from an earlier test would leak into this one.
        InterstitialAdManager.reset();
        DataStore.recentItems.clear();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Waits out both splash limits added together, so the home screen has been started
        // whichever timer fires it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(
                splash.getResources().getInteger(R.integer.mango_splash_limit)
                        + splash.getResources().getInteger(R.integer.application_splash_limit)));
        return (PalmHomeScreen) open(shadowOf(splash).getNextStartedActivity());
    }

    /** Opens the activity that the intent names, with that intent. */
    public static Activity open(Intent intent) {
        try {
            // The class comes from the intent's component, so the intent must name one explicitly.
            // A ClassNotFoundException becomes an AssertionError and fails the test.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            // setup() runs create, start and resume. The idle after it lets work posted during
            // those steps finish.
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The intent of the activity that the given one started last. */
    public static Intent started(Activity from) {
        // getNextStartedActivity removes the intent it returns, so calling this twice does not
        // give the same start again. It gives null when nothing is left.
        return shadowOf(from).getNextStartedActivity();
    }

    public static String text(View root, int id) {
        // Throws if the id is absent or is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Turns the pager to the position and gives that page's view. */
    public static View page(FragmentActivity activity, int pagerId, int position) {
        ((ViewPager) activity.findViewById(pagerId)).setCurrentItem(position, false);
        // Turning without smooth scroll needs no animation time. The idle lets the pager create
        // the page fragment, which the "android:switcher:<id>:<position>" tag then finds.
        idle();
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pagerId + ":" + position).getView();
    }
}
