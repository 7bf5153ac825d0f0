/*
 * Stand-in for the Play services DataHolder: one row of values under named columns, parcelled with
 * its CREATOR.
 */
package com.google.android.gms.common.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes two plain string arrays, unlike the real DataHolder, which parcels cursor windows with
 * safe-parcel headers.
 */
public final class DataHolder implements Parcelable {
    public final String[] columns;
    public final String[] values;

    public DataHolder(String[] columns, String[] values) {
        this.columns = columns;
        this.values = values;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeStringArray(columns);
        parcel.writeStringArray(values);
    }

    public static final Parcelable.Creator<DataHolder> CREATOR = new Parcelable.Creator<DataHolder>() {
        @Override
        public DataHolder createFromParcel(Parcel parcel) {
            return new DataHolder(parcel.createStringArray(), parcel.createStringArray());
        }

        @Override
        public DataHolder[] newArray(int size) {
            return new DataHolder[size];
        }
    };
}
