/*
 * Stand-in for the analytics tracker. Analytics is a service that is not rebuilt here: the
 * tracker logs each screen when it is shown and when it is left.
 */
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class EasyTracker {
    private static final String TAG = "EasyTracker";
    private static EasyTracker instance;

    public static EasyTracker getInstance(Context context) {
        if (instance == null) {
            instance = new EasyTracker();
        }
        return instance;
    }

    /**
     * Only logs; the library sends a screen view hit.
     */
    public void activityStart(Activity activity) {
        Log.i(TAG, "screen shown: " + activity.getClass().getSimpleName());
    }

    public void activityStop(Activity activity) {
        Log.i(TAG, "screen left: " + activity.getClass().getSimpleName());
    }
}
