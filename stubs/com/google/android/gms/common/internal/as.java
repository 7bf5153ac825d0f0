/*
 * Stand-in for the Play services client settings common.internal.as.
 */
package com.google.android.gms.common.internal;

public class as {
}
