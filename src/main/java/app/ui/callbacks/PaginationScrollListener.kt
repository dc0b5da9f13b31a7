/*
 * Requests the next page of consultations once the list has been scrolled to its last item,
 * guarded by the activity's loading, last-page and page-size state.
 */
package app.ui.callbacks

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvavia.phone.advice.javaclass.ActivityMyConsultationNew

class PaginationScrollListener(
    val activity: ActivityMyConsultationNew
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // The cast throws if the list has no LinearLayoutManager.
        val layoutManager = recyclerView.getLayoutManager() as LinearLayoutManager
        val childCount = layoutManager.getChildCount()
        val totalItemCount = layoutManager.getItemCount()
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        // Example: 10 children shown from position 20 of 30 items gives 30 >= 30, which triggers a
        // load. A list holding fewer items than pageSize never loads more.
        if (!activity.isLoading &&
            !activity.isLastPage &&
            childCount + firstVisibleItemPosition >= totalItemCount &&
            firstVisibleItemPosition >= 0 &&
            totalItemCount >= activity.pageSize
        ) {
            // User is near the bottom and there are more items to load
            activity.pageNumber++
            activity.loadConsultations(activity.pageNumber, activity.userId)
        }
    }
}
