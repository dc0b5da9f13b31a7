package com.sendbird.android;

/**
 * Stand-in for the older chat SDK's entry point (not served): no user is ever connected, so the current
 * user is null.
 */
public final class SendBird {
    private SendBird() {
    }

    public static User getCurrentUser() {
        return null;
    }
}
