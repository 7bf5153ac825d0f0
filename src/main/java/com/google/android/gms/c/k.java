/*
 * Parcel creator for j: it walks the tagged fields up to the end position, takes field 2 as the
 * string and hands every other tag to a helper.
 */
package com.google.android.gms.c;

import android.os.Parcel;
import android.os.Parcelable;

public final class k
        implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i = com.google.android.gms.common.internal.safeparcel.b.a(parcel);
        // If the parcel carries no field 2, str stays null and j is built with null.
        String str = null;
        while (parcel.dataPosition() < i) {
            int readInt = parcel.readInt();
            switch (0xffff & readInt) {
                case 2:
                    str = com.google.android.gms.common.internal.safeparcel.b.g(parcel, readInt);
                    break;
                default:
                    com.google.android.gms.common.internal.safeparcel.b.b(parcel, readInt);
                    break;
            }
        }
        com.google.android.gms.common.internal.safeparcel.b.p(parcel, i);
        return new j(
                str);
    }

    @Override
    public final Object[] newArray(int i) {
        return new j[i];
    }
}
