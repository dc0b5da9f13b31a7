package app.rating

/**
 * Marks the stored settings of the rating-dialog detection.
 */
interface ActivityTabListener
