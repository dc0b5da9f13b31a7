// Stand-in for Firebase Performance's SessionManager (not served): c(...) takes a new session as the current one.
package com.google.firebase.perf.session;

import android.content.Context;

public final class SessionManager {
    private PerfSession perfSession;

    public PerfSession perfSession() {
        return perfSession;
    }

    /** Makes session the current session of manager (the gauges of context start with it). */
    public static void c(SessionManager manager, Context context, PerfSession session) {
        manager.perfSession = session;
    }
}
