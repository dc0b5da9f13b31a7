package app.callback;

/**
 * The screen that owns a list of editable profiles (UserUpdateAdapter); its row actions reach the
 * screen through it.
 */
public interface UserUpdateCallback {
}
