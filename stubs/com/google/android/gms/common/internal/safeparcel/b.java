/*
 * Stand-in for the Play services safe-parcel reader common.internal.safeparcel.b. A safe parcel
 * is an object header followed by fields. Each header is one int: the id in the low 16 bits and
 * the size in the high 16 bits, or 0xffff there and the size in the next int.
 */
package com.google.android.gms.common.internal.safeparcel;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

public final class b {

    private b() {
    }

    private static int size(Parcel parcel, int header) {
        if ((header & 0xffff0000) != 0xffff0000) {
            return header >>> 16;
        }
        return parcel.readInt();
    }

    /** Reads the object header and returns the position where the object ends. */
    public static int a(Parcel parcel) {
        // The header id is ignored here; the Play services reader throws when the object header
        // carries the wrong id.
        int size = size(parcel, parcel.readInt());
        int start = parcel.dataPosition();
        int end = start + size;
        if (size < 0 || end > parcel.dataSize()) {
            throw new BadParcelableException("Size " + size + " at " + start + " runs past the parcel");
        }
        return end;
    }

    /** Skips the field whose header is given. */
    public static void b(Parcel parcel, int header) {
        int size = size(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static int d(Parcel parcel, int header) {
        int size = size(parcel, header);
        if (size != 4) {
            throw new BadParcelableException("Int field of size " + size);
        }
        return parcel.readInt();
    }

    public static String g(Parcel parcel, int header) {
        int size = size(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String value = parcel.readString();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static byte[] j(Parcel parcel, int header) {
        int size = size(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        byte[] value = parcel.createByteArray();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static <T> T a(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = size(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T value = creator.createFromParcel(parcel);
        parcel.setDataPosition(start + size);
        return value;
    }

    /** Refuses the parcel unless reading stopped exactly at the end position. */
    public static void p(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Read to " + parcel.dataPosition() + ", object ends at " + end);
        }
    }
}
