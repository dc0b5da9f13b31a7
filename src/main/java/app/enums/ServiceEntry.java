package app.enums;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A service a chat session key is issued for; its value is the name sent in and read from the
 * session's "services" list.
 */
public enum ServiceEntry {
    CHAT("chat", 1);

    public static final List<ServiceEntry> all = Collections.unmodifiableList(Arrays.asList(values()));

    private final String value;

    /** Priority of a session key issued for this service: a key with a higher weight is kept. */
    private final int weight;

    ServiceEntry(String value, int weight) {
        this.value = value;
        this.weight = weight;
    }

    public String getValue() {
        return value;
    }

    public int getWeight() {
        return weight;
    }

    /** The entry whose value matches, ignoring case; null when none does. */
    public static ServiceEntry fromValue(String value) {
        return EnumValueResolver.INSTANCE.fromValue(value);
    }
}
