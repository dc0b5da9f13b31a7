/*
 * Holds a target object and an integer case id, and when run, carries out the delayed action that
 * the id selects on that target. Most cases cast the target and pass it to one static helper or
 * call one method on it, such as closing a dialog or popup, finishing an activity or starting an
 * animation. A few cases do their work here: store cleanup, diagnostics sync timing, refresh
 * timing and app-start trace logging. Instances carry no state beyond the two constructor values,
 * so whoever posts the runnable must pair each id with a target of the matching type.
 */
package com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.fragments

import android.app.Activity
import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.PopupWindow
import androidx.constraintlayout.widget.Group
import androidx.work.impl.workers.ConstraintTrackingWorker
import app.binding.LayoutVariantBinding
import cleanup.DirectoryCleaner
import app.files.FileSelector
import codeless.ViewEventLogger
import codeless.ViewHierarchy
import codeless.ViewTextCollector
import com.instabug.bug.view.InstabugThanksActivity
import com.instabug.crash.CrashPlugin
import com.telvavia.phone.advice.calrolixSectionFragment.KundaliSectionMainActivity
import com.telvavia.phone.advice.liveShow.dialogs.LiveChatTextDialog
import com.telvavia.phone.advice.multiQueue.dialogs.MultiQueueErrorDialog
import com.telvavia.phone.advice.multiQueue.dialogs.MultiQueueSuccessDialog
import com.telvavia.phone.advice.newProfile.ui.MotionTransitionListener as MotionEndAction
import com.telvavia.phone.advice.newProfile.ui.UserProfileMergedActivity
import com.telvavia.phone.advice.ratingReview.AllRatingFragment
import com.telvavia.phone.advice.ratingReview.PostConsultGiftAction
import com.telvavia.phone.advice.ratingReview.RatingAndGiftingBottomSheetDialog
import com.telvavia.phone.advice.reDial.NewThankYouActivity
import com.telvavia.phone.advice.tarotFortuneTeller.activities.MonthlyTarotReadingActivity
import com.telvavia.phone.advice.tarotFortuneTeller.adapters.PickSignAdapter
import com.telvavia.phone.advice.tarotFortuneTeller.adapters.PickSignClickAction
import com.telvavia.phone.advice.tarotFortuneTeller.adapters.TarotMainAdapter
import com.telvavia.phone.advice.tarotFortuneTeller.adapters.TarotMainItemClickAction
import com.telvavia.phone.advice.tarotSelection.TarotCardActivity
import com.telvavia.phone.advice.utils.CommonHeadingErrorDialog
import com.telvavia.phone.advice.videoSection.VideoListFreeFragment
import com.telvavia.phone.advice.voip.dialogs.SuccessDialogVoip
import com.telvavia.phone.advice.voip.dialogs.VoipROTGSuccessDialogVoip
import common.ErrorLogger
import app.logging.InstabugLogger as CoreLog
import app.crash7.IgnoredCrashSources
import app.support3.DatabaseManager
import diagnostics.DiagnosticsSyncer
import handlers.Dispatcher
import filters.ViewFilter
import app.datahub.LogStore
import app.datahub.StoresConfig
import app.datahub.StoreCleanupAction
import locks.Locks
import app.preferences.AppPreferences
import app.session6.SessionStore
import settings.SettingsManager
import settings.SettingsStore
import spans.SpanFileFilter
import app.diagnostics4.StackTraceUtils
import app.diagnostics5.AppStartTracker
import storage.SharedPrefUtils
import app.support3.CallbackHub
import app.surveys.SurveyEntry
import tasks.DelayedStopTask
import traces.TraceFlags
import viewutils.CursorUtils
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Runs one of several delayed actions on [target]; [caseId] selects which one.
 */
class DispatchRunnable(
    @JvmField val target: Any,
    @JvmField val caseId: Int
) : Runnable {

    /**
     * Each case casts the target with the unchecked as operator, so a target whose type does not
     * match its id throws ClassCastException here, on whatever thread runs the runnable.
     */
    override fun run() {
        when (caseId) {

            0 -> {
                // Ids 0 to 19 only cast the target and pass it to one helper or call one method on
                // it; the helpers are not shown here, so their effects are only those their calls
                // show.
                CashbackAlertLessThan4mCallChatBottomSheetDialogFragment.onAutoCloseHandler(
                    target as CashbackAlertLessThan4mCallChatBottomSheetDialogFragment
                )
            }

            1 -> {
                CashbackAlertMoreThan4mCallChatBottomSheetDialogFragment.autoCloseThankYou(
                    target as CashbackAlertMoreThan4mCallChatBottomSheetDialogFragment
                )
            }

            2 -> {
                LiveChatTextDialog.focusAndShowKeyboard(target as LiveChatTextDialog)
            }

            // Dismisses the popup window passed as the target.
            3 -> {
                (target as PopupWindow)
                    .dismiss()
            }

            4 -> {
                MultiQueueErrorDialog.onAutoDismiss(target as MultiQueueErrorDialog)
            }

            5 -> {
                MultiQueueSuccessDialog.dismissAfterDelay(target as MultiQueueSuccessDialog)
            }

            6 -> {
                MotionEndAction.runEndAnimation(target as UserProfileMergedActivity)
            }

            7 -> {
                AllRatingFragment.hideLoadingBar(target as AllRatingFragment)
            }

            8 -> {
                PostConsultGiftAction.runPostConsultGift(target as RatingAndGiftingBottomSheetDialog)
            }

            9 -> {
                NewThankYouActivity.finishFlow(target as NewThankYouActivity)
            }

            10 -> {
                MonthlyTarotReadingActivity.callApiDelayed(target as MonthlyTarotReadingActivity)
            }

            11 -> {
                PickSignClickAction.resetItemClick(target as PickSignAdapter)
            }

            12 -> {
                TarotMainItemClickAction.resetItemClick(target as TarotMainAdapter)
            }

            13 -> {
                TarotCardActivity.finishFlow(target as TarotCardActivity)
            }

            14 -> {
                (target as CommonHeadingErrorDialog)
                    .errorListener.onErrorDismiss()
            }

            15 -> {
                // Setting visibility on a ConstraintLayout Group applies it to every view the
                // group references, not only the group itself.
                val binding = target as LayoutVariantBinding
                (binding.detailText as Group).visibility = View.VISIBLE
            }

            16 -> {
                VideoListFreeFragment.refreshList(target as VideoListFreeFragment)
            }

            17 -> {
                SuccessDialogVoip.notifyItemClick(target as SuccessDialogVoip)
            }

            18 -> {
                VoipROTGSuccessDialogVoip.notifyItemClick(target as VoipROTGSuccessDialogVoip)
            }

            // Subscribes the crash plugin to SDK events.
            19 -> {
                (target as CrashPlugin)
                    .subscribeOnSDKEvents()
            }

            20 -> {
                val hub = target as StoresConfig
                // Everything inside runCatching is captured as a Result, so a failing store
                // submit, a failing future get or a failing directory clean does not escape run();
                // it is passed to logIfFailure below.
                val result = runCatching {
                    CoreLog.debug("[Hub] Controller is being cleansed.", "IBG-Core")
                    CoreLog.verbose("[Hub] Delegating cleansing command to registered store ...", "IBG-Core")
                    // Each store receives its own cleanup action, and the returned futures are
                    // collected before any are awaited, so the store cleanups can overlap.
                    val futures = hub.stores.map { store -> (store as LogStore).submit(StoreCleanupAction(store, 0)) }
                    for (future in futures) {
                        // Blocks until each store's cleanup has ended, so old span directories are
                        // deleted only after every store has finished.
                        future.get()
                    }
                    CoreLog.verbose("[Hub] Deleting old spans directories ...", "IBG-Core")
                    val fileSelector = FileSelector(2)
                    val spanFileFilter = SpanFileFilter(1)
                    val spansDirectory = hub.spansDirectory
                    if (spansDirectory != null) {
                        DirectoryCleaner(spanFileFilter, fileSelector).clean(spansDirectory)
                    } else {
                        // This null branch only gives the if expression a value when there is no
                        // spans directory; nothing is cleaned in that case.
                        null
                    }
                }
                // Records the captured failure, if there is one, with this message; a successful
                // Result is passed in as well.
                ErrorLogger.logIfFailure(6, result, "[Hub] Error while cleansing hub data stores.", null)
            }

            21 -> {
                val activity: Activity = target as InstabugThanksActivity
                // The result is set before finish() so the calling activity receives RESULT_OK.
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
                // Called right after finish() so that the closing activity fades out instead of
                // using the default window transition.
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            }

            22 -> {
                (target as AnimationDrawable)
                    .start()
            }

            23 -> {
                syncDiagnosticsIfDue()
            }

            24 -> {
                // The worker's own posted set-up step (private in the served work-runtime).
                val setup = ConstraintTrackingWorker::class.java.getDeclaredMethod("setupAndRunConstraintTrackingWork")
                setup.isAccessible = true
                setup.invoke(target as ConstraintTrackingWorker)
            }

            25 -> {
                val activity = target as KundaliSectionMainActivity
                // With no stored refresh time the activity refreshes at once, in the else branch
                // below.
                if (SharedPrefUtils.getLastRefreshTime(activity.applicationContext) != null) {
                    val format: DateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm", Locale.ENGLISH)
                    var date: Date? = null
                    try {
                        // A stored value that cannot be parsed leaves date null; the calendar then
                        // stays at the current time, the due time falls 30 minutes ahead, and no
                        // refresh happens on this run.
                        date = format.parse(SharedPrefUtils.getLastRefreshTime(activity.applicationContext))
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                    val calendar = Calendar.getInstance()
                    if (date != null) {
                        calendar.time = date
                    }
                    // Refresh once 30 minutes have passed since the stored time
                    calendar.add(Calendar.MINUTE, 30)
                    // Formatting and then reparsing both times cuts them to whole minutes, so the
                    // test compares minutes only. Example: stored 10:00 gives a due time of 10:30;
                    // at 10:30:59 now is 10:30, which is not after 10:30, so there is no refresh;
                    // from 10:31 the refresh runs.
                    val dueTime = format.format(calendar.time)
                    val now = format.format(Calendar.getInstance().time)
                    try {
                        val dueDate = format.parse(dueTime)
                        val nowDate = format.parse(now)
                        // after() is a strict comparison, so the refresh starts in the first
                        // minute after the due minute.
                        if (nowDate != null && dueDate != null && nowDate.after(dueDate)) {
                            activity.refreshData()
                        }
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                } else {
                    activity.refreshData()
                }
            }

            26 -> {
                val task = target as DelayedStopTask
                // The listener hears of completion before the task is finished, and it is told
                // even when the task was cancelled.
                task.listener?.onComplete()
                if (!task.cancelled.get()) {
                    // finish(false) runs only for a task that was not cancelled.
                    task.finish(false)
                }
                // The pending flag is cleared last, in both the cancelled and the uncancelled
                // path, so the task is pending until all of the above is done.
                task.pending.set(false)
            }

            27 -> {
                indexActivityTexts(target as ViewTextCollector)
            }

            28 -> {
                recordInitTraces()
            }

            else -> {
                // Any id not matched above, including negative ids, is handled as a survey insert,
                // so the target must then be a SurveyEntry.
                val survey = target as SurveyEntry
                // Locking on the ErrorLogger class object keeps survey inserts from running at the
                // same time on the database opened here; an insert failure is logged and not
                // rethrown.
                synchronized(ErrorLogger::class.java) {
                    val database = DatabaseManager.getInstance().openDatabase()
                    try {
                        ErrorLogger.insertSurvey(database, survey)
                    } catch (e: Exception) {
                        StackTraceUtils.logError("survey insertion failed due to " + e.message, "IBG-Surveys", e)
                    }
                }
            }
        }
    }

    /**
     * Walks the activity's view tree and passes each view with short, non-empty text to the view
     * event logger, tagged with the activity's local class name.
     */
    private fun indexActivityTexts(collector: ViewTextCollector) {
        // Does nothing while this collector class is disabled in IgnoredCrashSources.
        if (IgnoredCrashSources.isDisabled(ViewTextCollector::class.java)) {
            return
        }
        try {
            val activityReference = collector.activityReference
            try {
                // The reference is read twice, once for the root view and once for the activity;
                // each may return null, and both must be non-null before any view is visited.
                val rootView = CursorUtils.getRootView(activityReference.get() as Activity?)
                val activity = activityReference.get() as Activity?
                if (rootView != null && activity != null) {
                    for (child in ViewHierarchy.getAllViews(rootView)) {
                        // Views that ViewFilter.shouldSkip accepts are passed over before their
                        // text is read.
                        if (ViewFilter.shouldSkip(child)) {
                            continue
                        }
                        val text = ViewHierarchy.getText(child)
                        // Only texts of 1 to 300 characters are logged; a 301-character label is
                        // dropped, and so are views with empty text.
                        if (text.length > 0 && text.length <= 300) {
                            val localClassName = activity.localClassName
                            ViewEventLogger.logView(child, rootView, localClassName)
                        }
                    }
                }
            } catch (e: Exception) {
            }
        } catch (e: Throwable) {
            // Exceptions inside the walk are swallowed by the inner catch; any other Throwable
            // reaching this level is passed to handleThrowable.
            IgnoredCrashSources.handleThrowable(ViewTextCollector::class.java, e)
        }
    }

    /**
     * Syncs pending diagnostics through the controller's dispatcher once the configured interval,
     * in minutes, has passed since the last recorded sync.
     */
    private fun syncDiagnosticsIfDue() {
        val controller = target as CallbackHub
        val diagnosticsSyncer = synchronized(Locks.lock) {
            DiagnosticsSyncer()
        }
        val dispatcher = controller.dispatcher as Dispatcher?
        SettingsManager.getInstance()
        // Default interval is 1440 minutes, which is used when the settings store or its
        // preferences are absent.
        var interval = 1440
        if (SettingsStore.getInstance() != null) {
            val preferences = SettingsStore.getInstance().preferences as android.content.SharedPreferences?
            if (preferences != null) {
                interval = preferences.getInt("ib_diagnostics_sync_interval", 1440)
            }
        }
        val currentTime = System.currentTimeMillis()
        SettingsManager.getInstance()
        val lastSyncTime = if (SettingsStore.getInstance() != null) {
            val preferences = SettingsStore.getInstance().preferences as android.content.SharedPreferences?
            preferences?.getLong("ib_non_fatals_last_sync", 0L) ?: 0L
        } else {
            // When there is no settings store, the last sync time is the current time, so the
            // difference is about zero and no sync happens. When the store exists but its
            // preferences are null, the value is 0 and the difference is the whole epoch time, so
            // a sync is due.
            System.currentTimeMillis()
        }
        val timeDifference = currentTime - lastSyncTime
        // Minutes become milliseconds here; for example 1440 * 60000 = 86,400,000 ms, so with the
        // default interval a sync is due only if at least that many milliseconds have passed.
        val map = if (timeDifference >= interval * 60000L) {
            diagnosticsSyncer.pendingItems
        } else {
            null
        }
        if (map != null) {
            SessionStore.logDebug(
                "IBG-Core",
                "Sync Interval Passed syncing some exceptions"
            )
            runCatching {
                DiagnosticsSyncer.syncAll(map, dispatcher)
            }.onFailure {
                // A failed sync is logged only when the dispatcher is non-null; with a null
                // dispatcher the failure is dropped without any log.
                if (dispatcher != null) {
                    SessionStore.logErrorWithCause(
                        "IBG-Core",
                        "Something went wrong while syncing Diagnostics",
                        it
                    )
                }
            }
        }
    }

    /**
     * Scales the recorded app-start timestamps by 1000 and logs one timed event and one log line
     * for each trace whose host TraceFlags allows, all while holding the tracer's lock.
     */
    private fun recordInitTraces() {
        val tracer = target as AppStartTracker
        synchronized(tracer) {
            // The values are multiplied in place, so the fields keep the scaled values after this
            // method returns. Example: start 5 and end 12 become 5000 and 12000, and the logged
            // duration is 7000.
            AppStartTracker.cpInitStart *= 1000
            AppStartTracker.cpInitEnd *= 1000
            // Unlike the two traces below, this one has no zero check on its start; it is logged
            // whenever its host is allowed.
            if (TraceFlags.isAllowedHost("core-cp-init")) {
                StackTraceUtils.logTimedEvent(
                    AppStartTracker.cpInitStart,
                    AppStartTracker.cpInitEnd,
                    "core-cp-init"
                )
                SessionStore.dispatchCoreLog(
                    "core-cp-init trace executed in " +
                        (AppStartTracker.cpInitEnd - AppStartTracker.cpInitStart) +
                        " microseconds"
                )
            }

            AppStartTracker.crInitStart *= 1000
            AppStartTracker.crInitEnd *= 1000
            // A start of zero means the trace was not recorded, and the event is skipped.
            if (AppStartTracker.crInitStart != 0L && TraceFlags.isAllowedHost("cr-cp-init")) {
                StackTraceUtils.logTimedEvent(
                    AppStartTracker.crInitStart,
                    AppStartTracker.crInitEnd,
                    "cr-cp-init"
                )
                SessionStore.dispatchCoreLog(
                    "cr-cp-init trace executed in " +
                        (AppStartTracker.crInitEnd - AppStartTracker.crInitStart) +
                        " microseconds"
                )
            }

            AppStartTracker.apmInitStart *= 1000
            AppStartTracker.apmInitEnd *= 1000
            if (AppStartTracker.apmInitStart != 0L && TraceFlags.isAllowedHost("apm-cp-init")) {
                StackTraceUtils.logTimedEvent(
                    AppStartTracker.apmInitStart,
                    AppStartTracker.apmInitEnd,
                    "apm-cp-init"
                )
                SessionStore.dispatchCoreLog(
                    "apm-cp-init trace executed in " +
                        (AppStartTracker.apmInitEnd - AppStartTracker.apmInitStart) +
                        " microseconds"
                )
            }

            if (TraceFlags.isAllowedHost("builder-main")) {
                // Here the scaling happens only when the host is allowed, so with the host refused
                // these fields keep their unscaled values.
                AppStartTracker.builderMainStart *= 1000
                AppStartTracker.builderMainEnd *= 1000
                StackTraceUtils.logTimedEvent(
                    AppStartTracker.builderMainStartTime(),
                    AppStartTracker.builderMainEndTime(),
                    "builder-main"
                )
                SessionStore.dispatchCoreLog(
                    "builder-main trace executed in " +
                        (AppStartTracker.builderMainEndTime() - AppStartTracker.builderMainStartTime()) +
                        " microseconds"
                )
            }

            // This trace is gated on a non-zero end value, not on its start.
            if (AppStartTracker.builderBgEnd != 0L &&
                TraceFlags.isAllowedHost("builder-bg")
            ) {
                // Only the start is stored scaled; the end is scaled on the fly
                AppStartTracker.builderBgStart *= 1000
                StackTraceUtils.logTimedEvent(
                    AppStartTracker.builderBgStart,
                    AppStartTracker.builderBgEnd * 1000,
                    "builder-bg"
                )
                SessionStore.dispatchCoreLog(
                    "builder-bg trace executed in " +
                        (AppStartTracker.builderBgEnd * 1000 - AppStartTracker.builderBgStart) +
                        " microseconds"
                )
            }

            // Set inside the lock after every trace has been handled, whether or not any of them
            // was logged.
            AppStartTracker.finished = true
        }
    }
}
