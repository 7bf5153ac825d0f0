/*
 * Stand-in for the Play services precondition checks common.internal.z.
 */
package com.google.android.gms.common.internal;

public final class z {

    private z() {
    }

    /** Throws IllegalStateException with the message unless the state holds. */
    public static void a(boolean state, Object message) {
        if (!state) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }

    /** Throws NullPointerException with the message on null; returns the value otherwise. */
    public static <T> T a(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }
}
