/*
 * Stand-in for the ad listener under its full name: the shrunk a_2 whose closed report c() calls
 * onAdClosed().
 */
package com.google.android.gms.ads;

public abstract class AdListener extends a_2 {

    public void onAdClosed() {
    }

    @Override
    public final void c() {
        onAdClosed();
    }
}
