package app.steps.settings;

/**
 * Whether the user's steps are tracked for reports.
 */
public class TrackerSettings {
    private volatile boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
