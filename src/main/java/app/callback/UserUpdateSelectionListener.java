package app.callback;

/**
 * The screen that picks one of a list of editable profiles (UserUpdateAdapter).
 */
public interface UserUpdateSelectionListener {
}
