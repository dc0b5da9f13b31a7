/*
 * A two-state mute flag, UNMUTED or MUTED, separate from the MuteAction values.
 */
package app.participant;

public enum MuteState {
    UNMUTED,
    MUTED
}
