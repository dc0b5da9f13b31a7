/*
 * Runs one deferred task per instance, chosen by an integer id, so a single Runnable type can be
 * handed to executors, timers or handlers in place of many small lambdas. The constructor keeps
 * the id and two untyped slots, and run() casts them to the types its branch expects, so a wrong
 * pairing throws ClassCastException. Branch 12 creates new instances with id 25, one per observer,
 * so those two ids work as a pair: the store fans out a notification onto each observer's own
 * executor. Any id not matched by a numbered branch opens the astrologer profile screen. The
 * file-level Suppress turns off Kotlin's visibility errors so members that would otherwise be
 * hidden can be referenced.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.callbacks

import accesstokens.AccessTokens
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.browser.trusted.TrustedWebActivityServiceConnectionPool
import androidx.cardview.widget.CardView
import androidx.constraintlayout.motion.widget.ViewTransition
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.DispatchQueue
import androidx.profileinstaller.ProfileInstallerInitializer
import androidx.room.MultiInstanceInvalidationClient
import androidx.room.TransactionExecutor
import androidx.window.embedding.ExtensionEmbeddingBackend
import androidx.window.layout.SidecarWindowBackend
import androidx.window.layout.WindowLayoutInfo
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.utils.WorkForegroundRunnable
import androidx.work.impl.utils.futures.SettableFuture
import app.survey.announcements.models.Announcement
import announcementscheduling.AnnouncementScheduler
import appsettings.AppSettingsCallback
import attachmentstore.AttachmentRepositoryImpl
import bugmodel.HierarchyState
import callbacks.StateCallback
import captureevents.CaptureDiscarded
import captureevents.CaptureEvent
import captureevents.CaptureSaved
import captureevents.CaptureStarted
import capturehandling.CaptureEventHandler
import capturesettings.CaptureSettingsImpl
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.apicall.appsettings.appsettingbean.AppSettingMainResponse
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist
import com.telvavia.phone.advice.apicall.createttaappuser.beandata.AppUserApiMain
import com.telvavia.phone.advice.apicall.usermywallet.usermywalletv2api.usermywalletv2bean.UserWallet
import com.telvavia.phone.advice.javaclass.AstroProfile
import com.telvavia.phone.advice.javaclass.PaymentActivity
import com.telvavia.phone.advice.javaclass.newSplashScreen
import com.telvavia.phone.advice.calrolix.apicall.dosha.kalsarpdosha.kalsarpdatabean.KalSarpMainData
import app.database.AppConfig
import commands.Command
import app.crash7.IgnoredCrashSources as CrashGuard
import eventlogging.EventLogger
import eventqueue.EventRetryQueue
import java.util.concurrent.Future as ResultFuture
import com.google.common.util.concurrent.ListenableFuture
import hashing.Hashing
import hierarchy.InspectionStatus
import hierarchy.ViewHierarchy
import holders.TaggedValues
import indexing.EventDispatcher
import indexing.IndexRequestFactory
import indexing.ViewTreeIndexer
import inputtracking.InputViewMatcher
import inspection.ViewInspector
import app.gallaro.KalSarpDoshaFragment
import logging.DebugLog
import messages.SessionMessage
import observers.StateObserver
import prefs.PreferenceStore
import reportupdates.ReportUpdater
import sdkstate.SdkState
import servicelocator.AttachmentsLocator
import session.Session
import sessioncommands.SessionCommand
import sessionlisteners.SessionListener
import state.InspectionEvents
import state.StartedState
import state.State
import state.StateHost
import state.StoppedState
import statestore.StateStore
import java.util.Timer
import java.util.TimerTask
import kotlin.text.Charsets

/**
 * Runs one of several deferred tasks, chosen by [taskId], on [target] and [payload].
 */
class DispatchRunnable(val taskId: Int, val target: Any?, val payload: Any?) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // The id alone picks the branch, so a caller must pass target and payload in the order and
        // types that branch casts to; a null cast to a non-null type also throws.
        when (taskId) {
            0 -> {
                val activity = target as PaymentActivity
                // The list may be null; the branch checks for null, empty and a null first element
                // before showing the first wallet's amount, which is parsed as HTML.
                val list = payload as ArrayList<*>?
                if (list != null && !list.isEmpty() && list[0] != null) {
                    (activity.binding.e as TextView).text = Html.fromHtml(
                        (list[0] as UserWallet).getAmount().getValueStr()
                    )
                }
            }
            1 -> {
                val activity = target as newSplashScreen
                // The first-open flag is written before the payload is read, so it is set even
                // when the response carries no data.
                activity.getSharedPreferences("firstimeopen", 0).edit().apply {
                    putBoolean("firstimeopen", true)
                    // Inside the apply scope the member SharedPreferences.Editor.apply wins over
                    // the scope function, so this saves the edit asynchronously.
                    apply()
                }
                val body = payload as AppUserApiMain
                // Country id and access token are stored only when the response has data; a null
                // body fails the cast instead.
                if (body.getData() != null) {
                    PreferenceStore.setCountryId(activity, body.getData().getCountryId())
                    PreferenceStore.setAccessToken(activity, body.getData().getAccessToken())
                }
            }
            2 -> {
                (target as AppSettingsCallback).let {
                    // A null response or missing data ends the whole run() quietly, since return
                    // leaves the method, not just the lambda.
                    val response = payload as AppSettingMainResponse? ?: return
                    val data = response.getData() ?: return
                    val details = data.getKeyDetail().iterator()
                    while (details.hasNext()) {
                        val detail = details.next()
                        // Key names are compared ignoring case, so "locationiqkey" matches as
                        // well; each detail is checked against all three names.
                        val equals = detail.getName().equals("LocationIQKey", true)
                        // The activity cast runs once per detail, so the callback's activity must
                        // be the splash screen whenever the list is non-empty.
                        val activity = it.activity as newSplashScreen
                        if (equals) {
                            // The LocationIQ key is kept both in the in-memory config and in
                            // preferences, so later reads work with or without the config object.
                            AppConfig.locationIqKey = detail.getValue()
                            PreferenceStore.setLocationIqKey(activity, detail.getValue())
                        }
                        if (detail.getName().equals("GoogleApiKey", true) && detail.getValue() != null) {
                            // The Google key is trimmed before storing, so surrounding spaces from
                            // the server are dropped.
                            PreferenceStore.setGoogleApiKey(activity, detail.getValue().trim())
                        }
                        if (detail.getName().equals("IsFireBaseOtp", true) && detail.getValue() != null) {
                            // Any case of "True" stores true and every other value false; the
                            // analytics event name carries the raw value, so "False" logs
                            // "vendor_otp_False".
                            PreferenceStore.setFirebaseOtp(activity, detail.getValue().equals("True", true))
                            com.instabug.bug.SharedHelpers.logEvent(activity.firebaseAnalytics, "vendor_otp_" + detail.getValue())
                        }
                    }
                }
            }
            3 -> {
                val view = target as View
                val matcher = payload as InputViewMatcher
                // When the crash guard has disabled this matcher class, the branch does nothing;
                // otherwise any throwable from matching goes to the guard instead of the thread.
                if (CrashGuard.isDisabled(InputViewMatcher::class.java)) {
                    return
                }
                try {
                    // Only EditText views are matched; other views are ignored without error.
                    if (view is EditText) {
                        matcher.matchView(view)
                    }
                } catch (e: Throwable) {
                    CrashGuard.handle(InputViewMatcher::class.java, e)
                }
            }
            4 -> {
                val event = target as CaptureEvent
                val handler = payload as CaptureEventHandler
                if (event is CaptureStarted) {
                    (handler.settings as CaptureSettingsImpl).isEnabled
                } else if (event is CaptureSaved) {
                    // A saved capture with no path is ignored entirely.
                    if (event.path != null) {
                        if (com.instabug.bug.CurrentReportManager.getInstance().bug != null) {
                            val bug = com.instabug.bug.CurrentReportManager.getInstance().bug
                            // When the capture belongs to the bug currently being reported, the
                            // path is set on that bug directly and nothing is attached to the
                            // repository.
                            if (bug != null && bug.captureId == event.id) {
                                val currentBug = com.instabug.bug.CurrentReportManager.getInstance().bug ?: return
                                currentBug.capturePath = event.path
                                return
                            }
                        }
                        val repository = AttachmentsLocator.repository()
                        // If attaching fails, the id and path are remembered in the handler's
                        // pending map for a later attempt; on success the report updater is told
                        // the attachments changed.
                        if (!(repository as AttachmentRepositoryImpl).attach(event.path, event.id)) {
                            (handler.pendingCaptures as LinkedHashMap<Long, String>)[event.id] = event.path
                        } else {
                            ReportUpdater.instance.notifyChanged()
                        }
                    }
                } else if (event is CaptureDiscarded) {
                    val pending = handler.pendingCaptures as LinkedHashMap<Long, String>
                    // A discard event for an id with a remembered path attaches that path, drops
                    // it from the pending map and notifies the updater; ids not in the map are
                    // ignored.
                    if (pending.containsKey(event.id)) {
                        val id = event.id
                        val path = pending[id]
                        if (path != null) {
                            val repository = AttachmentsLocator.repository()
                            (repository as AttachmentRepositoryImpl).attach(path, id)
                            pending.remove(id)
                            ReportUpdater.instance.notifyChanged()
                        }
                    }
                }
            }
            5 -> {
                val session = target as Session
                val command = payload as Command
                (session.listenerRef.get() as SessionListener).onCommand(session, command as SessionCommand)
            }
            6 -> {
                val session = target as Session
                (session.listenerRef.get() as SessionListener).onMessage(session, payload as SessionMessage)
            }
            7 -> {
                val processedEvents = payload as List<*>
                val nonRetryableCodes = EventRetryQueue.nonRetryableCodes
                val code = target as Int?
                if (!nonRetryableCodes.contains(code) && EventRetryQueue.retryableCodes.contains(code)) {
                    // With retryCount 4, the processed events go back at the front of the queue
                    // and the count becomes 5; the next retryable failure clears the queue and
                    // resets the count to 0.
                    if (EventRetryQueue.retryCount >= 5) {
                        EventRetryQueue.pendingEvents().clear()
                        EventRetryQueue.retryCount = 0
                    } else {
                        (EventRetryQueue.pendingEvents() as MutableList<Any?>).addAll(0, processedEvents)
                        EventRetryQueue.retryCount++
                    }
                }
            }
            8 -> {
                val eventName = target as String
                val parameters = payload as Bundle
                // Logging is skipped while the guard has disabled the dispatcher; failures inside
                // the logger are handed to the guard.
                if (CrashGuard.isDisabled(EventDispatcher::class.java)) {
                    return
                }
                try {
                    val context = SdkState.applicationContext()
                    // A new logger is built for each event from the SDK's application context.
                    EventLogger(context, null).logEvent(parameters, eventName)
                } catch (e: Throwable) {
                    CrashGuard.handle(EventDispatcher::class.java, e)
                }
            }
            9 -> {
                val indexer = target as ViewTreeIndexer
                val indexingTask = payload as TimerTask
                if (CrashGuard.isDisabled(ViewTreeIndexer::class.java)) {
                    return
                }
                try {
                    try {
                        val previousTimer = indexer.indexingTimer
                        // Any earlier timer is cancelled first, so at most one indexing timer is
                        // live for this indexer.
                        if (previousTimer != null) {
                            previousTimer.cancel()
                        }
                        // Clearing the last digest makes the first tree sent after rescheduling
                        // count as changed.
                        indexer.previousDigest = null
                        val timer = Timer()
                        // The task runs at once and then every 1000 ms on the timer's own thread.
                        timer.scheduleAtFixedRate(indexingTask, 0L, 1000L)
                        indexer.indexingTimer = timer
                    } catch (e: Exception) {
                        // Exceptions while scheduling are only logged; other throwables such as
                        // errors reach the outer guard handler.
                        Log.e(ViewTreeIndexer.TAG, "Error scheduling indexing job", e)
                    }
                } catch (e: Throwable) {
                    CrashGuard.handle(ViewTreeIndexer::class.java, e)
                }
            }
            10 -> {
                val tree = target as String
                val indexer = payload as ViewTreeIndexer
                if (CrashGuard.isDisabled(ViewTreeIndexer::class.java)) {
                    return
                }
                try {
                    val bytes = tree.toByteArray(Charsets.UTF_8)
                    // The tree is hashed as UTF-8 bytes with MD5 and compared with the digest of
                    // the last request.
                    val digest = Hashing.digest("MD5", bytes)
                    val token = AccessTokens.current()
                    // A request is sent when the digest differs from the previous one or when
                    // hashing returned null, so a failed hash never suppresses sending; the new
                    // digest travels with the request.
                    if (digest == null || digest != indexer.previousDigest) {
                        indexer.sendIndexRequest(IndexRequestFactory.create(tree, token, SdkState.applicationId()), digest)
                    }
                } catch (e: Throwable) {
                    CrashGuard.handle(ViewTreeIndexer::class.java, e)
                }
            }
            11 -> {
                // The state change is handed to StateHost's own static handler with the host and
                // the new state.
                StateHost.onStateChanged(target as StateHost, payload as State)
            }
            12 -> {
                val store = target as StateStore
                val newState = payload as State
                // Iteration holds the listener set's lock, so observers added or removed from
                // another thread cannot change the set mid-loop.
                synchronized(store.listeners as Set<*>) {
                    for (item in store.listeners as Set<*>) {
                        val observer = item as StateObserver
                        // Each observer gets the new state first and the store's current state
                        // second; the store has not been updated yet, so the second value is still
                        // the previous state.
                        val events = TaggedValues(7, newState, store.currentState(), false)
                        // Delivery runs as id 25 on the observer's own executor, so observers may
                        // run after the store below has already changed.
                        observer.executor.execute(DispatchRunnable(25, events, observer))
                    }
                }
                // The store takes the new state only after every observer has been scheduled.
                store.update(newState)
            }
            13 -> {
                // Ids 13 to 24 run the libraries' own private lambdas with target and payload, in
                // the argument order each expects; being private, they are reached reflectively.
                TrustedWebActivityServiceConnectionPool::class.java.getDeclaredMethod("lambda\$connect\$0", Uri::class.java)
                    .apply { isAccessible = true }.invoke(target as TrustedWebActivityServiceConnectionPool, payload as Uri)
            }
            14 -> {
                ViewTransition::class.java.getDeclaredMethod("lambda\$applyTransition\$0", Array<View>::class.java)
                    .apply { isAccessible = true }.invoke(target as ViewTransition, payload as Array<View>)
            }
            15 -> {
                ResourcesCompat.FontCallback::class.java.getDeclaredMethod("lambda\$callbackSuccessAsync\$0", Typeface::class.java)
                    .apply { isAccessible = true }.invoke(target as ResourcesCompat.FontCallback, payload as Typeface)
            }
            16 -> {
                // This lambda is static and takes its owner as an argument, so invoke gets null as
                // receiver and both slots as arguments.
                DispatchQueue::class.java.getDeclaredMethod("dispatchAndEnqueue\$lambda\$2\$lambda\$1", DispatchQueue::class.java, Runnable::class.java)
                    .apply { isAccessible = true }.invoke(null, target as DispatchQueue, payload as Runnable)
            }
            17 -> {
                ProfileInstallerInitializer::class.java.getDeclaredMethod("lambda\$delayAfterFirstFrame\$0", Context::class.java)
                    .apply { isAccessible = true }.invoke(target as ProfileInstallerInitializer, payload as Context)
            }
            18 -> {
                // The lambda lives in a nested anonymous class, so that class is loaded by name
                // before the method is looked up.
                Class.forName("androidx.room.MultiInstanceInvalidationClient\$callback\$1").getDeclaredMethod("onInvalidation\$lambda\$0", MultiInstanceInvalidationClient::class.java, Array<String>::class.java)
                    .apply { isAccessible = true }.invoke(null, target as MultiInstanceInvalidationClient, payload as Array<String>)
            }
            19 -> {
                // This lambda takes the Runnable first and the executor second, so here target
                // holds the Runnable.
                TransactionExecutor::class.java.getDeclaredMethod("execute\$lambda\$1\$lambda\$0", Runnable::class.java, TransactionExecutor::class.java)
                    .apply { isAccessible = true }.invoke(null, target as Runnable, payload as TransactionExecutor)
            }
            20 -> {
                ExtensionEmbeddingBackend.SplitListenerWrapper::class.java.getDeclaredMethod("accept\$lambda-1", ExtensionEmbeddingBackend.SplitListenerWrapper::class.java, List::class.java)
                    .apply { isAccessible = true }.invoke(null, target as ExtensionEmbeddingBackend.SplitListenerWrapper, payload as ArrayList<*>)
            }
            21 -> {
                SidecarWindowBackend.WindowLayoutChangeCallbackWrapper::class.java.getDeclaredMethod("accept\$lambda-0", SidecarWindowBackend.WindowLayoutChangeCallbackWrapper::class.java, WindowLayoutInfo::class.java)
                    .apply { isAccessible = true }.invoke(null, target as SidecarWindowBackend.WindowLayoutChangeCallbackWrapper, payload as WindowLayoutInfo)
            }
            22 -> {
                // The method is declared with a ListenableFuture parameter; the payload is only
                // cast to Future, so a future of another kind makes invoke throw
                // IllegalArgumentException.
                WorkerWrapper::class.java.getDeclaredMethod("lambda\$runWorker\$0", ListenableFuture::class.java)
                    .apply { isAccessible = true }.invoke(target as WorkerWrapper, payload as ResultFuture<*>)
            }
            23 -> {
                // Argument order is the list first and the tracker second, matching target then
                // payload.
                ConstraintTracker::class.java.getDeclaredMethod("_set_state_\$lambda\$4\$lambda\$3", List::class.java, ConstraintTracker::class.java)
                    .apply { isAccessible = true }.invoke(null, target as List<*>, payload as ConstraintTracker<*>)
            }
            24 -> {
                WorkForegroundRunnable::class.java.getDeclaredMethod("lambda\$run\$0", SettableFuture::class.java)
                    .apply { isAccessible = true }.invoke(target as WorkForegroundRunnable, payload as SettableFuture<*>)
            }
            25 -> {
                val events = target as TaggedValues
                val observer = payload as StateObserver
                // The first tagged value is the new state and the second the previous one, as
                // packed by branch 12; a null new state reports nothing.
                val current = events.first as State?
                if (current != null) {
                    if (current is StartedState) {
                        // onStarted returns a callback, possibly null, which is then called with
                        // Unit.
                        val callback = observer.onStarted.invoke() as StateCallback?
                        callback?.invoke(Unit)
                    } else if (current is StoppedState) {
                        val previous = events.second as State?
                        // Only report a stop that follows a start or the initial state
                        if (previous == null || previous is StartedState) {
                            // The stop callback receives the new and previous states as a pair;
                            // for example Started then Stopped reports, while Stopped then Stopped
                            // does not.
                            val callback = observer.onStopped.invoke() as StateCallback?
                            callback?.invoke(Pair(current, previous))
                        }
                    }
                }
            }
            26 -> {
                val inspector = target as ViewInspector
                val rootViewHierarchy = payload as ViewHierarchy
                // The finished hierarchy is stored on the current bug as serialized text; with no
                // current bug nothing is stored and the inspecting flag stays set.
                DebugLog.debug("IBG-BR", "Activity view inspection done successfully")
                if (com.instabug.bug.CurrentReportManager.getInstance().bug != null) {
                    val bug = com.instabug.bug.CurrentReportManager.getInstance().bug!!
                    bug.viewHierarchy = ViewInspector.serialize(rootViewHierarchy).toString()
                    if (com.instabug.bug.CurrentReportManager.getInstance().bug != null) {
                        val currentBug = com.instabug.bug.CurrentReportManager.getInstance().bug!!
                        // Only after the hierarchy is stored is the bug marked done, completion
                        // posted and the inspector freed for another run.
                        currentBug.viewHierarchyState = HierarchyState.DONE
                        InspectionEvents.getInstance().post(InspectionStatus.COMPLETED)
                        inspector.inspecting = false
                    }
                }
            }
            27 -> {
                val announcement = payload as Announcement
                target as AnnouncementScheduler
                try {
                    // The wait blocks the running thread for delaySeconds times 1000 ms, for
                    // example 3 seconds becomes 3000 ms, so this branch must not run on the main
                    // thread.
                    Thread.sleep(announcement.settings.display.schedule.delaySeconds * 1000L)
                    AnnouncementScheduler.show(announcement)
                } catch (e: InterruptedException) {
                    val type = announcement.type
                    val message: String
                    // When interrupted the announcement is not shown; types 101 and 100 log their
                    // own message, and any other type returns without logging.
                    if (type == 101) {
                        message = "Something went wrong while scheduling update msg announcement"
                    } else {
                        if (type != 100) {
                            return
                        }
                        message = "Something went wrong while scheduling what's new announcement"
                    }
                    DebugLog.error("IBG-Surveys", message, e)
                }
            }
            28 -> {
                val fragment = target as KalSarpDoshaFragment
                val kalSarpMainData = payload as KalSarpMainData
                // When the dosha is present, the status is shown in red if the fragment is
                // attached to an activity, and each optional field fills its view only when
                // non-null.
                if (kalSarpMainData.getPresent()) {
                    (fragment.binding.statusText as TextView).setVisibility(View.VISIBLE)
                    fragment.mFirebaseAnalytics.a(Bundle(), "KalSarpDosh_Present")
                    val activity = fragment.activity
                    if (activity != null) {
                        (fragment.binding.statusText as TextView).setTextColor(ContextCompat.getColor(activity, R.color.textColorRed))
                    }
                    if (kalSarpMainData.getName() != null) {
                        (fragment.binding.nameText as TextView).setText(kalSarpMainData.getName())
                    }
                    if (kalSarpMainData.getType() != null) {
                        // The analytics event name carries the type, and the type text replaces
                        // the status label.
                        com.instabug.bug.SharedHelpers.logEvent(fragment.mFirebaseAnalytics, "KalSarpDosh_" + kalSarpMainData.getType())
                        (fragment.binding.statusText as TextView).setVisibility(View.VISIBLE)
                        (fragment.binding.statusText as TextView).setText(kalSarpMainData.getType())
                    }
                    if (kalSarpMainData.getOneLine() != null) {
                        (fragment.binding.oneLineText as TextView).setText(Html.fromHtml(kalSarpMainData.getOneLine()))
                    }
                    // The report text is shown only when both the report object and its text are
                    // non-null; it is parsed as HTML.
                    if (kalSarpMainData.getReport() != null && kalSarpMainData.getReport().getReport() != null) {
                        (fragment.binding.reportText as TextView).setText(Html.fromHtml(kalSarpMainData.getReport().getReport()))
                    }
                    // The present case passes -1 to applyColorScheme and the absent case passes 1.
                    fragment.applyColorScheme(-1)
                } else {
                    (fragment.binding.nameText as TextView).setText("-")
                    (fragment.binding.statusText as TextView).setVisibility(View.VISIBLE)
                    val activity = fragment.activity
                    if (activity != null) {
                        (fragment.binding.statusText as TextView).setTextColor(ContextCompat.getColor(activity, R.color.colorGreen))
                        (fragment.binding.statusText as TextView).setVisibility(View.VISIBLE)
                        (fragment.binding.statusText as TextView).setText(fragment.getResources().getString(R.string.you_are_safe))
                        if (kalSarpMainData.getOneLine() != null) {
                            (fragment.binding.oneLineText as TextView).setText(Html.fromHtml(kalSarpMainData.getOneLine()))
                        }
                        (fragment.binding.reportCard as CardView).setVisibility(View.GONE)
                        (fragment.binding.consultCard as CardView).setVisibility(View.GONE)
                    }
                    fragment.applyColorScheme(1)
                }
            }
            else -> {
                val fragment = target as KalSarpDoshaFragment
                val mainList = payload as Mainlist
                // The default branch opens the astrologer profile for the list entry's login id,
                // marking that it did not come from a notification and which screen opened it.
                val intent = Intent(fragment.activity, AstroProfile::class.java)
                intent.putExtra("AstrologerLoginId", mainList.getAstrologerLoginId())
                intent.putExtra("Notification", false)
                intent.putExtra("screenTagCameFrom", "KaalSarpDosha")
                fragment.startActivity(intent)
            }
        }
    }
}
