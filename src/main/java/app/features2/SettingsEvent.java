package app.features2;

/**
 * A change of the SDK's settings, named by its payload (the encryption migration).
 */
public final class SettingsEvent extends CoreEvent {
    public static final SettingsEvent ENCRYPTION_MIGRATION = new SettingsEvent("encryptionMigration");

    private SettingsEvent(String change) {
        super("settings", change);
    }
}
