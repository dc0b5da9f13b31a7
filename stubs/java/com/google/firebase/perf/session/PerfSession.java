// Stand-in for Firebase Performance's PerfSession (not served): a session id.
package com.google.firebase.perf.session;

public final class PerfSession {
    private final String sessionId;

    public PerfSession(String sessionId) {
        this.sessionId = sessionId;
    }

    public String sessionId() {
        return sessionId;
    }
}
