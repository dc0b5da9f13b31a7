/*
 * A two-value switch, and the facade's feature check requires ENABLED.
 */
package app.core;

public enum FeatureState {
    ENABLED,
    DISABLED
}
