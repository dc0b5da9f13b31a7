package app.core.misc;

/**
 * The events handler the multi-purpose holder of kind 0 keeps.
 */
public interface ChatNotifyClickRunnable {
}
