/*
 * Stand-in for the ad network's interstitial ad. There is no ad network here: a request loads
 * at once, and showing the ad reports "closed" to the listener on the main looper, as a user
 * closing it would.
 */
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Activity activity) {
    }

    /** The stand-in serves every unit alike. */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // Loaded at once, with no onAdLoaded call; the library loads asynchronously.
        loaded = true;
    }

    /** Whether an ad is loaded and can be shown. */
    public boolean isLoaded() {
        return loaded;
    }

    /** Shows the loaded ad once; the user closes it right away. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        });
    }
}
