/*
 * Stand-in for Firebase Performance Monitoring's OkHttp wrapper (not served by a registry): the member
 * the app calls. No trace is recorded; the call runs as OkHttp runs it.
 */
package com.google.firebase.perf.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public final class FirebasePerfOkHttpClient {

    private FirebasePerfOkHttpClient() {
    }

    public static Response execute(Call call) throws IOException {
        return call.execute();
    }
}
