/*
 * Stand-in for the Adjust attribution SDK's instance (not served by a registry): processContext
 * keeps the application context the SDK would read its install data from. Nothing leaves the
 * process.
 */
package com.adjust.sdk;

import android.content.Context;

public final class AdjustInstance {

    public static volatile Context applicationContext;

    private AdjustInstance() {}

    public static void processContext(Context context) {
        if (context != null) {
            applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }
}
