/*
 * Stand-in for the Play services internal wm: a local Binder that is its own IInterface.
 */
package com.google.android.gms.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class wm extends Binder implements IInterface {

    @Override
    public IBinder asBinder() {
        return this;
    }
}
