package app.listeners4;

/**
 * The notification list's host as the notification rows and item dialog hold it (they reach its members through the concrete fragment).
 */
public interface NotificationActionListener {
    /** A notification row was tapped: its position and the page it links to. */
    void onNotificationClicked(int position, String descriptionUrl);
}
