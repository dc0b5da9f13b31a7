/*
 * Immutable record pairing a feedback id and rating with an optional comment.
 */
package app.message

import app.rating.Rating

data class Feedback(
    val id: Long,
    val rating: Rating,
    val comment: String?
)
