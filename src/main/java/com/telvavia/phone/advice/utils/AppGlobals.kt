package com.telvavia.phone.advice.utils

/**
 * App-wide state of the consultation feedback flow: whether feedback is still owed (the same flag
 * AdviceUtils keeps), for which consultation, and whether a high rating goes on to the store page.
 */
object AppGlobals {
    @JvmStatic
    var feedbackPending: Boolean
        get() = AdviceUtils.feedbackPending
        set(value) {
            AdviceUtils.feedbackPending = value
        }

    @JvmStatic
    @Volatile
    var feedbackId: String = ""

    @JvmStatic
    @Volatile
    var openPlayStoreOnRating: Boolean = false
}
