package app.holder;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.FeatureState;
import metrics.MetricReader;

/**
 * Stored settings of the SDK core, kept in the core preferences that Compressor opens: the
 * features' on/off states, the SDK version the data on disk was written by, the migration version
 * and the UUID migration. Before the core preferences are open every read gives its default and
 * writes are dropped.
 */
public final class ConfigProvider implements MetricReader {
    /** Version of the SDK code in this build. */
    public static final String SDK_VERSION = "13.4.1";

    static final String KEY_LAST_SDK_VERSION = "ib_last_sdk_version";
    static final String KEY_SDK_VERSION_SET = "ib_sdk_version_set";
    static final String KEY_LAST_MIGRATION_VERSION = "last_migration_version";
    static final String KEY_UUID = "ib_uuid";
    static final String KEY_UUID_MIGRATION_PENDING = "ib_uuid_migration_pending";

    public static ConfigProvider instance;

    public final int kind;

    public ConfigProvider(int kind) {
        this.kind = kind;
    }

    public static synchronized ConfigProvider getInstance() {
        if (instance == null) {
            instance = new ConfigProvider(0);
        }
        return instance;
    }

    public static ConfigProvider m() {
        return getInstance();
    }

    public static ConfigProvider load() {
        return getInstance();
    }

    public static ConfigProvider config() {
        return getInstance();
    }

    public static ConfigProvider getConfig() {
        return getInstance();
    }

    public static ConfigProvider getSettings() {
        return getInstance();
    }

    private static SharedPreferences preferences() {
        Compressor compressor = Compressor.getInstance();
        return compressor == null ? null : compressor.preferences;
    }

    private static void edit(String key, Object value) {
        SharedPreferences prefs = preferences();
        if (prefs == null) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            editor.putString(key, (String) value);
        }
        editor.apply();
    }

    /** The stored state of the feature; with nothing stored, ENABLED when defaultEnabled. */
    public static FeatureState getFeatureState(String feature, boolean defaultEnabled) {
        SharedPreferences prefs = preferences();
        boolean enabled = prefs == null ? defaultEnabled : prefs.getBoolean(feature, defaultEnabled);
        return enabled ? FeatureState.ENABLED : FeatureState.DISABLED;
    }

    /** Whether the SDK itself is switched on (its INSTABUG switch; on while nothing is stored). */
    public static boolean isFeatureEnabled() {
        return getFeatureState("INSTABUG", true) == FeatureState.ENABLED;
    }

    public static void setFeatureEnabled(String feature, boolean enabled) {
        edit(feature, enabled);
    }

    /** The UUID stored for this device, or null. */
    public static String getUuid() {
        SharedPreferences prefs = preferences();
        return prefs == null ? null : prefs.getString(KEY_UUID, null);
    }

    public static void setUuidMigrationPending(boolean pending) {
        edit(KEY_UUID_MIGRATION_PENDING, pending);
    }

    public static boolean isUuidMigrationPending() {
        SharedPreferences prefs = preferences();
        return prefs != null && prefs.getBoolean(KEY_UUID_MIGRATION_PENDING, false);
    }

    /** Marks the UUID migration as still pending (a failed attempt) or done. */
    public void setFlag(boolean pending) {
        setUuidMigrationPending(pending);
    }

    /** Whether a version has been stored since the data on disk was last migrated. */
    public boolean isSdkVersionSet() {
        SharedPreferences prefs = preferences();
        return prefs != null && prefs.getBoolean(KEY_SDK_VERSION_SET, false);
    }

    /** Records that the data on disk now belongs to this SDK version. */
    public void updateSdkVersion() {
        edit(KEY_LAST_SDK_VERSION, SDK_VERSION);
        edit(KEY_SDK_VERSION_SET, true);
    }

    /** The SDK version that last wrote the data; this build's version when none is stored. */
    public String getLastSdkVersion() {
        SharedPreferences prefs = preferences();
        return prefs == null ? SDK_VERSION : prefs.getString(KEY_LAST_SDK_VERSION, SDK_VERSION);
    }

    public int getLastMigrationVersion() {
        SharedPreferences prefs = preferences();
        return prefs == null ? 0 : prefs.getInt(KEY_LAST_MIGRATION_VERSION, 0);
    }

    // The platform the SDK runs for (2 selects the UI trace handler): the stored setting, 0 while none is stored
    public static int getMode(Context context) {
        SharedPreferences prefs = preferences();
        return prefs == null ? 0 : prefs.getInt("ib_platform", 0);
    }
}
