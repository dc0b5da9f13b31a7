package capturesettings;

/**
 * The screen-capture settings as the capture pipeline holds them (CaptureSettingsImpl is the one kept).
 */
public interface CaptureSettings {
}
