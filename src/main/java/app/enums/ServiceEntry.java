package app.enums;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A service a chat session key is issued for; its value is the name sent in and read from the
 * session's "services" list.
 */
public enum ServiceEntry {
    CHAT("chat");

    public static final List<ServiceEntry> all = Collections.unmodifiableList(Arrays.asList(values()));

    private final String value;

    ServiceEntry(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /** The entry whose value matches, ignoring case; null when none does. */
    public static ServiceEntry fromValue(String value) {
        return EnumValueResolver.INSTANCE.fromValue(value);
    }
}
