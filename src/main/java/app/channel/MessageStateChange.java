/*
 * Kinds of send-state transition, plus translation and no change.
 */
package app.channel;

public enum MessageStateChange {
    PENDING_CREATED,
    PENDING_TO_FAILED,
    PENDING_TO_SUCCEEDED,
    FAILED_TO_SUCCEEDED,
    FAILED_TO_PENDING,
    TRANSLATED,
    NOTHING
}
