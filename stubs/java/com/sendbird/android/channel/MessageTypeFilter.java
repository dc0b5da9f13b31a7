package com.sendbird.android.channel;

/**
 * Stand-in for the chat SDK's message type filter of a message list query (not served); ALL asks for
 * every kind of message and sends no type.
 */
public enum MessageTypeFilter {
    ALL("");

    private final String value;

    MessageTypeFilter(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
