/*
 * Stand-in for the Microsoft Clarity session-recording SDK (not served by a registry): the members
 * the app calls. Nothing is recorded; the config and the custom user id are kept in memory.
 */
package com.microsoft.clarity;

import android.content.Context;

public final class Clarity {

    public static volatile ClarityConfig config;
    public static volatile String customUserId;

    private Clarity() {}

    public static boolean initialize(Context context, ClarityConfig clarityConfig) {
        config = clarityConfig;
        return true;
    }

    /** Clarity accepts a non-blank id only once it has been initialized. */
    public static boolean setCustomUserId(String id) {
        if (config == null || id == null || id.trim().isEmpty()) {
            return false;
        }
        customUserId = id;
        return true;
    }
}
