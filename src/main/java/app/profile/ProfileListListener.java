package app.profile;

/**
 * The screen that shows the user's own profile list.
 */
public interface ProfileListListener {
}
