/*
 * Stand-in for Microsoft Clarity's session metadata (not served): only the start time its
 * session-list ordering (com.microsoft.clarity.g.L_2) reads.
 */
package com.microsoft.clarity.models;

public final class SessionMetadata {
    private final long timestamp;

    public SessionMetadata(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
