/*
 * Stand-in for the Play services object c.a that the creator c.g reads from a safe parcel.
 */
package com.google.android.gms.c;

public final class a {
    public final String str;
    public final byte[] bytes;
    public final int intValue;

    a(String str, byte[] bytes, int intValue) {
        this.str = str;
        this.bytes = bytes;
        this.intValue = intValue;
    }
}
