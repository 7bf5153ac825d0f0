/*
 * Binder interface for the IObjectWrapper descriptor: a_2 registers itself under that descriptor,
 * and its static a turns any IBinder into an a.
 */
package com.google.android.gms.b;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.wm;

public interface a extends IInterface {

    class a_2 extends wm
            implements a {

        public a_2() {
            attachInterface(this, "com.google.android.gms.dynamic.IObjectWrapper");
        }

        /**
         * A null binder gives null, an in-process a found by the descriptor is returned as is, and
         * anything else is wrapped in b.
         */
        public static a a(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if (iInterface instanceof a) {
                return (a) iInterface;
            }
            return new b(iBinder);
        }
    }

}
