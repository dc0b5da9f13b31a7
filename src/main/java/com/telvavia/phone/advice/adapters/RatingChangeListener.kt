/*
 * Reports a changed star rating for the bound consultation, then locks the bar. The holder's
 * position must be inside the list; fromUser is not read.
 */
package com.telvavia.phone.advice.adapters

import android.os.Handler
import android.os.Looper
import android.widget.RatingBar
import com.telvavia.phone.advice.apicall.myConsultationApiCall.List

class RatingChangeListener(
    private val holder: ConsultationViewHolder,
    private val adapter: ConsultationAdapter,
    private val consultation: List
) : RatingBar.OnRatingBarChangeListener {

    override fun onRatingChanged(
        ratingBar: RatingBar?,
        rating: Float,
        fromUser: Boolean
    ) {
        val pos = holder.bindingAdapterPosition
        if (pos >= 0 && pos < adapter.consultations.size) {
            // A zero rating skips the callback but still locks the bar after one second on the
            // main thread.
            if (rating != 0f) {
                holder.onRatingChange(false, rating, consultation, holder.bindingAdapterPosition)
            }
            Handler(Looper.getMainLooper()).postDelayed({
                holder.binding.ratingBar.setIsIndicator(true)
            }, 1000)
        }
    }
}
