package listeners;

/**
 * Told when the chat review dialog closes, after a review is sent or when it is dismissed.
 */
public interface ReviewDialogListener {
    void onReviewDialogClosed();
}
