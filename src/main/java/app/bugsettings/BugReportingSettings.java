package app.bugsettings;

import app.core.FeatureState;

/** The bug-reporting feature's runtime settings: whether it is on (set when its state changes). */
public final class BugReportingSettings {
    private static final BugReportingSettings INSTANCE = new BugReportingSettings();

    public volatile FeatureState state = FeatureState.ENABLED;

    private BugReportingSettings() {
    }

    public static BugReportingSettings getInstance() {
        return INSTANCE;
    }
}
