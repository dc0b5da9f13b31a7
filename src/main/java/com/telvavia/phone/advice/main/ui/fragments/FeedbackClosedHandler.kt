/*
 * Callback for the feedback popup closing. It ignores both arguments and only logs a
 * RatingPopupClosed event when the host activity is MainActivity.
 */
package com.telvavia.phone.advice.main.ui.fragments

import com.telvavia.phone.advice.main.ui.activity.MainActivity

internal class FeedbackClosedHandler(
    private val home: FragmentHome4
) : (String, Boolean?) -> Unit {

    override fun invoke(p1: String, p2: Boolean?) {
        (home.activity as? MainActivity)?.buttonClickedEvent(
            "RatingPopupClosed"
        )
    }
}
