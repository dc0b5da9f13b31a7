/*
 * Runs one of many small jobs chosen by an integer task id, so that any job can be handed to a
 * thread, handler or executor as a plain Runnable. Each instance holds the id and two untyped
 * arguments, and run() casts those arguments to whatever the chosen branch expects. The caller
 * must pair each id with arguments of the matching types and order, or run() fails with a
 * ClassCastException. Some branches wrap their work in runCatching and log the failure, while
 * others let exceptions escape to the thread that runs them. Any id without its own branch falls
 * through to the page-advancing else branch.
 */
package app.dispatch4

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.work.impl.workers.ConstraintTrackingWorker
import apm.config.ApmConfigHandler
import apmconfig.FeatureFlagsProvider
import app.ui.callbacks.MultiCallback
import apmlog.ApmLogger
import channels.ChannelDispatcher
import channels.ChannelMessage
import app.misc.MultiKindHolder
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.v1.TraceMetric
import com.instabug.library.model.session.SessionMapper
import com.instabug.library.model.session.SessionsBatchDTO
import com.instabug.library.networkv2.NetworkManager
import com.microsoft.clarity.i.r_2
import com.microsoft.clarity.callbacks.M_2
import com.microsoft.clarity.callbacks.n_2
import com.telvavia.phone.advice.beans.countryBean
import com.telvavia.phone.advice.calrolix.apicall.vimshottaridashaapi.vimshottaridashabean.DashaPeriod
import com.telvavia.phone.advice.calrolix.apicall.vishotridashacurrent.currentvishotridashabean.CurrentVishotriDashaMainData
import com.telvavia.phone.advice.loginsignup.LoginSignUpActivity
import com.telvavia.phone.advice.loginsignup.apicall.signupandsigninotp.beandatasignupsignin.LoginSignUpResponseModel
import com.telvavia.phone.advice.supportlayout.ViewPagerCustomDuration
import com.telvavia.phone.advice.utils.AdviceUtils
import concurrency.AttachmentsView
import concurrency.CompletedEntry
import concurrency.TimeoutLock
import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.model.WorkSpec
import app.crash6.Crash
import crashhandling.CrashRateLimitHandler
import dasha.ui.CurrentVimshottariDashaFragment
import dasha.ui.VimshottariDashaFragment
import logging.Logger as DebugLog
import app.diagnostics5.DiagnosticsController
import errors.ErrorLogger
import app.features2.CoreEvent
import app.bugreport2.BaseExperienceView
import app.sessionsync.FileOperation
import app.sessionsync.FileOperation2
import app.files.FileSelector
import framestats.FrameStatsTask
import app.helpers2.LoginSignUpRunnable
import app.datahub.DataHub
import app.datahub.LogStore
import app.datahub.StoresConfig
import app.session6.SessionStore as IbgLog
import `in`.juspay.hypernfc.NfcActivity
import `in`.juspay.hypersdk.analytics.LogChannelExp
import `in`.juspay.hypersdk.analytics.LogPusherExp
import `in`.juspay.hypersdk.analytics.LogSessioniserExp
import `in`.juspay.services.HyperServices
import location.ManualLocationRunnable
import logging.CoreLog
import app.onboarding2.BannerPagerAdapter
import org.json.JSONObject
import perf.ProcessState
import perf.TraceMetricBuilder
import prefs.SdkPrefs
import reporting.CrashReporter
import sdklog.SdkLog as SdkLogger
import cachemodel.SessionCacheModel
import sessionsdb.SessionsStore
import sessionsync.SessionPrefsHolder
import sessionsync.SessionsRemoteService
import sessionsync.SessionsRequestCallback
import app.lambda.MultiTaskLambda
import app.ui.callbacks.HandlerPostTask
import tracing.TraceFlagKeys
import app.milatia.CpMilaTiaHandler
import app.milatia.NativeMilaTiaHandler
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Instances are immutable after construction, so the same runnable can be posted more than once
 * and will repeat the same job with the same arguments.
 */
class TaskRunnable : Runnable {
    /**
     * Selects the branch in run(); ids 0 through 28 have their own branches and every other value
     * takes the else branch.
     */
    @JvmField
    val taskId: Int

    /**
     * For most ids this is the receiver object, but ids 13 and 19 expect a String here and id 14
     * expects the controller.
     */
    @JvmField
    val primaryArg: Any?

    @JvmField
    val secondaryArg: Any?

    constructor(taskId: Int, arg1: Any?, arg2: Any?) {
        this.taskId = taskId
        this.primaryArg = arg1
        this.secondaryArg = arg2
    }

    /**
     * Body of task 13, where the flag name is primary and the controller is secondary. Two known
     * names map to key arrays. Any other name gives an empty array, which takeIf turns into null,
     * so storage is left alone. A known name whose key array is empty is skipped the same way. The
     * work holds controller.lock, so it cannot interleave with updateStoredList on the same
     * controller.
     */
    private fun updateTraceFlags() {
        val controller = secondaryArg as DiagnosticsController
        val flagName = primaryArg as String
        synchronized(controller.lock) {
            val keys = when (flagName) {
                "record_sdk_launch_trace" -> TraceFlagKeys.launchTraceKeys
                "record_sdk_feature_trace" -> TraceFlagKeys.featureTraceKeys
                else -> arrayOf<String>()
            }.takeIf { it.isNotEmpty() }
            if (keys != null) {
                controller.storage.processKeys(keys)
            }
        }
    }

    /**
     * Body of task 14, which takes its arguments in the reverse order of task 13, with the
     * controller as primary. A null list still takes the lock but does nothing. A list that is not
     * an ArrayList fails the cast inside the lock, and synchronized releases the lock as the
     * exception leaves.
     */
    private fun updateStoredList() {
        val controller = primaryArg as DiagnosticsController
        val list = secondaryArg as List<*>?
        synchronized(controller.lock) {
            if (list != null) {
                @Suppress("UNCHECKED_CAST")
                controller.storage.processList(list as ArrayList<String>)
            }
        }
    }

    override fun run() {
        when (taskId) {
            0 -> {
                // FragmentStrictMode's penalty-death step (private in the library): log, then throw.
                val violation = secondaryArg as Violation
                // The violation is logged first so the message is recorded before the rethrow
                // below ends the running thread's work.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + (primaryArg as String), violation)
                throw violation
            }
            1 -> {
                // Only stores that are LogStore instances receive the event; other entries in
                // config.stores are skipped. Because the loop runs inside runCatching, a throwing
                // store stops delivery to the stores after it, and the Result, whether success or
                // failure, goes to ErrorLogger.logResult.
                val config = primaryArg as StoresConfig
                val event = secondaryArg as CoreEvent
                val result = runCatching {
                    CoreLog.debug("[Hub] Controller received new event $event")
                    CoreLog.info("[Hub] Delegating event to registered stores ...", "IBG-Core")
                    val logStoreList: List<LogStore> = config.stores.filterIsInstance<LogStore>()
                    for (store in logStoreList) {
                        store.postEvent(event)
                    }
                }
                ErrorLogger.logResult(6, result, "[Hub] Error while delegating new event to hub data stores.", null)
            }
            2 -> {
                val config = secondaryArg as StoresConfig
                val factory = config.storeFactory
                // setString runs before invoke(), so whatever it sets on the factory is in place
                // when the hub is built.
                val alid = primaryArg as String
                val result = runCatching {
                    CoreLog.debug("[Hub] Hub is being initialized with ALID $alid")
                    factory.setString(alid)
                    val newDataHub = factory.invoke() as DataHub?
                    if (newDataHub != null) {
                        CoreLog.verbose("[Hub] ALID directory is being created $newDataHub")
                        // Going by the log lines, the first operation creates the ALID directory
                        // and the second trims the directories to the logged limit; creation comes
                        // first so the trim also counts the new directory.
                        FileOperation2(FileOperation(4), FileSelector(1)).operateOnSpan(newDataHub)
                        CoreLog.info("[Hub] Directories is being trimmed to 100 limit", "IBG-Core")
                        FileOperation2(FileOperation(2), FileSelector(2)).operateOnSpan(newDataHub)
                        CoreLog.verbose("[Hub] Registered stores is being initialized with $newDataHub")
                        // Every store's submission starts before any result is awaited, so the
                        // stores can run side by side. The get() loop then blocks this thread
                        // until all of them finish. A failed future makes get() throw, runCatching
                        // catches it, and config.dataHub is then never assigned.
                        val asyncResults = config.stores.map { store ->
                            (store as LogStore).submit(MultiTaskLambda(18, store, newDataHub))
                        }
                        for (future in asyncResults) {
                            future.get()
                        }
                    } else {
                        CoreLog.warn("[Hub] Directory creation produced null.", "IBG-Core")
                    }
                    // This is assigned even when the factory returned null, so a failed build
                    // replaces any earlier hub with null.
                    config.dataHub = newDataHub
                }
                ErrorLogger.logResult(6, result, "[Hub] Error while initializing hub controller.", null)
            }
            3 -> {
                NfcActivity.D(primaryArg as NfcActivity?, secondaryArg as ImageView?)
            }
            4 -> {
                LogPusherExp.c(primaryArg as String, secondaryArg as LogChannelExp)
            }
            5 -> {
                LogSessioniserExp.d(primaryArg as LogSessioniserExp, secondaryArg as JSONObject)
            }
            6 -> {
                HyperServices.h(primaryArg as HyperServices?, secondaryArg as Throwable?)
            }
            7 -> {
                // Fills up to five rows of period data, one per level. A null level leaves its
                // row's views untouched, so those views keep their old text. For example, data
                // with only major and minor set updates rows one and two and leaves rows three to
                // five as they were. Within a level, the planet text changes only when the planet
                // is non-null, but the period text is always rewritten.
                val primary = primaryArg as CurrentVimshottariDashaFragment
                val secondary = secondaryArg as CurrentVishotriDashaMainData?
                if (secondary != null) {
                    if (secondary.major != null) {
                        if (secondary.major.planet != null) {
                            (primary.binding.firstLevelPlanet as TextView).text = secondary.major.planet
                        }
                        (primary.binding.firstLevelPeriod as TextView).text =
                            "${secondary.major.start} - ${secondary.major.end}"
                    }
                    if (secondary.minor != null) {
                        if (secondary.minor.planet != null) {
                            (primary.binding.secondLevelPlanet as TextView).text = secondary.minor.planet
                        }
                        (primary.binding.secondLevelPeriod as TextView).text =
                            "${secondary.minor.start} - ${secondary.minor.end}"
                    }
                    if (secondary.subMinor != null) {
                        if (secondary.subMinor.planet != null) {
                            (primary.binding.thirdLevelPlanet as TextView).text = secondary.subMinor.planet
                        }
                        (primary.binding.thirdLevelPeriod as TextView).text =
                            "${secondary.subMinor.start} - ${secondary.subMinor.end}"
                    }
                    if (secondary.subSubMinor != null) {
                        if (secondary.subSubMinor.planet != null) {
                            (primary.binding.fourthLevelPlanet as TextView).text = secondary.subSubMinor.planet
                        }
                        (primary.binding.fourthLevelPeriod as TextView).text =
                            "${secondary.subSubMinor.start} - ${secondary.subSubMinor.end}"
                    }
                    if (secondary.subSubSubMinor != null) {
                        if (secondary.subSubSubMinor.planet != null) {
                            (primary.binding.fifthLevelPlanet as TextView).text = secondary.subSubSubMinor.planet
                        }
                        (primary.binding.fifthLevelPeriod as TextView).text =
                            "${secondary.subSubSubMinor.start} - ${secondary.subSubSubMinor.end}"
                    }
                }
            }
            8 -> {
                val primary = primaryArg as VimshottariDashaFragment
                (primary.binding.l as ProgressBar).visibility = View.VISIBLE
                // majorPlanet is written through the class rather than the instance, so the value
                // is shared by every instance of this fragment.
                VimshottariDashaFragment.majorPlanet = (secondaryArg as DashaPeriod).planet
                // The planet id for this request comes from AdviceUtils, not from the period that
                // was just passed in.
                primary.minorApi.GetPhoneConsultCallApi(AdviceUtils.firstLevelPlanetId, primary.sessionId)
                primary.showLevel("Minor")
            }
            9 -> {
                // The library's own step, through its public listener (the work spec is only logged).
                val worker = primaryArg as ConstraintTrackingWorker
                // The WorkSpec is built only from the worker's id and class name, to meet the
                // listener's signature.
                worker.onConstraintsStateChanged(WorkSpec(worker.id.toString(), worker.javaClass.name), secondaryArg as ConstraintsState)
            }
            10 -> {
                val appStartTrace = primaryArg as AppStartTrace
                // The builder must produce a TraceMetric, or the cast fails before anything is
                // recorded.
                val metric = (secondaryArg as TraceMetricBuilder).build() as TraceMetric
                appStartTrace.b.c(metric, ProcessState.FOREGROUND_BACKGROUND)
            }
            11 -> {
                // Timeout path of the lock. The lock is marked inactive and the timeout flag is
                // recorded before countDown(), so a thread released by the latch already sees
                // both. For a latch made with count 1 that has not been counted down, count is 1,
                // so the flag becomes true and countDown() drops the count to 0 and frees the
                // waiter. If the latch is already at 0, the flag is left as it was and countDown()
                // has no effect. Because of compareAndSet(false, …), a flag that is already true
                // stays true.
                val timeoutLock = primaryArg as TimeoutLock
                val isTimeout = secondaryArg as AtomicBoolean
                val latch = timeoutLock.latch as CountDownLatch
                DebugLog.log("++ TimeoutLock::Timeout( count=" + latch.count + ")")
                (timeoutLock.active as AtomicBoolean).set(false)
                // Still counting down means the wait ended by timeout.
                isTimeout.compareAndSet(false, latch.count > 0L)
                latch.countDown()
            }
            12 -> {
                val registry = primaryArg as ManualLocationRunnable
                val key = secondaryArg
                // Under the registry lock, the entry for the key is removed only if it is a
                // CompletedEntry. A missing key, or an entry of another type, leaves the map
                // unchanged.
                synchronized(registry.lock) {
                    @Suppress("UNCHECKED_CAST")
                    val pending = registry.pending as LinkedHashMap<Any?, Any?>
                    val entry = pending[key] as AttachmentsView?
                    if (entry != null && entry is CompletedEntry) {
                        pending.remove(key)
                    }
                }
            }
            13 -> {
                updateTraceFlags()
            }
            14 -> {
                updateStoredList()
            }
            15 -> {
                // The feature flag is checked every time this runs, so a session started while the
                // flag is off leaves its traces without the session id. Exceptions from the flag
                // check or the trace store are logged through the handler's logger and do not
                // propagate; only the argument casts above runCatching can throw out of run().
                val handler = primaryArg as CpMilaTiaHandler
                val session = secondaryArg as SessionCacheModel
                val result = runCatching {
                    if ((handler.config as FeatureFlagsProvider).isEnabled()) {
                        val traceStore = handler.traceStore
                        traceStore.attachSessionIdToTraces(session.id)
                    }
                }
                val throwable = result.exceptionOrNull()
                if (throwable != null) {
                    ApmLogger.logError(handler.logger, "error while handling cp ui traces on new session start", throwable)
                }
            }
            16 -> {
                // Same flow as task 15, for the other handler type and with its own log message.
                val handler = primaryArg as NativeMilaTiaHandler
                val session = secondaryArg as SessionCacheModel
                val result = runCatching {
                    if ((handler.config as FeatureFlagsProvider).isEnabled()) {
                        val traceStore = handler.traceStore
                        traceStore.attachSessionIdToTraces(session.id)
                    }
                }
                val throwable = result.exceptionOrNull()
                if (throwable != null) {
                    ApmLogger.logError(handler.logger, "error while handling native ui traces on new session start", throwable)
                }
            }
            17 -> {
                val primary = primaryArg as MultiKindHolder
                val crash = secondaryArg as Crash
                CrashRateLimitHandler.onRateLimited(primary.c as Context, crash)
                // String.format fills the single %s with the word Crashes.
                IbgLog.logWarning(
                    "IBG-CR", String.format(
                        "You've reached the maximum number of requests in %s. You can read more about our rate limiting policy at this link: https://docs.instabug.com/docs/rate-limits",
                        *arrayOf<Any?>("Crashes")
                    )
                )
            }
            18 -> {
                val dispatcher = primaryArg as ChannelDispatcher
                val message = secondaryArg as ChannelMessage
                // The message's channel id and body are passed on separately, so the dispatcher
                // never receives the message object itself.
                dispatcher.dispatch(message.channelId, message.body)
            }
            19 -> {
                // Nothing happens when the view has no title view. A null primary value sets null
                // text rather than skipping.
                val titleText = (secondaryArg as BaseExperienceView).titleText
                if (titleText != null) {
                    titleText.text = primaryArg as String?
                }
            }
            20 -> {
                r_2.a(primaryArg as r_2, secondaryArg as Activity)
            }
            21 -> {
                r_2.a(primaryArg as r_2, secondaryArg as Function1<*, *>)
            }
            22 -> {
                val task = primaryArg as FrameStatsTask
                val throwable = secondaryArg as Throwable
                // The callback gets the throwable's message, which can be null, before the error
                // is logged.
                task.callback.onFailure(throwable.message)
                SdkLogger.logError(0, "couldn't call callback.doFrame\u00ac", throwable)
            }
            23 -> {
                M_2.b(primaryArg as WebView, secondaryArg as M_2)
            }
            24 -> {
                n_2.a(primaryArg as n_2, secondaryArg as Activity)
            }
            25 -> {
                val handler = primaryArg as ApmConfigHandler
                @Suppress("UNCHECKED_CAST")
                val batches = secondaryArg as List<SessionsBatchDTO>
                // The two preference timestamps are read again for each batch, so a value written
                // while an earlier batch was being handled is seen by later batches. A missing
                // preference store or key reads as 0, which turns the window check off.
                for (batch in batches) {
                    val preferences = SessionPrefsHolder.preferences
                    val lastRequestStartedAt =
                        (preferences.value as SdkPrefs?)?.getLong("last_sessions_request_started_at") ?: 0L
                    val rateLimitedUntil =
                        (preferences.value as SdkPrefs?)?.getLong("sessions_rate_limited_until") ?: 0L
                    val now = System.currentTimeMillis()
                    // A batch is dropped only when both timestamps are set and now falls strictly
                    // between them. For example, with a start of 1000, a limit of 61000 and now at
                    // 30000, the batch's sessions are removed from the store and their data
                    // deleted, a warning is logged, and the loop moves on to the next batch. At
                    // now equal to 61000 the batch is sent.
                    if (lastRequestStartedAt != 0L && rateLimitedUntil != 0L && now > lastRequestStartedAt && now < rateLimitedUntil) {
                        val ids = SessionMapper.toIDs(batch)
                        (handler.sessionsStore as SessionsStore).removeSessions(ids)
                        SessionsStore.deleteSessionData(ids)
                        ApmConfigHandler.logWarning("You've reached the maximum number of requests in Sessions. You can read more about our rate limiting policy at this link: https://docs.instabug.com/docs/rate-limits")
                        continue
                    }
                    // The start time is stored before the request is issued, so the next window
                    // check has it even if the request never completes.
                    val requestStartedAt = System.currentTimeMillis()
                    (preferences.value as SdkPrefs?)?.putLong(requestStartedAt, "last_sessions_request_started_at")
                    val ids = SessionMapper.toIDs(batch)
                    // The callback carries the handler, the batch and its session ids, so the
                    // response can be matched to these sessions.
                    val callback = SessionsRequestCallback()
                    callback.handler = handler
                    callback.batch = batch
                    callback.sessionIds = ids
                    val remoteService = handler.remoteService as SessionsRemoteService
                    val request = SessionMapper.toRequest(SessionMapper.toJson(batch))
                    val requestCallback = MultiCallback(callback, 23)
                    (remoteService.networkManager as NetworkManager).doRequestOnSameThread(1, request, requestCallback)
                }
            }
            26 -> {
                // Logs sign-up analytics. The sign-up mode comes from the AdviceUtils flag, and on
                // the other path the verification value comes from isAutoVerified. For example,
                // with the flag false and auto-verification true, the pushed map is the login id,
                // SignUp Mode Firebase and Verification Auto. Any exception, including one from
                // reading the response, goes to the crash reporter and is not rethrown. Events
                // sent before the failure stay sent.
                val couResp = secondaryArg as LoginSignUpResponseModel
                val primary = primaryArg as LoginSignUpActivity
                try {
                    val push = HashMap<String, Any?>()
                    push["User LoginId"] = primary.userLoginId
                    if (AdviceUtils.isTrueCallerSignUp) {
                        push.put("SignUp Mode", "TrueCaller")
                        push.put("Verification", "TrueCaller")
                        primary.firebaseAnalytics.logEvent("Truecaller_signup_success", Bundle())
                    } else {
                        push.put("SignUp Mode", "Firebase")
                        if (primary.isAutoVerified) {
                            push.put("Verification", "Auto")
                        } else {
                            push.put("Verification", "Manual")
                        }
                        primary.firebaseAnalytics.logEvent("Firebase_Signup_Success", Bundle())
                    }
                    primary.cleverTapAPI.pushEvent("Signup Success", push)
                    // #Analytics - Signup CleverTap API
                    if (couResp.data.userContext != null && couResp.data.userContext.userLoginId != null) {
                        primary.cleverTapLoginApi.cleverTapCount(
                            "Signup Success",
                            couResp.data.userContext.userLoginId,
                            false
                        )
                    }
                } catch (e: Exception) {
                    CrashReporter.getInstance().reportException(e)
                }
            }
            27 -> {
                val primary = primaryArg as LoginSignUpActivity
                val bannerList = secondaryArg as List<*>
                val bannerPagerAdapter1 = BannerPagerAdapter(bannerList)
                // pageCount follows the list size, so an empty list leaves the pager with no
                // pages.
                primary.pageCount = bannerList.size
                (primary.binding.viewPager as ViewPagerCustomDuration).adapter = bannerPagerAdapter1
                primary.currentPage = (primary.binding.viewPager as ViewPagerCustomDuration).currentItem
                // start scheduler for banner data
                val handler = Handler()
                val autoScroll = LoginSignUpRunnable(primary, 13)
                val timer = primary.bannerTimer
                if (timer != null) {
                    // The first auto-scroll comes 1000 ms after scheduling and then one every 5000
                    // ms. When bannerTimer is null, the banner shows but never auto-scrolls.
                    timer.schedule(HandlerPostTask(handler, autoScroll, 3), 1000L, 5000L)
                }
            }
            28 -> {
                val primary = primaryArg as LoginSignUpActivity
                val country = secondaryArg as countryBean
                // The selection is stored before the views change, so later reads of
                // selectedCountry match what is shown.
                primary.selectedCountry = country
                (primary.binding.flagImage as ImageView).setImageResource(country.flagResource)
                // For a dial code of 91, the text becomes " +91", with the leading space kept.
                primary.binding.phoneCodeText.text = " +" + country.dialCode
            }
            else -> {
                // Advances the pager by one page with a smooth scroll and wraps around at the end.
                // With four pages, item 3 goes to 0 and item 1 goes to 2. Every id outside 0 to 28
                // reaches this branch.
                val primary = primaryArg as ViewPagerCustomDuration
                val adapter = secondaryArg as BannerPagerAdapter
                if (primary.currentItem == adapter.count - 1) {
                    primary.setCurrentItem(0, true)
                } else {
                    primary.setCurrentItem(primary.currentItem + 1, true)
                }
            }
        }
    }

    // The string becomes the primary value, the other object the secondary one.
    constructor(arg: Any?, text: String?, taskId: Int) {
        // The id comes last in this form. For example, passing a view, the text "Title" and 19
        // gives a primary of "Title" and a secondary of the view, which is the order task 19's
        // casts expect.
        this.taskId = taskId
        this.secondaryArg = arg
        this.primaryArg = text
    }
}
