package listeners;

/**
 * Told when the chat consultation rating dialog closes, after a rating was sent or when the user
 * closed it.
 */
public interface RatingDialogDismissListener {
    void onRatingDialogClosed();
}
