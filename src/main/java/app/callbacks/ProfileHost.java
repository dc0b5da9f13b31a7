package app.callbacks;

/**
 * The screen that hosts a profile list (CalrolixAdapter).
 */
public interface ProfileHost {
}
