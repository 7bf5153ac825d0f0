/*
 * Stand-in for the Play services object c.e that the creator c.f reads from a safe parcel.
 */
package com.google.android.gms.c;

public final class e {
    public final String str;

    e(String str) {
        this.str = str;
    }
}
