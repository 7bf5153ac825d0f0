/*
 * Completes once with either a result or an exception, guarding the completion flag c, result d
 * and exception e with the lock a. Each completion path sets state under the lock and then calls
 * b.a(this) outside it; a listener added through a(Executor, ...) is stored in b and, if the task
 * has already completed, the same call is made at once.
 */
package com.google.android.gms.d;

import com.google.android.gms.common.internal.z;

import java.util.concurrent.Executor;

final class h<TResult> extends b<TResult> {
    private final Object a = new Object();
    private final g<TResult> b = new g<>();
    private boolean c;
    private TResult d;
    private Exception e;

    private final void c() {
        z.a(!this.c, "Task is already complete");
    }

    private final void d() {
        synchronized (this.a) {
            if (!this.c) {
                return;
            }
        }
        this.b.a(this);
    }

    @Override
    public final b<TResult> a(Executor executor, a<TResult> listener) {
        this.b.a(new d(executor, listener));
        d();
        return this;
    }

    public final void a(Exception exception) {
        z.a(exception, "Exception must not be null");
        synchronized (this.a) {
            c();
            this.c = true;
            this.e = exception;
        }
        this.b.a(this);
    }

    public final void a(TResult result) {
        synchronized (this.a) {
            c();
            this.c = true;
            this.d = result;
        }
        this.b.a(this);
    }

    @Override
    public final boolean a() {
        boolean successful;
        synchronized (this.a) {
            successful = this.c && this.e == null;
        }
        return successful;
    }

    @Override
    public final Exception b() {
        Exception exception;
        synchronized (this.a) {
            exception = this.e;
        }
        return exception;
    }

    /**
     * Unlike a(Exception), this returns false instead of going through c() when the task has
     * already completed, so a second completion leaves state unchanged.
     */
    public final boolean b(Exception exception) {
        z.a(exception, "Exception must not be null");
        synchronized (this.a) {
            if (this.c) {
                return false;
            }
            this.c = true;
            this.e = exception;
        }
        this.b.a(this);
        return true;
    }
}
