package app.callbacks;

/**
 * The screen that owns a match list of profiles (UserUpdateCalrolixAdapter); its row actions reach
 * the screen through it.
 */
public interface CalrolixUpdateCallback {
}
