package app.factories;

/**
 * Makes the session listener of a feature.
 */
public interface ListenerFactory {
    Object create();
}
