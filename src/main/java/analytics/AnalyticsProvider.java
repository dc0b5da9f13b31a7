package analytics;

import tracking.AnalyticsTracker;

/**
 * Implemented by the application: it serves the app-wide analytics tracker.
 */
public interface AnalyticsProvider {

    AnalyticsTracker getAppComponent();
}
