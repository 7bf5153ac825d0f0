/*
 * Parcel creator for a: it reads tagged fields until the end position, mapping id 2 to a string, 3
 * to a byte array and 4 to an int, then builds a from them.
 */
package com.google.android.gms.c;

import android.os.Parcel;
import android.os.Parcelable;

public final class g
        implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i = com.google.android.gms.common.internal.safeparcel.b.a(parcel);
        String str = null;
        byte[] bytes = null;
        // Fields absent from the parcel keep these defaults, so a is then built with a null str,
        // null bytes or 0.
        int intValue = 0;
        while (parcel.dataPosition() < i) {
            int readInt = parcel.readInt();
            switch (0xffff & readInt) {
                case 2:
                    str = com.google.android.gms.common.internal.safeparcel.b.g(parcel, readInt);
                    break;
                case 3:
                    bytes = com.google.android.gms.common.internal.safeparcel.b.j(parcel, readInt);
                    break;
                case 4:
                    intValue = com.google.android.gms.common.internal.safeparcel.b.d(parcel, readInt);
                    break;
                default:
                    com.google.android.gms.common.internal.safeparcel.b.b(parcel, readInt);
                    break;
            }
        }
        // Runs once the loop has reached the end position, before the object is constructed.
        com.google.android.gms.common.internal.safeparcel.b.p(parcel, i);
        return new a(str, bytes,
                intValue);
    }

    @Override
    public final Object[] newArray(int i) {
        return new a[i];
    }
}
