package listdisplay

import android.app.Activity
import listactions.PresenterAction

/** Shows a list of items in an activity; the user's pick goes to [action]. */
interface ListPresenter {
    fun present(activity: Activity, items: List<*>, action: PresenterAction)
}
