/*
 * Stand-in for the Play services internal wl: the base of a proxy for a remote binder.
 */
package com.google.android.gms.internal;

import android.os.IBinder;
import android.os.IInterface;

public class wl implements IInterface {
    private final IBinder remote;

    protected wl(IBinder remote, String descriptor) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
