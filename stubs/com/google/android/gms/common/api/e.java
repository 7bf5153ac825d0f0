/*
 * Stand-in for the Play services client type common.api.e: its connection callbacks b and its
 * connection-failed listener c.
 */
package com.google.android.gms.common.api;

public final class e {

    public interface b {
    }

    public interface c {
    }
}
