package app.settings;

/**
 * Whether a feature (here crash reporting) is switched on.
 */
public class FeatureSettings {
    private volatile boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
