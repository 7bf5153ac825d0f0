/*
 * Stand-in for the shrunk interstitial ad name g. There is no ad network here: a request loads
 * at once, and showing the ad reports "closed" to the listener on the main looper, as a user
 * closing it would.
 */
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class g {
    private a_2 listener;
    private boolean loaded;

    public g(Activity activity) {
    }

    /** Sets the ad unit id; the stand-in serves every unit alike. */
    public void a(String adUnitId) {
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    /** Loads the ad. */
    public void a(c_2 request) {
        loaded = true;
    }

    /** Whether an ad is loaded and can be shown. */
    public boolean a() {
        return loaded;
    }

    /** Shows the loaded ad once; the user closes it right away. */
    public void b() {
        if (!loaded) {
            return;
        }
        loaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.c();
                }
            }
        });
    }
}
