/*
 * Handles taps on the four consultation filter tabs, with the type code choosing the filter. Each
 * branch restarts paging, stores the filter id in userId and reloads the list with that id. It
 * then gives only the chosen tab the tab_selector_middle background, and the other three get
 * no_selector. Types 1 and 2 and the default branch also log a click event named Call, Chat or
 * YogiLive before reloading.
 */
package app.ui.callbacks

import android.view.View
import android.widget.TextView
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.javaclass.ActivityMyConsultationNew

/**
 * Type 0 maps to filter id "", type 1 to "1" and type 2 to "2". Any other value maps to "4".
 */
class ConsultationClickListener(
    private val activity: ActivityMyConsultationNew,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // pageNumber and isLastPage are reset before loading so that paging restarts at
                // page 1 for the new filter. loadConsultations receives page 1 and the same id
                // that was just stored in userId.
                activity.pageNumber = 1
                activity.isLastPage = false
                activity.userId = ""
                activity.loadConsultations(1, "")
                // Each background is set only if the binding and that tab are non-null. The tab
                // view is cast to TextView, so a tab of another view type would throw here.
                activity.binding?.firstTab?.let { (it as TextView).background = it.context.getDrawable(R.drawable.tab_selector_middle) }
                activity.binding?.secondTab?.let { (it as TextView).background = it.context.getDrawable(R.drawable.no_selector) }
                activity.binding?.thirdTab?.let { (it as TextView).background = it.context.getDrawable(R.drawable.no_selector) }
                activity.binding?.fourthTab?.let { (it as TextView).background = it.context.getDrawable(R.drawable.no_selector) }
            }
            1 -> {
                // The analytics event is recorded before any state changes, with null as its
                // second argument.
                activity.buttonClickedEvent("Call", null)
                activity.pageNumber = 1
                activity.isLastPage = false
                activity.userId = "1"
                activity.loadConsultations(1, "1")
                activity.binding?.firstTab?.let { (it as TextView).background = it.context.getDrawable(R.drawable.no_selector) }
                activity.binding?.secondTab?.let { (it as TextView).background = it.context.getDrawable(R.drawable.tab_selector_middle) }
                activity.binding?.thirdTab?.let { (it as TextView).background = it.context.getDrawable(R.drawable.no_selector) }
                activity.binding?.fourthTab?.let { (it as TextView).background = it.context.getDrawable(R.drawable.no_selector) }
            }
            2 -> {
                activity.buttonClickedEvent("Chat", null)
                activity.pageNumber = 1
                activity.isLastPage = false
                activity.userId = "2"
                activity.loadConsultations(1, "2")
                activity.binding?.firstTab?.let { (it as TextView).background = it.context.getDrawable(R.drawable.no_selector) }
                activity.binding?.secondTab?.let { (it as TextView).background = it.context.getDrawable(R.drawable.no_selector) }
                activity.binding?.thirdTab?.let { (it as TextView).background = it.context.getDrawable(R.drawable.tab_selector_middle) }
                activity.binding?.fourthTab?.let { (it as TextView).background = it.context.getDrawable(R.drawable.no_selector) }
            }
            else -> {
                // Any type other than 0, 1 or 2, including negative values, selects the fourth tab
                // with filter id "4".
                activity.buttonClickedEvent("YogiLive", null)
                activity.pageNumber = 1
                activity.isLastPage = false
                activity.userId = "4"
                activity.loadConsultations(1, "4")
                // The same four-tab update as in the other branches, with only the fourth tab
                // highlighted.
                activity.binding?.firstTab?.let { (it as TextView).background = it.context.getDrawable(R.drawable.no_selector) }
                activity.binding?.secondTab?.let { (it as TextView).background = it.context.getDrawable(R.drawable.no_selector) }
                activity.binding?.thirdTab?.let { (it as TextView).background = it.context.getDrawable(R.drawable.no_selector) }
                activity.binding?.fourthTab?.let { (it as TextView).background = it.context.getDrawable(R.drawable.tab_selector_middle) }
            }
        }
    }
}
