/*
 * Stand-in for the shrunk support-library name android.support.v4.a.o: holds the real
 * android.support.v4.app.FragmentManager that is handed to the pager adapters.
 */
package android.support.v4.a;

import android.support.v4.app.FragmentManager;

public class o {
    final FragmentManager manager;

    public o(FragmentManager manager) {
        this.manager = manager;
    }
}
