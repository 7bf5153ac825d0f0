/*
 * Stand-in for the Play services d.g: the queue of a task's completion listeners.
 */
package com.google.android.gms.d;

import java.util.ArrayDeque;
import java.util.Queue;

final class g<TResult> {
    private final Object lock = new Object();
    private final Queue<d<TResult>> queue = new ArrayDeque<d<TResult>>();

    void a(d<TResult> listener) {
        synchronized (lock) {
            queue.add(listener);
        }
    }

    /** Runs every queued listener once with the task, and empties the queue. */
    void a(b<TResult> task) {
        while (true) {
            d<TResult> next;
            synchronized (lock) {
                next = queue.poll();
            }
            if (next == null) {
                return;
            }
            next.a(task);
        }
    }
}
