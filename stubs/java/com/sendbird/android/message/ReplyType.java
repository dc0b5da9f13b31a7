package com.sendbird.android.message;

/**
 * Stand-in for the chat SDK's choice of replies in a message list query (not served); NONE leaves thread
 * replies out. The value is what the query sends as include_reply_type.
 */
public enum ReplyType {
    NONE("none");

    private final String value;

    ReplyType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
