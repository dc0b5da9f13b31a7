package app.shake

import android.content.Context
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

/** The store's in-app review: the review manager the rating prompts ask for a review flow. */
object InAppReviewHelper {

    @JvmStatic
    fun create(context: Context): ReviewManager = ReviewManagerFactory.create(context)

    @JvmStatic
    fun createReviewManager(context: Context): ReviewManager = create(context)
}
