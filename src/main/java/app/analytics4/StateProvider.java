/*
 * Single-method interface for anything that can supply the current AnalyticsSnapshot.
 */
package app.analytics4;

public interface StateProvider {
    public AnalyticsSnapshot getState();
}
