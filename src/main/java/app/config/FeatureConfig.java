/*
 * A single flag shared across threads; because it is volatile, each write is seen by later reads
 * on other threads.
 */
package app.config;

/**
 * Whether one feature is switched on.
 */
public class FeatureConfig {
    private volatile boolean enabled;

    public FeatureConfig(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
