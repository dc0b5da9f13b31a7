package app.callback;

/**
 * The screen that picks a profile from a profile list; the list's click listeners reach the screen
 * through it.
 */
public interface CalrolixSelectionListener {
}
