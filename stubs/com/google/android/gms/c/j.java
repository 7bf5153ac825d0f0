/*
 * Stand-in for the Play services object c.j that the creator c.k reads from a safe parcel.
 */
package com.google.android.gms.c;

public final class j {
    public final String str;

    j(String str) {
        this.str = str;
    }
}
