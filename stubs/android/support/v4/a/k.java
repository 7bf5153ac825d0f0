/*
 * Stand-in for the shrunk support-library name android.support.v4.a.k: a thin adapter that hands
 * on to android.support.v4.app.FragmentActivity from support-v4 19.1.0.
 */
package android.support.v4.a;

import android.support.v4.app.FragmentActivity;

public class k extends FragmentActivity {

    /** The support fragment manager, in the shrunk type that the adapters take. */
    public o e() {
        return new o(getSupportFragmentManager());
    }
}
