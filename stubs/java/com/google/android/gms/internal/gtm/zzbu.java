/*
 * Stand-in for the Google Analytics (v4) service entry the app reaches under its library-internal
 * name (play-services-analytics is not served by a registry): one per process, it creates the
 * app's trackers.
 */
package com.google.android.gms.internal.gtm;

import android.content.Context;

import tracking.AnalyticsTracker;

public final class zzbu {

    private static volatile zzbu instance;

    public final Context context;

    private zzbu(Context context) {
        this.context = context;
    }

    public static zzbu zzg(Context context) {
        if (instance == null) {
            synchronized (zzbu.class) {
                if (instance == null) {
                    instance = new zzbu(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /** The analytics instance trackers are made from: this same entry. */
    public zzbu zzc() {
        return this;
    }

    public AnalyticsTracker createTracker() {
        return new AnalyticsTracker();
    }
}
