/*
 * Stand-in for the shrunk ad listener name a_2; c() reports that the ad was closed.
 */
package com.google.android.gms.ads;

public abstract class a_2 {

    public void c() {
    }
}
