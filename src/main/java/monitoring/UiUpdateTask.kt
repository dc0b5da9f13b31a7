/*
 * Applies one int to one of ten targets selected by kind, casting the target to that kind's type.
 * Kind 0 comes from ScreenRecordingMonitor.trackStatus and passes a drop status to its logging
 * monitor. Kind 1 can switch a flag state off. Kind 6 and the default switch a screen between its
 * empty view and its content view. The remaining kinds forward the value to a font callback, a
 * side sheet, a fragment, a pin view, a binding or an activity.
 */
package monitoring

import android.view.View
import androidx.core.content.res.ResourcesCompat
import app.binding.LiveDetailBinding
import com.google.android.material.sidesheet.SideSheetBehavior
import com.telvavia.phone.advice.astrologerlist.freeFiveMin.ui.fragment.FreeFiveAstrologerListFragment
import com.telvavia.phone.advice.baseCode.utils.Pinview
import com.telvavia.phone.advice.fragmentsclass.RecargHistory
import com.telvavia.phone.advice.liveShow.swipeLiveShow.LiveDetailFragment
import com.telvavia.phone.advice.productSelling.ui.RemedyDetailsActivity
import flags.FlagState
import jobs.StateController
import screens.ListScreen

class UiUpdateTask(private val value: Int, private val kind: Int, private val target: Any) : Runnable {

    /**
     * Builds kind 1 for a StateController.
     */
    constructor(value: Int, controller: StateController) : this(value, 1, controller)

    override fun run() {
        when (kind) {
            0 -> {
                val monitor = target as ScreenRecordingMonitor
                monitor.loggingMonitor.onDrop(value)
            }
            1 -> {
                val controller = target as StateController
                // Only 0 deactivates the flag; any other value leaves its current state.
                if (value == 0) {
                    (controller.state as FlagState).active = false
                }
            }
            2 -> (target as ResourcesCompat.FontCallback).onFontRetrievalFailed(value)
            // The sheet's posted settle step, through its public setState (the view is laid out by now).
            3 -> (target as SideSheetBehavior<*>).setState(value)
            4 -> FreeFiveAstrologerListFragment.updatePosition(target as FreeFiveAstrologerListFragment, value)
            5 -> Pinview.focusAt(target as Pinview, value)
            6 -> {
                val history = target as RecargHistory
                // Nothing changes until both views exist. Example: value 0 with an empty list
                // shows the empty view, while value 1, or any non-empty list, shows the content.
                if (history.emptyView != null && history.contentView != null) {
                    if (value == 0 && history.historyList.isEmpty()) {
                        history.emptyView?.visibility = View.VISIBLE
                        history.contentView?.visibility = View.GONE
                    } else {
                        history.emptyView?.visibility = View.GONE
                        history.contentView?.visibility = View.VISIBLE
                    }
                }
            }
            7 -> LiveDetailFragment.updateBinding(target as LiveDetailBinding, value)
            8 -> RemedyDetailsActivity.updateCart(target as RemedyDetailsActivity, value)
            else -> {
                val screen = target as ListScreen
                if (value == 0) {
                    val items = screen.items
                    // A null item list falls through to showing the content view, like a non-empty
                    // one; the early return keeps the content branch below from undoing the empty
                    // state.
                    if (items != null && items.isEmpty()) {
                        val emptyView = screen.emptyView
                        if (emptyView != null && screen.contentView != null) {
                            emptyView.visibility = View.VISIBLE
                            screen.contentView?.visibility = View.GONE
                        }
                        return
                    }
                }
                val emptyView = screen.emptyView
                if (emptyView != null && screen.contentView != null) {
                    emptyView.visibility = View.GONE
                    screen.contentView?.visibility = View.VISIBLE
                }
            }
        }
    }
}
