package app.analytics4;

/**
 * An event the screenshot analytics collectors count: one of the fixed singleton states
 * (StateBase) or a NamedState carrying an error code.
 */
public abstract class AnalyticsEvent {
}
