package listscreen

import android.view.View
import androidx.fragment.app.Fragment

/** A screen listing items, with an [emptyView] shown in place of the list when there are none. */
open class ItemsFragment : Fragment() {
    @JvmField
    var emptyView: View? = null

    fun showEmptyState() {
        emptyView?.visibility = View.VISIBLE
    }
}
