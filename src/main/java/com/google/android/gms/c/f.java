/*
 * Rebuilds an e from a Parcel: the loop reads tagged fields up to the end position, keeps field 2
 * as a string and hands every other tag to a helper.
 */
package com.google.android.gms.c;

import android.os.Parcel;
import android.os.Parcelable;

public final class f
        implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i = com.google.android.gms.common.internal.safeparcel.b.a(parcel);
        String str = null;
        while (parcel.dataPosition() < i) {
            int readInt = parcel.readInt();
            // Only the low 16 bits of the header select the field; for a header of 0x00080002 the
            // id is 2.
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
        return new e(
                str);
    }

    @Override
    public final Object[] newArray(int i) {
        return new e[i];
    }
}
