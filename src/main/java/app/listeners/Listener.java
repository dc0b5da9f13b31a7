package app.listeners;

/**
 * The listener a view-holder bundle's holder is made with.
 */
public interface Listener {
}
