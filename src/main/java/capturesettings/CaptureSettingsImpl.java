package capturesettings;

/**
 * Whether screen captures are taken.
 */
public class CaptureSettingsImpl {
    public volatile boolean isEnabled = true;
}
