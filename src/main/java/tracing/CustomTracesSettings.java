/*
 * Immutable value holding the custom trace settings. Equality and hashing use all four fields.
 */
package tracing;

public final class CustomTracesSettings {

    public final boolean enabled;
    public final int maxCount;
    public final boolean recordLaunchTrace;
    public final boolean recordFeatureTrace;

    public CustomTracesSettings(boolean enabled, int maxCount, boolean recordLaunchTrace, boolean recordFeatureTrace) {
        this.enabled = enabled;
        this.maxCount = maxCount;
        this.recordLaunchTrace = recordLaunchTrace;
        this.recordFeatureTrace = recordFeatureTrace;
    }

    // Default constructor equivalent
    public CustomTracesSettings() {
        // Defaults are tracing disabled, maxCount 15 and both record flags off.
        this(false, 15, false, false);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // The class is final, so this check accepts only CustomTracesSettings instances and
        // rejects null.
        if (!(other instanceof CustomTracesSettings)) return false;
        CustomTracesSettings that = (CustomTracesSettings) other;
        return enabled == that.enabled &&
                maxCount == that.maxCount &&
                recordLaunchTrace == that.recordLaunchTrace &&
                recordFeatureTrace == that.recordFeatureTrace;
    }

    @Override
    public int hashCode() {
        // Combines the fields in declaration order with the multiplier 31. For the defaults the
        // running value goes 0, then 15, then 465, then 14415. Equal objects always hash alike,
        // because equals compares the same four fields.
        int result = enabled ? 1 : 0;
        result = 31 * result + maxCount;
        result = 31 * result + (recordLaunchTrace ? 1 : 0);
        result = 31 * result + (recordFeatureTrace ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints every field by name; the defaults print as CustomTracesSettings(enabled=false,
        // maxCount=15, recordLaunchTrace=false, recordFeatureTrace=false).
        return "CustomTracesSettings(" +
                "enabled=" + enabled +
                ", maxCount=" + maxCount +
                ", recordLaunchTrace=" + recordLaunchTrace +
                ", recordFeatureTrace=" + recordFeatureTrace +
                ')';
    }
}
