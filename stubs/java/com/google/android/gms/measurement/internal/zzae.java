/*
 * Stand-in for Play services measurement's (not served) conditional user-property parcel: a user
 * property set once its trigger event is logged. No member of it is called; it carries the property
 * and the trigger's name.
 */
package com.google.android.gms.measurement.internal;

public final class zzae {
    public final String appId;
    public final zzon property;
    public final String triggerEventName;

    public zzae(String appId, zzon property, String triggerEventName) {
        this.appId = appId;
        this.property = property;
        this.triggerEventName = triggerEventName;
    }
}
