/*
 * Subclass of api.a.b whose factory method a hands context, looper, settings and both callbacks to
 * a new ud; the Object argument is not passed on.
 */
package com.google.android.gms.c;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.as;
import com.google.android.gms.internal.ud;

final class m
        extends com.google.android.gms.common.api.a.b {

    @Override
    public final com.google.android.gms.common.api.a.f a(Context context, Looper looper, as settings, Object obj, com.google.android.gms.common.api.e.b callbacks, com.google.android.gms.common.api.e.c listener) {
        return new ud(context, looper, settings, callbacks, listener);
    }
}
