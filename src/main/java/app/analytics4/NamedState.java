/*
 * Analytics event that carries only a caller-supplied name, stored unchanged.
 */
package app.analytics4;

public final class NamedState
extends AnalyticsEvent {
    public final String name;

    public NamedState(String name) {
        this.name = name;
    }
}
