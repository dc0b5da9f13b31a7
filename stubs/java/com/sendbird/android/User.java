package com.sendbird.android;

/**
 * Stand-in for the older chat SDK's user (not served): the user id that tells a sender apart.
 */
public class User {
    private final String userId;

    public User(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
