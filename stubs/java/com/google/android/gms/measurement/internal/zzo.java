/*
 * Stand-in for Play services measurement's (not served) app metadata parcel: which app a
 * measurement call is for. No member of it is called; it carries the app's package name.
 */
package com.google.android.gms.measurement.internal;

public final class zzo {
    public final String packageName;

    public zzo(String packageName) {
        this.packageName = packageName;
    }
}
