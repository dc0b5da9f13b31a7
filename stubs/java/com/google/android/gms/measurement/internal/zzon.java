/*
 * Stand-in for Play services measurement's (not served) user-property parcel: the property the app's
 * measurement client sets. No member of it is called; it carries the name, value and origin.
 */
package com.google.android.gms.measurement.internal;

public final class zzon {
    public final String name;
    public final Object value;
    public final String origin;
    public final long timestampMillis;

    public zzon(String name, Object value, String origin, long timestampMillis) {
        this.name = name;
        this.value = value;
        this.origin = origin;
        this.timestampMillis = timestampMillis;
    }
}
