/*
 * A no-argument callback for the consultation screen whose type picks one of three actions. Type 0
 * shows the empty view in place of the list. Type 1 shows the rating dialog held in
 * activityScopedLazy. Any other type builds and returns a new rating dialog; types 0 and 1 return
 * Unit.
 */
package app.ui.callbacks

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.rating.RatingCallbackLambda
import com.telvavia.phone.advice.javaclass.ActivityMyConsultationNew
import com.telvavia.phone.advice.ratingReview.RatingAndGiftingBottomSheetDialog

class ConsultationSectionLambda(val activity: ActivityMyConsultationNew, val type: Int) :
    Function0<Any> {
    override fun invoke(): Any {
        when (type) {
            0 -> {
                (activity.binding?.emptyView as TextView?)?.visibility = View.VISIBLE
                (activity.binding?.recyclerView as RecyclerView?)?.visibility = View.GONE
                return Unit
            }
            1 -> {
                (activity.activityScopedLazy.value as RatingAndGiftingBottomSheetDialog).show()
                return Unit
            }
            else -> {
                // The activity is passed in both context positions; the first callback re-enters
                // this class with type 1, which shows the dialog held in activityScopedLazy.
                return RatingAndGiftingBottomSheetDialog(
                    activity,
                    activity,
                    { ConsultationSectionLambda(activity, 1)() },
                    RatingCallbackLambda(activity, 1)
                )
            }
        }
    }
}
