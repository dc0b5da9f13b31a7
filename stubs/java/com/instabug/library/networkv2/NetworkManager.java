package com.instabug.library.networkv2;

import java.io.IOException;

import requests.RequestCallbacks;

/**
 * Stand-in for the bug-report SDK's HTTP client (not served): its servers are outside this build,
 * so every request fails at once with an IOException through callbacks that are RequestCallbacks
 * (others are told nothing). doRequest and doRequestOnSameThread both answer on the calling thread.
 */
public class NetworkManager {

    public static NetworkManager newInstance() {
        return new NetworkManager();
    }

    public void doRequest(String group, int type, Object request, Object callbacks) {
        fail(request, callbacks);
    }

    public void doRequestOnSameThread(int type, Object request, Object callbacks) {
        fail(request, callbacks);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static void fail(Object request, Object callbacks) {
        if (callbacks instanceof RequestCallbacks) {
            ((RequestCallbacks) callbacks).onFailed(new IOException("The bug-report SDK's servers are not reachable from this build: " + request));
        }
    }
}
