/*
 * Stand-in for the Play services object c.b that the creator c.l reads from a safe parcel.
 */
package com.google.android.gms.c;

import com.google.android.gms.common.data.DataHolder;

public final class b {
    public final String str;
    public final DataHolder dataHolder;

    b(String str, DataHolder dataHolder) {
        this.str = str;
        this.dataHolder = dataHolder;
    }
}
