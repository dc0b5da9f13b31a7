package listactions

import android.app.Activity
import listdisplay.ListPresenter
import listevents.ListListener

/**
 * What happens when the user picks an item of a list shown by [presenter] in [activity]: the
 * listener hears it, unless the activity is closing.
 */
class PresenterAction(
    @JvmField val presenter: ListPresenter,
    @JvmField val activity: Activity,
    @JvmField val listener: ListListener,
    @JvmField val kind: Int
) {
    fun onSelected(item: Any?) {
        if (!activity.isFinishing) {
            listener.onItemSelected(item)
        }
    }
}
