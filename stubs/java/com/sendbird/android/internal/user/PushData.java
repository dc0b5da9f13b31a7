package com.sendbird.android.internal.user;

/**
 * Stand-in for the chat SDK's saved push registration (not served): the token and its type's value,
 * stored as JSON after a successful registration and read back to update the device info.
 */
public class PushData {
    private final String token;
    private final String tokenType;

    public PushData(String token, String tokenType) {
        this.token = token;
        this.tokenType = tokenType;
    }

    public String getToken() {
        return token;
    }

    public String getTokenType() {
        return tokenType;
    }
}
