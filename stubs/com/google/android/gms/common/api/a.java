/*
 * Stand-in for the Play services API type common.api.a: b builds a client f.
 */
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.as;

public final class a {

    /** Client builder. */
    public abstract static class b {
        public abstract f a(Context context, Looper looper, as settings, Object options,
                e.b callbacks, e.c listener);
    }

    /** A built API client. */
    public interface f {
    }
}
