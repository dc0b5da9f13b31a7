/*
 * Names log categories, each carrying the tag string logged with it; DEFAULT's tag differs from
 * its constant name.
 */
package app.logging2;

public enum LogTag {
    DEFAULT("SendbirdChat"),
    CONNECTION("CONNECTION"),
    API("API"),
    PINGER("PINGER"),
    DB("DB"),
    MESSAGE_SYNC("MESSAGE_SYNC"),
    CHANNEL_SYNC("CHANNEL_SYNC"),
    AUTO_RESENDER("AUTO_RESENDER");

    private final String tag;

    LogTag(String tag) {
        this.tag = tag;
    }

    public final String tag() {
        return tag;
    }
}
