/*
 * Stand-in for the Google Analytics (v4) screen-view hit builder, under the name the app's imports
 * give it (play-services-analytics is not served by a registry).
 */
package tracking;

import executors.AnalyticsHitBuilder;

public class ScreenViewHitBuilder extends AnalyticsHitBuilder {

    public final int kind;

    public ScreenViewHitBuilder(int kind) {
        this.kind = kind;
    }
}
