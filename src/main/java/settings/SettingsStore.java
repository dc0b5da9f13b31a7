package settings;

import android.net.Uri;

import java.util.LinkedHashMap;

/**
 * The SDK's per-app settings once the SDK is set up (null before): its preferences and the extra
 * files the app asked to attach to reports (uri to file name, oldest first).
 */
public final class SettingsStore {
    private static volatile SettingsStore instance;

    public final Object preferences;
    public final LinkedHashMap<Uri, String> extraAttachmentFiles = new LinkedHashMap<>();

    private SettingsStore(Object preferences) {
        this.preferences = preferences;
    }

    public static SettingsStore getInstance() {
        return instance;
    }

    public static synchronized void init(Object preferences) {
        if (instance == null) {
            instance = new SettingsStore(preferences);
        }
    }
}
