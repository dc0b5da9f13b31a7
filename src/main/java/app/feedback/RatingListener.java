package app.feedback;

/**
 * A screen that may ask the user for a rating.
 */
public interface RatingListener {
}
