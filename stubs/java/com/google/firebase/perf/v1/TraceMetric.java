// Stand-in for Firebase Performance's TraceMetric message (not served): the app only passes it on to PerfMetric.
package com.google.firebase.perf.v1;

public final class TraceMetric {
}
