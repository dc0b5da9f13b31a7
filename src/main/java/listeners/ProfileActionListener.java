package listeners;

/**
 * The screen that acts on a profile of a suggested-profile list (ProfileAdapter).
 */
public interface ProfileActionListener {
}
