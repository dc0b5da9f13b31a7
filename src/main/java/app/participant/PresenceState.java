/*
 * Three presence values, with NON_AVAILABLE distinct from both ONLINE and OFFLINE.
 */
package app.participant;

public enum PresenceState {
    NON_AVAILABLE,
    ONLINE,
    OFFLINE
}
