/*
 * Stand-in for Firebase Performance's AppStartTrace (firebase-perf is not served by a registry):
 * the app-start trace; b is the transport its metric is logged to, j the time of the first
 * onResume (null until then), s whether the start came from the background.
 */
package com.google.firebase.perf.metrics;

import com.google.firebase.perf.transport.TransportManager;
import com.google.firebase.perf.util.Timer;

public class AppStartTrace {
    public final TransportManager b = new TransportManager();
    public Timer j;
    public boolean s;
}
