/*
 * Stand-in for Play services measurement's (not served) app-instance-id answer parcel: what the
 * measurement service gives for an app. No member of it is called; it carries the id.
 */
package com.google.android.gms.measurement.internal;

public final class zzaj {
    public final String appInstanceId;

    public zzaj(String appInstanceId) {
        this.appInstanceId = appInstanceId;
    }
}
