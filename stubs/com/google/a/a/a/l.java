/*
 * Stand-in for the shrunk analytics tracker name com.google.a.a.a.l; it hands on to EasyTracker.
 */
package com.google.a.a.a;

import android.app.Activity;
import android.content.Context;

import com.google.analytics.tracking.android.EasyTracker;

public final class l {
    private final EasyTracker tracker;

    private l(EasyTracker tracker) {
        this.tracker = tracker;
    }

    public static l a(Context context) {
        return new l(EasyTracker.getInstance(context));
    }

    /** Screen started. */
    public void a(Activity activity) {
        tracker.activityStart(activity);
    }

    /** Screen stopped. */
    public void b(Activity activity) {
        tracker.activityStop(activity);
    }
}
