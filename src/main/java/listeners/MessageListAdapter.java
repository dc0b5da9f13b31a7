package listeners;

/**
 * Marks a screen that hosts the astrologer list; the list's callbacks come through the host's
 * other listener types, so this one declares no members of its own.
 */
public interface MessageListAdapter {
}
