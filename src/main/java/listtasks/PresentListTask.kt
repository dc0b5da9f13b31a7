package listtasks

import android.app.Activity
import listactions.PresenterAction
import listdisplay.ListPresenter

/**
 * Shows [items] through [presenter] in [activity] when run (on the UI thread); nothing is shown
 * once the activity is closing.
 */
class PresentListTask(
    @JvmField val action: PresenterAction,
    @JvmField val presenter: ListPresenter,
    @JvmField val activity: Activity,
    @JvmField val items: List<*>
) : Runnable {
    override fun run() {
        if (!activity.isFinishing) {
            presenter.present(activity, items, action)
        }
    }
}
