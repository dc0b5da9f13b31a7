package app.cache.migration;

import app.core.dispatch.Dispatcher;

import app.eventlog.VersionUtils;

import app.holder.ConfigProvider;

import app.holder.Compressor;

import app.channel.sync.PreferencesStore;

import app.readqueue.ReadQueue;

import app.support3.CallbackHub;

import com.google.firebase.messaging.o_2;

import com.instabug.bug.b_2;

import app.reactive.operators.ObservableResult;

import app.reactive.Observable;

import android.content.Context;

public final class SdkMigration
        extends Migration2 {
    /**
     * Picks the migration: 0 and 1 check last_contacted_at, while 2 and 3 compare the stored SDK
     * version with "13.4.1".
     */
    public final int variant;

    public SdkMigration(String name, int variant) {
        super(name);
        this.variant = variant;
    }

    @Override
    public final void execute() {
        // Variants 0 and 1 do nothing; every other variant records the current SDK version.
        switch (variant) {
            case 0:
            case 1:
                break;
            case 2:
                ConfigProvider.getInstance().updateSdkVersion();
                break;
            default:
                ConfigProvider.getInstance().updateSdkVersion();
                return;
        }
    }

    @Override
    public String getName() {
        // Variants 0 and 1 ignore the constructor name and return fixed strings.
        switch (variant) {
            case 0:
                return "last_contacted_at_migration";
            case 1:
                return "last_contacted_at_to_last_bug_and_last_chat_time_migration";
        }
        return super.getName();
    }

    @Override
    public final int getVersion() {
        // Every variant other than 0 and 1 reports version 4.
        switch (variant) {
            case 0:
                return 1;
            case 1:
                return 3;
        }
        return 4;
    }

    @Override
    public final void prepare(Context context) {
    }

    @Override
    public final Observable createTask() {
        switch (variant) {
            case 0:
                return new ObservableResult(new ReadQueue(29), 0);
            case 1:
                return new ObservableResult(new CallbackHub(SdkMigration.this, 10), 0);
            case 2:
                return new ObservableResult(new Dispatcher(SdkMigration.this, 7), 0);
        }
        return new ObservableResult(new o_2(SdkMigration.this, 9), 0);
    }

    @Override
    public final boolean isNeeded() {
        switch (variant) {
            case 0: {
                int lastMigrationVersion = ConfigProvider.getInstance().getLastMigrationVersion();
                boolean needed = false;
                // Needed only below version 1, for a registered device with no last_contacted_at.
                if (1 > lastMigrationVersion) {
                    PreferencesStore preferences;
                    boolean deviceRegistered;
                    // Missing registration state or missing preferences count as unregistered, so
                    // the check returns false.
                    if (b_2.b() != null && (preferences = Compressor.getInstance().preferences) != null) {
                        deviceRegistered = preferences.getBoolean("ib_device_registered", false);
                    } else {
                        deviceRegistered = false;
                    }
                    if (deviceRegistered) {
                        PreferencesStore store;
                        long lastContactedAt;
                        if (b_2.b() != null && (store = Compressor.getInstance().preferences) != null) {
                            lastContactedAt = store.getLong("last_contacted_at", 0L);
                        } else {
                            lastContactedAt = 0L;
                        }
                        // A stored 0, or no stored value, means never contacted.
                        if (lastContactedAt == 0L) {
                            needed = true;
                        }
                    }
                }
                return needed;
            }
            case 1: {
                // Needed below version 3 only when last_contacted_at is nonzero.
                if (3 > ConfigProvider.getInstance().getLastMigrationVersion()) {
                    PreferencesStore preferences;
                    long lastContactedAt;
                    if (b_2.b() != null && (preferences = Compressor.getInstance().preferences) != null) {
                        lastContactedAt = preferences.getLong("last_contacted_at", 0L);
                    } else {
                        lastContactedAt = 0L;
                    }
                    if (lastContactedAt != 0L) {
                        return true;
                    }
                }
                return false;
            }
            case 2: {
                String sdkVersion = ConfigProvider.getInstance().getLastSdkVersion();
                // Versions with a "-" suffix are compared by the part before the suffix.
                if (sdkVersion.contains("-")) {
                    // For example, a stored "9.0.0-beta" compares "13.4.1" with "9.0.0". Needed when the
                    // result is -1 or no SDK version is set.
                    if (VersionUtils.compareVersions("13.4.1", sdkVersion.substring(0, sdkVersion.indexOf('-'))) == -1) {
                        return true;
                    }
                    if (!ConfigProvider.getInstance().isSdkVersionSet()) {
                        return true;
                    }
                } else {
                    if (VersionUtils.compareVersions("13.4.1", sdkVersion) == -1) {
                        return true;
                    }
                    if (!ConfigProvider.getInstance().isSdkVersionSet()) {
                        return true;
                    }
                }
                return false;
            }
        }
        String sdkVersion = ConfigProvider.getInstance().getLastSdkVersion();
        // Versions with a "-" suffix are compared by the part before the suffix.
        if (sdkVersion.contains("-")) {
            // Same check as variant 2, but needed on a result of 1 instead of -1.
            if (VersionUtils.compareVersions("13.4.1", sdkVersion.substring(0, sdkVersion.indexOf('-'))) == 1) {
                return true;
            }
            if (!ConfigProvider.getInstance().isSdkVersionSet()) {
                return true;
            }
        } else {
            if (VersionUtils.compareVersions("13.4.1", sdkVersion) == 1) {
                return true;
            }
            if (!ConfigProvider.getInstance().isSdkVersionSet()) {
                return true;
            }
        }
        return false;
    }
}
