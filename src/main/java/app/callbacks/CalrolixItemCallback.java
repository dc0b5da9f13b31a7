package app.callbacks;

/**
 * The screen that edits the profiles of a profile list (UserCalrolixAdapter2).
 */
public interface CalrolixItemCallback {
}
