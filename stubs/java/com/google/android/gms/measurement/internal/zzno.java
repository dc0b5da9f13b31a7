/*
 * Stand-in for Play services measurement's (not served) trigger parcel: a trigger URI waiting to
 * be registered (c), with the time it was queued (b).
 */
package com.google.android.gms.measurement.internal;

public final class zzno {
    public final String c;
    public final long b;

    public zzno(String c, long b) {
        this.c = c;
        this.b = b;
    }
}
