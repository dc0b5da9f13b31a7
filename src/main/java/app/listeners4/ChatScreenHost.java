package app.listeners4;

/**
 * The chat screen as its end-of-chat dialogs hold it (they reach its members through the concrete screen).
 */
public interface ChatScreenHost {
}
