package capturesettings;

/**
 * Whether screen captures are taken.
 */
public class CaptureSettingsImpl implements CaptureSettings {
    public volatile boolean isEnabled = true;
}
