package listeners;

/**
 * The screen that owns a list of suggested profiles (ProfileAdapter).
 */
public interface ProfileCallback {
}
