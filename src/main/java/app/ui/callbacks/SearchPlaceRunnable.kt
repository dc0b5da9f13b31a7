/*
 * Switches the visibility of the activity's secondary card, and in one case the primary view,
 * according to kind. It only assigns visibility, so running it twice with the same kind leaves the
 * screen as one run did.
 */
package app.ui.callbacks

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.telvavia.phone.advice.javaclass.NewSearchPlaceActivity

/**
 * Runnable that toggles the views of NewSearchPlaceActivity; [kind] selects the action.
 */
class SearchPlaceRunnable(val activity: NewSearchPlaceActivity, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // Kinds 0 through 3 behave identically: each only makes the secondary card visible.
            0 -> {
                @Suppress("UNUSED_VARIABLE") val unused = NewSearchPlaceActivity.NO_ERROR_CODE
                (activity.binding.secondaryCard as LinearLayout).visibility = View.VISIBLE
            }
            1 -> {
                @Suppress("UNUSED_VARIABLE") val unused = NewSearchPlaceActivity.NO_ERROR_CODE
                (activity.binding.secondaryCard as LinearLayout).visibility = View.VISIBLE
            }
            2 -> {
                @Suppress("UNUSED_VARIABLE") val unused = NewSearchPlaceActivity.NO_ERROR_CODE
                (activity.binding.secondaryCard as LinearLayout).visibility = View.VISIBLE
            }
            3 -> {
                @Suppress("UNUSED_VARIABLE") val unused = NewSearchPlaceActivity.NO_ERROR_CODE
                (activity.binding.secondaryCard as LinearLayout).visibility = View.VISIBLE
            }
            // Kind 4 hides the card, as do kind 6 and any kind not listed.
            4 -> {
                @Suppress("UNUSED_VARIABLE") val unused = NewSearchPlaceActivity.NO_ERROR_CODE
                (activity.binding.secondaryCard as LinearLayout).visibility = View.GONE
            }
            // Kind 5 swaps screens, showing the card and removing the primary view. It is the only
            // kind that touches the primary view.
            5 -> {
                (activity.binding.secondaryCard as LinearLayout).visibility = View.VISIBLE
                (activity.binding.primaryView as RelativeLayout).visibility = View.GONE
            }
            6 -> {
                (activity.binding.secondaryCard as LinearLayout).visibility = View.GONE
            }

            else -> {
                (activity.binding.secondaryCard as LinearLayout).visibility = View.GONE
            }
        }
    }
}
