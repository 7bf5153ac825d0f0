/*
 * Stand-in for the shrunk ad request name c_2 and its builder c_2.a; it is an AdRequest.
 */
package com.google.android.gms.ads;

public final class c_2 extends AdRequest {

    c_2() {
    }

    public static final class a {
        public c_2 a() {
            return new c_2();
        }
    }
}
