/*
 * Stand-in for Firebase Performance Monitoring's URLConnection wrapper (not served by a registry): the
 * member the app calls. No trace is recorded; the connection is handed back as it is.
 */
package com.google.firebase.perf.network;

import java.io.IOException;

public final class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) throws IOException {
        return connection;
    }
}
