// Stand-in for Play services' Gservices read error (minified zzgt; not served): the provider could not be read.
package com.google.android.gms.internal.measurement;

public final class zzgt extends Exception {
    public zzgt(String message) {
        super(message);
    }
}
