package app.listeners4;

/**
 * The notification list's host as the notification rows and item dialog hold it (they reach its members through the concrete fragment).
 */
public interface NotificationActionListener {
}
