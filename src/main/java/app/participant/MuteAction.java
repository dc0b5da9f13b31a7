/*
 * Two mute actions, each tied to a lowercase string, "muted" or "banned";
 * MuteActionCompanion.fromValue maps such text back to a constant.
 */
package app.participant;

public enum MuteAction {
    MUTED("muted"),
    BANNED("banned");

    public static final MuteActionCompanion Companion = new MuteActionCompanion();
    private final String value;

    MuteAction(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
