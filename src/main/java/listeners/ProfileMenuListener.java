package listeners;

/**
 * The screen that answers a profile row's menu (ProfileAdapter).
 */
public interface ProfileMenuListener {
}
