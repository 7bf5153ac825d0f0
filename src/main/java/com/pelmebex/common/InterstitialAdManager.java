/*
 * Keeps one process-wide interstitial ad, loaded when the instance is created and requested again
 * after each close, so a later showAd can find a new ad once it has loaded. The ad is built with a
 * static activity taken from the first getInstance call after creation or reset. reset drops both
 * that activity and the instance, so the next call builds a new ad for its caller. An optional
 * listener hears each close before the reload starts.
 */
package com.pelmebex.common;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class InterstitialAdManager {
    private InterstitialAd interstitial = null;
    /**
     * actionCount starts at -1, rises by whatever addActions receives and returns to 0 only when
     * an ad is actually shown; addActions(3) from the start gives 2.
     */
    private int actionCount = -1, lastShownCount = -1;

    private AdListener listener = null;

    private static InterstitialAdManager instance;
    private static Activity activity;
    private InterstitialAdManager(){
        // Reads the static activity, so getInstance sets it before calling this constructor.
        this.interstitial = new InterstitialAd(activity);
        this.interstitial.setAdUnitId("YOUR_AD_UNIT_ID");
        this.interstitial.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {

                // Forwards the close to the current listener, then requests a new ad for the next
                // showAd.
                if(InterstitialAdManager.this.listener != null)
                    InterstitialAdManager.this.listener.onAdClosed();
                InterstitialAdManager.this.interstitial.loadAd(new AdRequest.Builder().build());
            }
        });
        this.interstitial.loadAd(new AdRequest.Builder().build());
    }

    public static InterstitialAdManager getInstance(Activity act) {
        // A later caller's activity is ignored until reset clears the stored one.
        if(activity == null)
            activity = act;
        if(instance == null)
            instance = new InterstitialAdManager();

        return instance;
    }

    public static void reset() {
        activity = null;
        instance = null;
    }

    public void addActions(int num) {
        this.actionCount += num;
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    public void showAd() {

        // Does nothing when no ad has loaded yet, and the counters stay as they are.
        if (this.interstitial != null && this.interstitial.isLoaded()) {
            this.interstitial.show();
            this.actionCount = this.lastShownCount = 0;
        }
    }

    public boolean isLoaded() {
        return this.interstitial.isLoaded();
    }

    public int getActionCount() {
        return this.actionCount;
    }
}
