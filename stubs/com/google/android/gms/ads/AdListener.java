/*
 * Stand-in for the ad network's listener; onAdClosed() reports that an ad was closed.
 */
package com.google.android.gms.ads;

/**
 * Lacks the library's other callbacks.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }
}
