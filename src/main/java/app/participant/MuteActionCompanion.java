/*
 * Finds the MuteAction whose string value matches the text, e.g. "banned" gives BANNED; text that
 * matches no value returns null.
 */
package app.participant;

import app.strings.StringUtils;

public final class MuteActionCompanion {
    public static MuteAction fromValue(String str) {
        for (MuteAction muteAction : MuteAction.values()) {
            if (StringUtils.equalsIgnoreCase(muteAction.getValue(), str, true)) {
                return muteAction;
            }
        }
        return null;
    }
}
