/*
 * One reviewReport row: the review id key and an astrologer id.
 */
package app.review.db;

public final class ReviewReport {
    public int reviewId;
    public int astrologerId;
}
