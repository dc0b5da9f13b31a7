/*
 * Stand-in for Play services measurement's (not served) event parcel: the event the app's
 * measurement client hands its service. No member of it is called; it carries the event.
 */
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

public final class zzbf {
    public final String name;
    public final Bundle params;
    public final String origin;
    public final long timestampMillis;

    public zzbf(String name, Bundle params, String origin, long timestampMillis) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timestampMillis = timestampMillis;
    }
}
