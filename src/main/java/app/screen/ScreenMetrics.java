/*
 * Supplies a maximum height ratio and the screen height as floats.
 */
package app.screen;

public interface ScreenMetrics {
    float getMaxHeightRatio();
    float getScreenHeight();
}
