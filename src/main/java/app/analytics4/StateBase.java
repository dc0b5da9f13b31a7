/*
 * Empty abstract AnalyticsEvent subtype, parent of stateless singletons such as NoneState.
 */
package app.analytics4;

public abstract class StateBase
extends AnalyticsEvent {
}
