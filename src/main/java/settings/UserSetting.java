package settings;

/**
 * One user-controlled switch of the event-logging core: its stored key, the value the manifest or
 * code default gives, and the value set at run time (null until set) with when it was set.
 */
public final class UserSetting {
    public final String key;
    public final boolean defaultValue;
    public Boolean value;
    public long settingsUpdatedAt;

    public UserSetting(String key, boolean defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    /** The value set at run time, else the default. */
    public boolean isEnabled() {
        Boolean current = value;
        return current == null ? defaultValue : current;
    }
}
