/*
 * Stand-in for Firebase Performance's TransportManager (firebase-perf is not served by a
 * registry): c logs a trace metric for a process state; the metrics go nowhere (the SDK's
 * servers are outside this build).
 */
package com.google.firebase.perf.transport;

import com.google.firebase.perf.v1.TraceMetric;

import perf.ProcessState;

public class TransportManager {
    public void c(TraceMetric metric, ProcessState state) {
    }
}
