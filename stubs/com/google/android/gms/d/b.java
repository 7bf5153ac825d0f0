/*
 * Stand-in for the Play services task d.b: a result that completes later, with completion
 * listeners.
 */
package com.google.android.gms.d;

import java.util.concurrent.Executor;

public abstract class b<TResult> {

    /** Adds a completion listener that runs on the executor. */
    public abstract b<TResult> a(Executor executor, a<TResult> listener);

    /** Whether the task completed with a result. */
    public abstract boolean a();

    /** The exception the task completed with, or null. */
    public abstract Exception b();
}
