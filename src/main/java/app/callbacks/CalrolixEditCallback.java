package app.callbacks;

/**
 * The screen that edits the profiles of a match list (UserUpdateCalrolixAdapter).
 */
public interface CalrolixEditCallback {
}
