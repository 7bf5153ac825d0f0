/*
 * Stand-in for the Play services internal ud: the API client that c.m builds. There is no Play
 * services host here; the client keeps what it was built with.
 */
package com.google.android.gms.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.a;
import com.google.android.gms.common.api.e;
import com.google.android.gms.common.internal.as;

public class ud implements a.f {
    public final Context context;
    public final Looper looper;
    public final as settings;
    public final e.b callbacks;
    public final e.c listener;

    public ud(Context context, Looper looper, as settings, e.b callbacks, e.c listener) {
        this.context = context;
        this.looper = looper;
        this.settings = settings;
        this.callbacks = callbacks;
        this.listener = listener;
    }
}
