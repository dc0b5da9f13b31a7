/*
 * Marker interface that adds no members of its own to ConfigProvider.
 */
package app.anr;

import app.repro3.ConfigProvider;

public interface FeatureContract extends ConfigProvider {
}
