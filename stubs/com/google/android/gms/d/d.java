/*
 * Stand-in for the Play services d.d: a completion listener bound to the executor it runs on.
 */
package com.google.android.gms.d;

import java.util.concurrent.Executor;

final class d<TResult> {
    private final Executor executor;
    private final a<TResult> listener;

    d(Executor executor, a<TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    /** Runs the listener with the task on the executor. */
    void a(final b<TResult> task) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                listener.a(task);
            }
        });
    }
}
