package app.ui.callbacks

import android.view.View
import app.feedback.MultiTextWatcher
import com.telvavia.phone.advice.javaclass.SearchPlace

/**
 * Runs on the place search screen's UI thread; [source] is the SearchPlace itself or its query
 * watcher. Kind 0 (a query goes out) and kinds 1 to 4 from the key listener (a search starts) show
 * the loader; from the watcher, kind 1 (no network) and kind 2 (query too short) hide it and the
 * empty notice.
 */
class SearchPlaceUiRunnable(val source: Any, val kind: Int) : Runnable {
    override fun run() {
        val fromWatcher = source is MultiTextWatcher
        val place = (if (fromWatcher) (source as MultiTextWatcher).target else source) as SearchPlace
        val searching = kind == 0 || !fromWatcher
        place.binding.loader.visibility = if (searching) View.VISIBLE else View.GONE
        if (!searching) {
            place.binding.emptyData.visibility = View.GONE
        }
    }
}
