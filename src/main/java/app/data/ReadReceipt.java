/*
 * Holds one read receipt as public final fields that the constructor fills from its eight
 * arguments in order, with no checks, so null key, count, text or properties are kept as given.
 */
package app.data;

import java.util.HashMap;
import java.util.Map;

public final class ReadReceipt {

    public final String key;

    public final long timestamp;

    public final long messageId;

    public final Long count;

    public final int level;

    public final boolean enabled;

    public final String text;

    public final Map properties;

    public ReadReceipt(String key, long timestamp, long messageId, Long count, int level, boolean enabled, String text,
                       HashMap properties) {
        super();
        this.key = key;
        this.timestamp = timestamp;
        this.messageId = messageId;
        this.count = count;
        this.level = level;
        this.enabled = enabled;
        this.text = text;
        // The caller's HashMap is stored itself, not copied, so later changes to that map show
        // through this field.
        this.properties = properties;
    }
}
