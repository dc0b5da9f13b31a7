/*
 * Stand-in for Play services measurement's dynamite service entry point (not served): holds the
 * app's measurement components (a), whose client its calls go through.
 */
package com.google.android.gms.measurement.internal;

import app.tasks2.AppComponents;

public class AppMeasurementDynamiteService {
    public AppComponents a;

    public AppMeasurementDynamiteService() {
    }
}
