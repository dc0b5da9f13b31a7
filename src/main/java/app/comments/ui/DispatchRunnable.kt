/*
 * Runs one of several timestamp-driven actions, chosen by flags, on an item whose expected type
 * depends on that flag. Flag 0 records a ChatNowDialog entry in the feature timeline, flag 1 hands
 * the item to HyperServices, and flag 2 updates every UI trace from the current activity. Flag 3
 * stores the timestamp on a rating gate only after several checks pass. Any other flag sets
 * startTimestamp on a RatingDialogDetection.
 */
package app.comments.ui

import reporting.CrashReporter
import app.featuretimeline.FeatureTimelineManager
import app.logging.InstabugLog
import app.json.JsonArrayUtils
import app.tasks2.ChatNowDialog
import app.binding.ContactUsBinding
import instabug.report.InstabugReportUtils
import app.lanvofen.RatingDialogGate
import app.lanvofen.RatingDialogDetection
import app.core.InstabugFacade
import app.session5.SessionHolder
import app.session6.SessionStore
import `in`.juspay.services.HyperServices

/**
 * t0 is the timestamp every branch uses; an item of the wrong type for its flag makes the cast
 * throw ClassCastException.
 */
class DispatchRunnable(val t0: Long, val flags: Int, val item: Any?) : Runnable {
    override fun run() {
        when (flags) {
            0 -> {
                // A non-null cast, so a null item throws here.
                val contactUsAction = item as ChannelType
                // Without a feature nothing is recorded.
                if (contactUsAction.feature != null) {
                    try {
                        val featureTimelineManager = FeatureTimelineManager.getInstance()
                        val contactUsRecord = ChatNowDialog()
                        contactUsRecord.timestamp = t0
                        contactUsRecord.channelType = contactUsAction
                        featureTimelineManager.record(t0, contactUsRecord)
                    } catch (e: Exception) {
                        SessionStore.logErrorWithCause(
                            "IBG-FR",
                            e.message ?: "something went wrong while getting feature timeline", e
                        )
                    }
                }
            }

            // A nullable cast, so a null item is passed on as null.
            1 -> HyperServices.a(item as HyperServices?, t0)
            2 -> {
                val binding = item as ContactUsBinding
                try {
                    val activity = binding.activityTracker.currentActivity
                    // With no current activity the branch does nothing and logs nothing.
                    if (activity != null) {
                        binding.apmConfigHandler.updateAllUiTraces(
                            with(InstabugReportUtils) { activity.buildActivityInfo(
                                binding.multiModeAction, t0
                            ) }
                        )
                    }
                } catch (th: Throwable) {
                    // This catches every Throwable, including Errors, and reports it through the
                    // binding's own logger.
                    CrashReporter.logError(
                        binding.appLogger,
                        "An error occurred while ending all UiTraces",
                        th
                    )
                }
            }

            3 -> {
                val ratingDialogGate = item as RatingDialogGate?
                val timestamp = t0
                var ratingDialogGate2: RatingDialogGate? = ratingDialogGate
                // The item must be non-null here, or the !! throws.
                if (ratingDialogGate2!!.canShowRatingDialog()) {
                    ratingDialogGate2 = ratingDialogGate
                } else {
                    // From here on, a null ratingDialogGate2 means some check failed.
                    ratingDialogGate2 = null
                }
                if (ratingDialogGate2 != null) {
                    // Only installs that came from Google Play go on
                    var ibCommentData = InstabugFacade.getContext()
                        ?.let { JsonArrayUtils.getInstallerPackageName(it) }
                    if (ibCommentData == null) {
                        // A missing context or installer name becomes "other", which fails the
                        // check below.
                        ibCommentData = "other"
                    }
                    // The name is trimmed first, so " com.android.vending " still passes.
                    if (ibCommentData.trim() != "com.android.vending") {
                        ratingDialogGate2 = null
                    }
                    if (ratingDialogGate2 != null) {
                        // Only with an active session is the timestamp stored and logged at level
                        // 3.
                        if (SessionHolder.getSession() != null) {
                            ratingDialogGate?.lastTimestamp = timestamp
                            InstabugLog.log(
                                3,
                                "Custom Ratting Dialog API is invoked at $timestamp",
                                null
                            )
                        }
                    }
                }
            }

            else -> (item as RatingDialogDetection).startTimestamp = t0
        }
    }
}
