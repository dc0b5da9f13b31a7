package app.di;

/**
 * A handler of the SDK's outgoing work (reports, events, prefetches) that the settings and the
 * service factory hand around.
 */
public interface RequestHandler {
}
