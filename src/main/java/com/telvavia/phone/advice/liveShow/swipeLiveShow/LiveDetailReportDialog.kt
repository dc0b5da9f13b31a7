/*
 * A submitted report is logged to analytics under a category-based event name, then sent through
 * the fragment's live show view model.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow

import androidx.fragment.app.FragmentActivity
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.liveShow.custom.ReportDialog
import com.telvavia.phone.advice.utils.getBearerToken

class LiveDetailReportDialog(
    val activityRequiredInner: FragmentActivity,
    private val fragment: LiveDetailFragment
) : ReportDialog(activityRequiredInner) {
    override fun onClickReport(categoryType: String, message: String) {
        // The event name is agora_report_ plus the category trimmed of characters up to a space,
        // so " spam " gives agora_report_spam.
        fragment.mFirebaseAnalytics?.let { analytics ->
            SharedHelpers.logEvent(
                analytics, "agora_report_" + categoryType.trim { it <= ' ' }
            )
        }
        // The category and message are joined with no separator into one text argument.
        fragment.mLiveShowViewModel.getReportApi(
            activityRequiredInner.getBearerToken(),
            fragment.loginDetails.userId.toInt(),
            fragment.loginDetails.streamId,
            categoryType + message
        )
    }
}
