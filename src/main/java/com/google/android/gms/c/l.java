/*
 * Parcel creator for b: it reads tagged fields up to the end position, keeping field 2 as a string
 * and field 3 as a DataHolder read through DataHolder.CREATOR.
 */
package com.google.android.gms.c;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;

public final class l
        implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i = com.google.android.gms.common.internal.safeparcel.b.a(parcel);
        String str = null;
        DataHolder dataHolder = null;
        while (parcel.dataPosition() < i) {
            int readInt = parcel.readInt();
            switch (0xffff & readInt) {
                case 2:
                    str = com.google.android.gms.common.internal.safeparcel.b.g(parcel, readInt);
                    break;
                case 3:
                    // The nested DataHolder is read with its own CREATOR, so its layout is set by
                    // DataHolder and not by this loop.
                    dataHolder = com.google.android.gms.common.internal.safeparcel.b.a(parcel, readInt, DataHolder.CREATOR);
                    break;
                default:
                    com.google.android.gms.common.internal.safeparcel.b.b(parcel, readInt);
                    break;
            }
        }
        com.google.android.gms.common.internal.safeparcel.b.p(parcel, i);
        return new b(str,
                dataHolder);
    }

    @Override
    public final Object[] newArray(int i) {
        // Array sized for Parcelable array reads; its slots start as null.
        return new b[i];
    }
}
