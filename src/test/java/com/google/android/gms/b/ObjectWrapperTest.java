/*
 * Checks a.a_2.a on three kinds of input: the test expects null for null, the same object back for
 * an a.a_2, and for other binders a result whose asBinder is that binder.
 */
package com.google.android.gms.b;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ObjectWrapperTest {

    @Test
    public void binderGivesNullTheLocalObjectOrAProxy() {
        assertNull(a.a_2.a(null));

        a.a_2 local = new a.a_2();
        assertSame(local, a.a_2.a(local));

        final Binder other = new Binder();
        // Attaching an interface under this descriptor makes queryLocalInterface return it, yet
        // the result is still expected to be a b.
        other.attachInterface(new IInterface() {
            @Override
            public IBinder asBinder() {
                return other;
            }
        }, "com.google.android.gms.dynamic.IObjectWrapper");
        a proxy = a.a_2.a(other);
        assertTrue(proxy instanceof b);
        assertSame(other, proxy.asBinder());

        Binder remote = new Binder();
        assertSame(remote, a.a_2.a(remote).asBinder());
    }
}
