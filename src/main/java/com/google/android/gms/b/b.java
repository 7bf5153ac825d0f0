/*
 * Binder-backed a built from an IBinder under the IObjectWrapper descriptor.
 */
package com.google.android.gms.b;

import android.os.IBinder;

import com.google.android.gms.internal.wl;

public final class b extends wl
        implements a {
    b(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper");
    }
}
