/*
 * Stand-in for the Play services task completion listener d.a.
 */
package com.google.android.gms.d;

public interface a<TResult> {

    void a(b<TResult> task);
}
