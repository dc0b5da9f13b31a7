/*
 * Stand-in for the Places SDK entry point (not served by a registry): initialize keeps the key in
 * memory; createClient gives the shared LocalPlacesClient, which answers from the places added to it.
 */
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.LocalPlacesClient;
import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {

    private static volatile String apiKey;
    private static final LocalPlacesClient CLIENT = new LocalPlacesClient();

    private Places() {}

    public static void initialize(Context context, String key) {
        if (key == null || key.isEmpty()) {
            throw new IllegalArgumentException("API key must not be null or empty");
        }
        apiKey = key;
    }

    public static boolean isInitialized() {
        return apiKey != null;
    }

    /** The shared stand-in client; it needs initialize first, as the real one does. */
    public static PlacesClient createClient(Context context) {
        if (apiKey == null) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        return CLIENT;
    }
}
