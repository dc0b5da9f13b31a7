/*
 * Stand-in for the bug-report SDK's bug-reporting API (not served by a registry): the members the app
 * calls. It keeps the chosen report types and invocation events and the report type last asked to
 * show; no report screen opens (the SDK's servers are outside this build). c, d, h and m are the
 * SDK's minified steps that its posted runnables run (d keeps invocation events, h report types).
 */
package com.instabug.bug;

import java.util.Arrays;

public final class BugReporting {

    static volatile int[] reportTypes = {0, 1};
    static volatile int[] invocationEvents = new int[0];
    static volatile int shownType = -1;

    private BugReporting() {
    }

    /** The report types the reporter offers (0 bug, 1 feedback, 2 question). */
    public static void setReportTypes(int... types) {
        h(types);
    }

    /** Asks for the reporter of that report type. */
    public static void show(int type) {
        shownType = type;
    }

    /** A no-argument step of the SDK's own; nothing to do here. */
    public static void c() {
    }

    /** A no-argument step of the SDK's own; nothing to do here. */
    public static void m() {
    }

    /** Step: keeps the invocation events. */
    public static void d(int[] events) {
        invocationEvents = events == null ? new int[0] : Arrays.copyOf(events, events.length);
    }

    /** Step: keeps the report types. */
    public static void h(int[] types) {
        reportTypes = types == null ? new int[0] : Arrays.copyOf(types, types.length);
    }
}
