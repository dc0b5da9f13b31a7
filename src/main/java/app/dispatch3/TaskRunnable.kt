/*
 * Runs one small job chosen by a task number on a target object with a payload. The constructor
 * stores the three values, and run() casts target and payload to the types that task needs, then
 * does one action. The jobs include screen updates for app screens, callback and thread wrappers,
 * saving feature flags, queuing app events and sending install pings through the Facebook SDK, and
 * building the Instabug SDK. Some jobs chain: task 7 pulls a video frame off the calling thread
 * and posts task 8 with the result to the main thread. State lives in the singletons and objects
 * each task touches, not in this class, and a target or payload of the wrong type fails at its
 * cast.
 */
package app.dispatch3

import android.app.Activity
import android.app.Application
import android.app.job.JobParameters
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Process
import android.util.Log
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import appevents.AppIdPair as AccessTokenAppId
import appevents.AnonymousIdProvider
import com.facebook.appevents.AppEvent
import appevents.EventPersistor
import appevents.EventQueue
import appevents.EventSubscriber
import appevents.EventsLogger
import appevents.FlushBehavior
import appevents.FlushReason
import appevents.SessionEvents
import attachments.Attachment
import app.onboarding2.BannerPagerAdapter as BannerAdapter
import app.binding.LocationScreenBinding
import binding.SdkBuilder
import bindings.ToastBinding
import bitmaps.BitmapDecoder
import buildmetrics.BuildTimer
import callbacks.CallbackHolder
import tasks.SuccessListener
import com.facebook.AccessToken
import com.facebook.FacebookException
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.instabug.bug.SharedHelpers
import com.instabug.library.util.BitmapUtils
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.apicall.newAstroProifle.dynamicData.AstrologerRating
import com.telvavia.phone.advice.astrologerlist.freeFiveMin.ui.dialog.MultiQueueNewFreeFiveCallChatDialog
import com.telvavia.phone.advice.dialoginterface.QueueJoinConfirmDialog as JoinQueueDialog
import com.telvavia.phone.advice.epass.dialog.MultiQueueEPassJoinQueueBottomSheet
import com.telvavia.phone.advice.javaclass.AstroProfile
import com.telvavia.phone.advice.javaclass.ChatScreenActivity
import com.telvavia.phone.advice.javaclass.LoginScreen
import com.telvavia.phone.advice.javaclass.MyWallet
import com.telvavia.phone.advice.multiQueue.QueueStatusPusherResponse
import com.telvavia.phone.advice.paymentmodule.apis.userrechargev4.userrechargepackbeanv4.RechargePack
import com.telvavia.phone.advice.paymentmodule.apis.virtualorderapi.virtualoderbean.VirtualOrderData
import com.telvavia.phone.advice.supportlayout.ViewPagerCustomDuration
import common.AppState
import shield.CrashShield
import deferred.DeferredTask
import diagnostics.network.NetworkDiagnosticsTask as DiagnosticsTask
import diagnostics.network.NetworkDiagnostics
import events.CoreEventBus
import eventsettings.EventLoggerSettings as EventSettings
import com.facebook.GraphRequest as GraphRequests
import featureconfig.FeatureConfig
import app.core.FeatureFlags
import features.FeaturesHandler
import featurestore.FeaturesCache
import fileutils.FileUtils
import holders.ValueHolder
import ibgcache.AppCache
import ibgcore.CoreState
import app.core.FeatureState
import ibgcore.FeaturesManager
import app.holder.SdkSettings
import app.core.SdkState
import ibgcore.SettingsApplier
import ibgcore.StateManager
import ibgmedia.DeprecationNotifier
import ibgmedia.FrameCallback
import ibgmedia.VersionSettings
import ibgsession.SubscriptionHolder
import ibgsettings.SettingsManager
import ibgsettings.SettingsStore
import `in`.juspay.hypersdk.safe.JuspayWebView
import com.facebook.appevents.internal.AppEventsLoggerUtility.GraphAPIActivityType as ActivityType
import installevents.InstallEventParams
import app.invocation.InvocationEvent
import monitoring.MonitoringJob
import lazyvalues.LazyValue
import listdata.ItemList
import listscreen.ItemsFragment
import listscreen.ListPresenter
import locator.ServiceLocator
import logconfig.LogLimits
import logfiles.LogFileWriter
import loginbanner.HandlerTimerTask
import loginbanner.LoginScreenTask
import logstore.LogStore
import app.onboarding.screens.NotificationFragment
import recordingfab.FabController
import repro.ReproModes
import results.LoadResult
import safeprefs.SafeEditor
import com.facebook.GraphResponse as ApiResponse
import com.facebook.LoggingBehavior
import sdkcore.RequestBatch
import com.facebook.GraphRequest.Callback as RequestCallback
import sdkcore.SdkCore
import sdkcore.TokenManager
import sdkcore.TokenRefreshCallback
import sdkinternal.IdentifiersProvider
import sdkinternal.SdkLogger
import com.facebook.internal.Utility
import sdklog.SdkLog
import sessiondirs.SessionDirectory
import monitoring.SRAnalytics as MonitoringData
import monitoring.DataStore as MonitoringStore
import monitoring.MonitoringJob as StoreTask
import threading.NamedThreadRunner
import app.threads.ExecutorHandle as ThreadPools
import threading.TrackingRunner
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Timer
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONException

/**
 * Runs one of several small tasks, picked by [taskId], on [target] with [payload].
 */
class TaskRunnable(val taskId: Int, val target: Any?, val payload: Any?) : Runnable {
    /**
     * Task 16 builds the SDK from the SdkBuilder in target, with payload as the requested
     * FeatureState. It returns without building when the builder has no application (silently) or
     * when the token is null or blank (with a warning). The steps run in a fixed order: log store,
     * feature state, the BUILDING state, deprecation notices, token and network diagnostics,
     * plugins, the saved enabled flag, settings, and then the final state switch. An exception in
     * the last stage is logged, and the build timer still stops.
     */
    private fun buildInstabugSdk() {
        val builder = target as SdkBuilder
        val state = payload as FeatureState?
        SettingsManager.getInstance()
        // CoreState.appContext must already be set before this task runs. The cache is created
        // only once and is reused on later builds.
        val application = CoreState.appContext.applicationContext as Application
        if (AppCache.instance == null) {
            AppCache.instance = AppCache(application, 20)
        }
        // Build timing starts here. BuildTimer.stop below closes it only on the valid-token path.
        BuildTimer.startTime = System.currentTimeMillis()
        // A null application skips the whole build with no log line, unlike the invalid-token
        // case.
        if (builder.application as Application? != null) {
            val str = builder.token as String?
            if (str != null && str.trim { it <= ' ' }.isEmpty().not()) {
                // The null check means the core event bus subscription is made once per process,
                // not once per build.
                if (SubscriptionHolder.subscription == null) {
                    SubscriptionHolder.subscription = CoreEventBus.getInstance().subscribe(EventSubscriber(19))
                }
                SdkLog.info("IBG-Core", "Building Instabug From BG thread, thread name: ${Thread.currentThread().name}")
                // Before the state manager is created, the stored version value is reset through
                // its first delegated property to the not-set marker.
                val property = VersionSettings.delegatedProperties[0]
                VersionSettings.versionDelegate.update("IBG-CPV-NOT-SET", property)
                // Each build creates a new StateManager and CoreState and replaces any earlier
                // instance.
                val stateManager = StateManager.create(builder.application as Application?)
                CoreState.instance = CoreState(stateManager)
                val myContext = builder.context as Context?
                if (SdkLog.store == null) {
                    val logStore = LogStore(16)
                    logStore.executor = ThreadPools.executorFor("LoggingExecutor")
                    logStore.fileWriter = LogFileWriter(myContext)
                    logStore.limits = LogLimits.defaults()
                    SdkLog.store = logStore
                }
                // Only an exact ENABLED counts as enabled. A null or any other state gives
                // DISABLED here, in the saved flag, and in the final state.
                val isEnabled = state == FeatureState.ENABLED
                FeaturesManager.getInstance().setState("INSTABUG", if (!isEnabled) FeatureState.DISABLED else FeatureState.ENABLED)
                // BUILDING is set before the API loop and the plugins. It is replaced by ENABLED
                // or DISABLED only if the settings stage below finishes without throwing.
                StateManager.setState(SdkState.BUILDING)
                // Every API id recorded by the builder is checked and creates the notifier lazily.
                // Only ids 18 and 19 log a message, and only when the core is already built and
                // enabled.
                for (apiId in builder.usedApis as ArrayList<Int>) {
                    if (DeprecationNotifier.instance == null) {
                        DeprecationNotifier.instance = DeprecationNotifier(0)
                    }
                    if (CoreState.isBuilt() && CoreState.isEnabled()) {
                        val context = CoreState.getContext()
                        // Only debuggable apps get the deprecation notice.
                        if (context != null && (context.applicationInfo.flags and 2) != 0 && (apiId == 19 || apiId == 18)) {
                            // Id 18 picks "show" and id 19 picks "setstate". The chosen word is
                            // appended to the section reference in the message.
                            val section = if (apiId != 18) {
                                if (apiId != 19) {
                                    ""
                                } else {
                                    "setstate"
                                }
                            } else {
                                "show"
                            }
                            // The message is logged at info level under the INSTABUG tag, once for
                            // each matching id in the list. Two entries of 18 log it twice.
                            Log.i(
                                "INSTABUG",
                                StringBuilder().apply {
                                    append("\n")
                                    append("\n")
                                    append("In this release, we’re improving the in-app communication experience. Now, your end user will have a unified experience while sending you a report independently from its type. Whether it is a bug, improvement, or question, they’ll see the same experience.")
                                    append("\n")
                                    append("\n")
                                    append("The Chats class and its methods have been deprecated, and while they still function, they will be completely removed in a future release. For more details about this API’s replacement, check the docs here: ")
                                    append("https://docs.instabug.com/docs/android-sdk-8-6-migration-guide#section-$section")
                                    append(".")
                                    append("\n")
                                    append("\n")
                                    append("If you have any questions please reach out to us through contactus@instabug.com.")
                                }.toString()
                            )
                        }
                    }
                }
                SettingsManager.getInstance()
                val str2 = builder.token as String?
                SettingsStore.getInstance().appToken = str2
                // The lazily held diagnostics object gets a task under the NetworkDiagnostics name
                // on its own task runner.
                val networkDiagnostics = ServiceLocator.networkDiagnostics.value as NetworkDiagnostics
                networkDiagnostics.taskRunner.execute("NetworkDiagnostics", DiagnosticsTask(networkDiagnostics, 3))
                // The invocation events are taken from the builder as they are and may be null.
                SettingsStore.getInstance().invocationEvents = builder.invocationEvents as Array<InvocationEvent>?
                val myContext2 = builder.context as Context?
                SdkLog.verbose("IBG-Core", "Initializing plugins")
                // The plugin list is built under the manager's lock and only while it is still
                // null. A second build reuses the plugins from the first one and does not call
                // init on them again.
                synchronized(com.instabug.library.core.plugin.PluginsManager.LOCK) {
                    if (com.instabug.library.core.plugin.PluginsManager.plugins == null) {
                        com.instabug.library.core.plugin.PluginsManager.plugins = ArrayList()
                        // Each class is loaded by name through reflection. A class that is not in
                        // the app is only logged and skipped, so only modules on the classpath
                        // become plugins.
                        for (str3 in arrayOf(
                            "com.instabug.compose.ComposePlugin",
                            "com.instabug.crash.CrashPlugin",
                            "com.instabug.ndkcrash.NDKCrashPlugin",
                            "com.instabug.survey.SurveyPlugin",
                            "com.instabug.chat.ChatPlugin",
                            "com.instabug.bug.BugPlugin",
                            "com.instabug.featuresrequest.FeaturesRequestPlugin",
                            "com.instabug.apm.APMPlugin"
                        )) {
                            try {
                                // This needs a public no-arg constructor. Only ClassNotFound,
                                // Instantiation and IllegalAccess exceptions are caught below.
                                val newInstance = Class.forName(str3).newInstance() as com.instabug.library.core.plugin.Plugin
                                newInstance.init(myContext2)
                                com.instabug.library.core.plugin.PluginsManager.plugins.add(newInstance)
                                SdkLog.info("IBG-Core", "pluginClassPath: $str3")
                            } catch (e: ClassNotFoundException) {
                                SdkLog.verbose("IBG-Core", "Can't load $str3")
                            } catch (e2: InstantiationException) {
                                SdkLog.error("IBG-Core", "InstantiationException Can't get: $str3")
                            } catch (e3: IllegalAccessException) {
                                SdkLog.error("IBG-Core", "IllegalAccessException Can't get: $str3")
                            }
                        }
                    }
                }
                ((ValueHolder(builder.context as Context?, 6).content as LazyValue).value as SharedPreferences.Editor)
                    .putBoolean("sdk_last_state_enabled", isEnabled).apply()
                // Settings are applied after the enabled flag has been written to preferences.
                SettingsApplier.applySettings(SettingsManager.getInstance())
                // All steps below share one try. A failure at any step skips the final state
                // switch and finishBuild, leaving the state at BUILDING, and the error is only
                // logged.
                try {
                    // Reproduction modes are configured from the builder's option flags, which may
                    // be null.
                    ReproModes.instance.configure(builder.optionFlags as IntArray?)
                    val sdkSettings = builder.settings as SdkSettings
                    // The settings are stored only when the manager instance is available, but
                    // they feed the feature flags either way.
                    if (SettingsManager.getInstance() != null) {
                        SettingsStore.getInstance().sdkSettings = sdkSettings
                    }
                    // The feature flags are replaced by a config built from a map copy of the
                    // settings values.
                    FeatureFlags.update(FeatureConfig(sdkSettings.values.toMap()))
                    // The state manager is initialized before the final state is set and activated
                    // after it.
                    stateManager.initialize()
                    StateManager.setState(if (isEnabled) SdkState.ENABLED else SdkState.DISABLED)
                    stateManager.activate()
                    // The builder's own completion steps run last, only when every step above
                    // succeeded.
                    builder.finishBuild()
                    builder.applyEnabledState(isEnabled)
                    SdkLog.info("IBG-Core", "SDK Built")
                } catch (e4: Exception) {
                    SdkLog.errorWithCause("IBG-Core", "Error while building the sdk: ", e4)
                }
                // Timing stops on both the success path and the logged-failure path.
                BuildTimer.stop(System.currentTimeMillis())
                return
            }
            // This is reached only when the token is null or blank and the application is present.
            SdkLog.warn("IBG-Core", "Invalid application token. Abort building the SDK")
        }
    }

    /**
     * Task 22 checks which SDK kits and billing libraries are on the classpath. It logs an
     * initialize event only when that set differs from the one saved on the last run.
     */
    private fun reportFacebookKits() {
        val context = target as Context
        val logger = payload as EventsLogger
        val bundle = Bundle()
        // The class names and the keys in strArr2 are parallel lists. Index i of each refers to
        // the same library and to bit i of the mask.
        val strArr = arrayOf(
            "com.facebook.core.Core",
            "com.facebook.login.Login",
            "com.facebook.share.Share",
            "com.facebook.places.Places",
            "com.facebook.messenger.Messenger",
            "com.facebook.applinks.AppLinks",
            "com.facebook.marketing.Marketing",
            "com.facebook.gamingservices.GamingServices",
            "com.facebook.all.All",
            "com.android.billingclient.api.BillingClient",
            "com.android.vending.billing.IInAppBillingService"
        )
        val strArr2 = arrayOf(
            "core_lib_included",
            "login_lib_included",
            "share_lib_included",
            "places_lib_included",
            "messenger_lib_included",
            "applinks_lib_included",
            "marketing_lib_included",
            "gamingservices_lib_included",
            "all_lib_included",
            "billing_client_lib_included",
            "billing_service_lib_included"
        )
        // Bit i is set when class i loads. For example, with only Core and Login present the mask
        // is 1 or 2, which is 3.
        var bitmask = 0
        // The bound of 11 matches the length of both arrays. Adding a library means changing both
        // arrays and this bound.
        for (i2 in 0 until 11) {
            try {
                Class.forName(strArr[i2])
                // The bundle holds keys only for libraries that are present, each with the value
                // 1.
                bundle.putInt(strArr2[i2], 1)
                bitmask = bitmask or (1 shl i2)
            } catch (unused: ClassNotFoundException) {
            }
        }
        // Mode 0 is MODE_PRIVATE.
        val sharedPreferences = context.getSharedPreferences(
            "com.facebook.sdk.appEventPreferences",
            0
        )
        // The stored mask defaults to 0. An app with no matching libraries never logs, and a run
        // with the same set as last time logs nothing.
        if (sharedPreferences.getInt("kitsBitmask", 0) != bitmask) {
            // The new mask is saved before the event is logged, so the next run compares against
            // it even if logging fails.
            sharedPreferences.edit().putInt("kitsBitmask", bitmask).apply()
            logger.logSdkEvent(bundle, "fb_sdk_initialize")
        }
    }

    /**
     * Task 24 closes the queue dialog and the waitlist dialog when either one is showing for the
     * astrologer named in the pusher update. Each dialog is checked on its own, and a dialog whose
     * login id is null never matches.
     */
    private fun dismissAstrologerDialogs() {
        val astroProfile = target as AstroProfile
        val queueStatusPusherResponse =
            payload as QueueStatusPusherResponse
        if (astroProfile.queueDialog != null && astroProfile.queueDialog!!.isShowing && astroProfile.queueDialog!!.astrologerLoginId != null && astroProfile.queueDialog!!.astrologerLoginId == queueStatusPusherResponse.astrologerLoginId) {
            astroProfile.queueDialog!!.dismiss()
        }
        if (astroProfile.waitlistDialog != null && astroProfile.waitlistDialog!!.isShowing && astroProfile.waitlistDialog!!.astrologerLoginId != null && astroProfile.waitlistDialog!!.astrologerLoginId == queueStatusPusherResponse.astrologerLoginId) {
            astroProfile.waitlistDialog!!.dismiss()
        }
    }

    /**
     * Task 25 writes the average rating to the text view. Concatenating with an empty string turns
     * the value into its toString form.
     */
    private fun setAverageRatingText() {
        (target as AstroProfile).binding.averageRatingText.text = "" + (payload as AstrologerRating).averageRating
    }

    /**
     * Task 26 uses the Boolean payload to choose the flow. True opens the free consultation
     * dialog. False opens either the join-queue confirmation or the queue bottom sheet, based on
     * the user's normal queue position and offline status.
     */
    private fun showJoinQueueDialog() {
        val astroProfile = target as AstroProfile
        val isFreeConsultation = payload as Boolean
        if (isFreeConsultation) {
            // The free dialog needs a successful free validation response. Without one, this task
            // does nothing.
            if (astroProfile.freeValidationResponse == null || !astroProfile.freeValidationResponse!!.isIsSuccess) {
                return
            }
            // A dialog that is still showing is dismissed before a new one replaces it.
            if (astroProfile.freeCallChatDialog != null && astroProfile.freeCallChatDialog!!.isShowing) {
                astroProfile.freeCallChatDialog!!.dismiss()
            }
            // Without a consultation type no new dialog is created, even though the old one has
            // already been dismissed.
            if (astroProfile.consultationType != null) {
                astroProfile.freeCallChatDialog =
                    if (astroProfile.isDynamicProfile) {
                        MultiQueueNewFreeFiveCallChatDialog(
                            astroProfile,
                            astroProfile.dynamicProfile,
                            astroProfile,
                            astroProfile.freeValidationResponse,
                            astroProfile.consultationType
                        )
                    } else {
                        MultiQueueNewFreeFiveCallChatDialog(
                            astroProfile,
                            astroProfile.astrologerProfile,
                            astroProfile,
                            astroProfile.freeValidationResponse,
                            astroProfile.consultationType
                        )
                    }
                astroProfile.freeCallChatDialog!!.show()
            }
        } else if (astroProfile.joinQueueSummary == null || astroProfile.joinQueueSummary!!.getUserNormalQueueSummary() == null) {
        } else {
            // Offline means the status that matches the chosen consultation type is "Offline",
            // ignoring case. Call checks phoneStatus and Chat checks chatStatus. For example, Chat
            // with chatStatus "offline" counts as offline, but Chat with only phoneStatus
            // "Offline" does not.
            var isOffline = false
            if (astroProfile.consultationType.equals(
                    "Call", ignoreCase = true
                ) && astroProfile.phoneStatus.equals(
                    "Offline", ignoreCase = true
                ) || astroProfile.consultationType.equals(
                    "Chat", ignoreCase = true
                ) && astroProfile.chatStatus.equals(
                    "Offline", ignoreCase = true
                )
            ) {
                isOffline = true
            }
            // Queue number 0 while online opens the confirmation dialog. A positive number, or an
            // existing offline queue summary, opens the bottom sheet. Queue 0 while offline with
            // no offline summary shows nothing.
            if (astroProfile.joinQueueSummary!!.getUserNormalQueueSummary().normalQueueNumber == 0 && !isOffline) {
                if (astroProfile.joinQueueDialog != null && astroProfile.joinQueueDialog!!.isShowing) {
                    astroProfile.joinQueueDialog!!.dismiss()
                }
                if (astroProfile.consultationType != null) {
                    if (astroProfile.isDynamicProfile) {
                        // The screen's TNB flag is copied onto the profile before the profile is
                        // passed to the dialog.
                        astroProfile.dynamicProfile.setTnbActive(astroProfile.isTnbActive)
                        astroProfile.joinQueueDialog = JoinQueueDialog(
                            astroProfile,
                            astroProfile.dynamicProfile,
                            astroProfile,
                            astroProfile.joinQueueSummary,
                            astroProfile.consultationType
                        )
                    } else {
                        astroProfile.astrologerProfile.setTnbActive(astroProfile.isTnbActive)
                        astroProfile.joinQueueDialog = JoinQueueDialog(
                            astroProfile,
                            astroProfile.astrologerProfile,
                            astroProfile,
                            astroProfile.joinQueueSummary,
                            astroProfile.consultationType
                        )
                    }
                    astroProfile.joinQueueDialog!!.show()
                }
            } else if (astroProfile.joinQueueSummary!!.getUserNormalQueueSummary().normalQueueNumber > 0 || astroProfile.joinQueueSummary!!.userOfflineQueueSummary != null) {
                // dismissAllowingStateLoss avoids an exception when the old sheet is dismissed
                // after the activity has saved its state.
                if (astroProfile.joinQueueBottomSheet != null && astroProfile.joinQueueBottomSheet!!.isVisible) {
                    astroProfile.joinQueueBottomSheet!!.dismissAllowingStateLoss()
                }
                astroProfile.joinQueueBottomSheet = MultiQueueEPassJoinQueueBottomSheet.newInstance()
                // The arguments carry the summary, the consultation type and both statuses under
                // these exact keys.
                val bundle = Bundle()
                bundle.putSerializable("validationSummary", astroProfile.joinQueueSummary)
                bundle.putString("consultationType", astroProfile.consultationType)
                bundle.putString("phoneStatus", astroProfile.phoneStatus)
                bundle.putString("chatStatus", astroProfile.chatStatus)
                astroProfile.joinQueueBottomSheet!!.setArguments(bundle)
                // Because it is not cancelable, back press and outside taps do not close the
                // sheet.
                astroProfile.joinQueueBottomSheet!!.setCancelable(false)
                // The sheet is shown on the activity's fragment manager with an empty tag.
                astroProfile.joinQueueBottomSheet!!.show(astroProfile.supportFragmentManager, "")
            }
        }
    }

    /**
     * Task 27 runs only when the payload list is non-null, and then smooth-scrolls the messages to
     * the last adapter item. For example, 12 items scroll to position 11. An empty adapter is
     * skipped, which avoids scrolling to position -1.
     */
    private fun scrollChatToBottom() {
        val chatScreenActivity = target as ChatScreenActivity
        if (payload as List<*>? != null) {
            if (chatScreenActivity.messageAdapter!!.itemCount > 0) {
                val messageRecyclerView = chatScreenActivity.binding.recyclerView as RecyclerView
                messageRecyclerView.smoothScrollToPosition(chatScreenActivity.messageAdapter!!.itemCount - 1)
            }
        }
    }

    /**
     * Task 28 fills the login banner pager from the payload list and records its size. When the
     * screen already has an auto-slide timer, it schedules slides: the first tick after 1 second,
     * then one every 5 seconds. Each tick is posted through a Handler bound to the calling thread,
     * so that thread needs a Looper.
     */
    private fun startViewPagerTimer() {
        val loginScreen = target as LoginScreen
        val list = payload as List<*>
        val bannerAdapter = BannerAdapter(list)
        loginScreen.bannerCount = list.size
        val viewPagerCustomDuration =
            loginScreen.binding.imagePager as ViewPagerCustomDuration
        viewPagerCustomDuration.setAdapter(bannerAdapter)
        // Records the pager's current item right after the new adapter is attached.
        loginScreen.retryAttempts = (loginScreen.binding.imagePager as ViewPagerCustomDuration).currentItem
        val handler = Handler()
        val loginScreenTask = LoginScreenTask(loginScreen, 0)
        // With no timer, nothing is scheduled, but the adapter stays set.
        val timer: Timer? = loginScreen.autoSlideTimer
        if (timer != null) {
            timer.schedule(HandlerTimerTask(handler, loginScreenTask, 0), 1000L, 5000L)
        }
    }

    /**
     * Each branch returns once its task is done. Any id outside 0 to 28, including negative ones,
     * runs the wallet coupon branch.
     */
    override fun run() {
        when (taskId) {
            0 -> {
                (target as ImageTarget).imageView?.setImageBitmap(payload as Bitmap?)
                return
            }
            1 -> {
                ((target as CallbackHolder).callback as SuccessListener).onSuccess(payload)
                return
            }
            2 -> {
                (target as JobInfoSchedulerService).jobFinished(
                    payload as JobParameters?,
                    false
                )
                return
            }
            3 -> {
                // Task 3: a null view skips the update. Zero items shows the empty state, and any
                // other count hides the empty view.
                val view = (target as ListPresenter).view
                if (view != null) {
                    val count = ((payload as LoadResult).data as ItemList).count()
                    val fragment = view as ItemsFragment
                    if (count == 0) {
                        fragment.showEmptyState()
                    } else {
                        fragment.emptyView?.visibility = View.GONE
                    }
                }
                return
            }
            4 -> {
                val controller = target as FabController
                // Task 4: "input_method" is the name of the input method service. When the
                // keyboard is accepting text, the controller is marked and h() is called on the
                // recording button.
                val inputMethodManager =
                    (payload as Activity).getSystemService("input_method") as InputMethodManager?
                if (inputMethodManager != null && inputMethodManager.isAcceptingText) {
                    controller.keyboardShown = true
                    val button = controller.recordingButton
                    if (button != null) {
                        button.h()
                    }
                }
                // The bubble is added at most once, since bubbleShown guards repeats. It waits
                // while the button's left margin is still 0.
                if (!controller.bubbleDisabled) {
                    val buttonParams = controller.buttonParams
                    if (buttonParams != null && !controller.bubbleShown && buttonParams.leftMargin != 0) {
                        controller.bubbleShown = true
                        // -2 is WRAP_CONTENT for both width and height.
                        val layoutParams = FrameLayout.LayoutParams(-2, -2)
                        val bubble: View? = controller.bubbleView
                        if (bubble != null) {
                            bubble.layoutParams = layoutParams
                            // DeferredTask 29 runs 100 ms later with the same layout params. The
                            // bubble is added to the root view right away, below.
                            controller.bubbleView?.postDelayed(DeferredTask(29, controller, layoutParams), 100)
                        }
                        val rootView: ViewGroup? = controller.rootView
                        if (rootView != null) {
                            val bubbleView = controller.bubbleView
                            if (bubbleView != null) {
                                rootView.addView(bubbleView)
                            }
                        }
                    }
                }
                return
            }
            5 -> {
                // Task 5 sets and refreshes the session id, even when it is null. Only a non-null
                // id creates the id-named directory under the root and an empty marker file named
                // "<millis>-sst" in it.
                val sessionDirectory = payload as SessionDirectory
                val str = target as String?
                sessionDirectory.sessionId = str
                sessionDirectory.refresh()
                if (str != null) {
                    val rootDir = sessionDirectory.rootDir.value as File?
                    if (rootDir != null) {
                        val file = FileUtils.child(rootDir, str)
                        // mkdirs runs only when the folder is missing, so repeated calls keep
                        // existing contents.
                        if (!file.exists()) {
                            file.mkdirs()
                        }
                        val currentTimeMillis = System.currentTimeMillis()
                        File(file.absolutePath + File.separator + currentTimeMillis + "-sst").createNewFile()
                    }
                }
                return
            }
            6 -> {
                // Task 6 passes the attachment and the ready callback to the decoder.
                BitmapDecoder.decode(target as Attachment, payload as BitmapUtils.OnBitmapReady)
                return
            }
            7 -> {
                // Task 7: a missing file leaves the bitmap null, and a file the retriever rejects
                // is logged and also gives null. In both cases task 8 still runs, so the callback
                // gets an answer.
                var bitmapFrameAtTime: Bitmap? = null
                val str2 = target as String
                if (File(str2).exists()) {
                    val mediaMetadataRetriever = MediaMetadataRetriever()
                    try {
                        mediaMetadataRetriever.setDataSource(str2)
                        bitmapFrameAtTime = mediaMetadataRetriever.frameAtTime
                    } catch (e: IllegalArgumentException) {
                        SdkLog.errorWithCause(
                            "IBG-Core",
                            "Error while extracting video frame",
                            e
                        )
                    } finally {
                        // Release runs in finally, even after setDataSource has failed.
                        try {
                            mediaMetadataRetriever.release()
                        } catch (e2: IOException) {
                            SdkLog.info(
                                "IBG-Core",
                                "Error while releasing mediaMetadataRetriever$e2"
                            )
                        }
                    }
                }
                // The frame, which may be null, goes back to the payload callback on the main
                // thread as task 8.
                ThreadPools.runOnMainThread(TaskRunnable(8, payload as FrameCallback?, bitmapFrameAtTime))
                return
            }
            8 -> {
                (target as FrameCallback).onFrame(payload as Bitmap?)
                return
            }
            9 -> {
                // Task 9 forwards the monitoring data in the reference, if there is any, to the
                // store's executor as a store job, then clears holder.pending. The reference
                // itself is read and not cleared.
                val holder = target as ValueHolder
                val job = payload as MonitoringJob
                val atomicReference = holder.content as AtomicReference<*>
                val monitoringData = atomicReference.get()
                if (monitoringData != null) {
                    val store = job.store as MonitoringStore
                    store.executor.execute(StoreTask(monitoringData as MonitoringData, store))
                }
                holder.pending = null
                return
            }
            10 -> {
                // Task 10 calls the web view's static a with the payload string and the view.
                JuspayWebView.a(payload as String?, target as JuspayWebView)
                return
            }
            11 -> {
                // Task 11 saves the payload string into the lazily obtained cache. notifyUpdated
                // runs only after the save returns.
                val featuresHandler = target as FeaturesHandler
                (featuresHandler.cache.value as FeaturesCache).save(payload as String)
                featuresHandler.notifyUpdated()
                return
            }
            12 -> {
                (target as Runnable).run()
                (payload as Semaphore).release()
                return
            }
            13 -> {
                val infoFragment = target as NotificationFragment
                val view = payload as View
                // Task 13 sets the title, message and icon only below API 33. From API 33 on, the
                // task does nothing.
                if (Build.VERSION.SDK_INT < 33) {
                    (infoFragment.binding!! as LocationScreenBinding).titleText.text = infoFragment.getString(R.string.ib_bug_report_message)
                    (infoFragment.binding!! as LocationScreenBinding).messageText.text =
                        infoFragment.getString(R.string.ib_disclaimer_chats)
                    (infoFragment.binding!! as LocationScreenBinding).iconImage.setImageDrawable(
                        ContextCompat.getDrawable(
                            view.context,
                            R.drawable.ib_ic_language
                        )
                    )
                    return
                }
                return
            }
            14 -> {
                val applicationContext = target as Context
                val applicationId = payload as String

                // Task 14 sends the install activity for the application id once. It returns at
                // once when the crash shield has disabled the SDK core.
                val sdkCore = SdkCore.instance
                if (CrashShield.isDisabled(sdkCore)) {
                    return
                }
                try {
                    try {
                        val identifiers = IdentifiersProvider.load(applicationContext)
                        val sharedPreferences = applicationContext.getSharedPreferences(
                            "com.facebook.sdk.attributionTracking",
                            0
                        )
                        // The preference key is the app id plus "ping". A stored value of 0 means
                        // no install has been recorded yet.
                        val str3 = applicationId + "ping"
                        val j2 = sharedPreferences.getLong(str3, 0L)
                        // A JSON failure becomes a FacebookException, which is caught below and
                        // only logged.
                        val installEvent = try {
                            InstallEventParams.build(
                                ActivityType.MOBILE_INSTALL_EVENT,
                                identifiers,
                                AnonymousIdProvider.get(applicationContext),
                                SdkCore.limitEventUsage(applicationContext),
                                applicationContext
                            )
                        } catch (e3: JSONException) {
                            throw FacebookException(
                                "An error occurred while publishing install.",
                                e3
                            )
                        }
                        // The install referrer is added only when the settings hold one.
                        val installReferrer = EventSettings.getInstallReferrer()
                        if (installReferrer != null) {
                            installEvent.put("install_referrer", installReferrer)
                        }
                        // This is a POST to "<appId>/activities" with no access token and no
                        // callback.
                        val request = GraphRequests.newPostRequest(
                            null,
                            String.format("%s/activities", applicationId),
                            installEvent,
                            null
                        )
                        // The request runs only when no ping time is stored, because && stops
                        // after j2 == 0L fails. The time is saved only after a response with no
                        // error, so a failed attempt is retried on a later run.
                        if (j2 == 0L && request.executeAndWait().error == null) {
                            val edit = sharedPreferences.edit()
                            edit.putLong(str3, System.currentTimeMillis())
                            edit.apply()
                            SdkLogger.shared.log(
                                LoggingBehavior.APP_EVENTS,
                                "V0.n",
                                "MOBILE_APP_INSTALL has been logged"
                            )
                        }
                    } catch (e4: Exception) {
                        // Exceptions are logged under this tag. Any other Throwable reaches the
                        // crash shield below.
                        Utility.logd("Facebook-publish", e4)
                    }
                } catch (th: Throwable) {
                    CrashShield.handle(sdkCore, th)
                }
                return
            }
            15 -> {
                // Task 15 first delivers each saved (callback, response) pair in order, then
                // handles the batch's token refresh callbacks.
                val callbacks = target as ArrayList<*>
                val requests = payload as RequestBatch
                for (pair in callbacks as ArrayList<Pair<*, *>>) {
                    val first = pair.first as RequestCallback
                    first.onCompleted(pair.second as ApiResponse)
                }
                for (refreshCallback in requests.completionCallbacks as ArrayList<TokenRefreshCallback>) {
                    val accessToken = refreshCallback.accessToken
                    val refreshResult = refreshCallback.refreshResult
                    val permissionsCallSucceeded = refreshCallback.permissionsCallSucceeded
                    var permissions: Collection<String?>? = refreshCallback.permissions
                    var declinedPermissions: Collection<String?>? = refreshCallback.declinedPermissions
                    var expiredPermissions: Collection<String?>? = refreshCallback.expiredPermissions
                    val tokenManager = refreshCallback.manager
                    // The refreshing flag is cleared in finally for every callback, including
                    // those skipped by continue.
                    val refreshing = tokenManager.refreshing
                    var token = refreshResult.accessToken
                    val expiresAt = refreshResult.expiresAt
                    val dataAccessExpirationTime = refreshResult.dataAccessExpirationTime as Long?
                    var graphDomain = refreshResult.graphDomain
                    try {
                        val provider = TokenManager.provider
                        // Skips when no user is signed in.
                        if (provider.getInstance().currentAccessToken == null) {
                            continue
                        }
                        val currentUserId = provider.getInstance().currentAccessToken?.userId
                        // Only refresh while the same user is still signed in.
                        if (currentUserId != accessToken.userId) {
                            continue
                        }
                        // Skips when the permissions call failed and the refresh brought neither a
                        // token nor an expiry.
                        if (!permissionsCallSucceeded.get() && token == null && expiresAt == 0) {
                            continue
                        }
                        // Expiry is chosen in this order: absolute expiresAt in seconds, then
                        // expiresIn seconds from now, otherwise the old expiry. For example,
                        // expiresIn 3600 gives now plus one hour.
                        var expires = accessToken.expires
                        if (refreshResult.expiresAt != 0) {
                            expires = Date(refreshResult.expiresAt * 1000L)
                        } else if (refreshResult.expiresIn != 0) {
                            val time = Date().time
                            expires = Date(refreshResult.expiresIn * 1000L + time)
                        }
                        // When no new token came back, the old token string is kept.
                        if (token == null) {
                            token = accessToken.token
                        }
                        val applicationId = accessToken.applicationId
                        val userId = accessToken.userId
                        // When the permissions call failed, all three permission sets come from
                        // the old token. Otherwise the callback's sets are used, even if they are
                        // null.
                        if (!permissionsCallSucceeded.get()) {
                            permissions = accessToken.permissions
                        }
                        if (!permissionsCallSucceeded.get()) {
                            declinedPermissions = accessToken.declinedPermissions
                        }
                        if (!permissionsCallSucceeded.get()) {
                            expiredPermissions = accessToken.expiredPermissions
                        }
                        val source = accessToken.source
                        val lastRefresh = Date()
                        // Data access expiry arrives in seconds and is converted to milliseconds.
                        // When it is absent, the old value is kept.
                        val dataAccessExpiration = if (dataAccessExpirationTime != null) {
                            Date(dataAccessExpirationTime * 1000L)
                        } else {
                            accessToken.dataAccessExpirationTime
                        }
                        if (graphDomain == null) {
                            graphDomain = accessToken.graphDomain
                        }
                        val refreshedToken = AccessToken(
                            token,
                            applicationId,
                            userId,
                            permissions,
                            declinedPermissions,
                            expiredPermissions,
                            source,
                            expires,
                            lastRefresh,
                            dataAccessExpiration,
                            graphDomain
                        )
                        // The new token keeps the old app id, user id and source, and its last
                        // refresh is now.
                        provider.getInstance().setCurrentAccessToken(refreshedToken, true)
                    } finally {
                        refreshing.set(false)
                    }
                }
                return
            }
            16 -> {
                buildInstabugSdk()
                return
            }
            17 -> {
                // Task 17 writes both feature availability maps to the "instabug" preferences.
                // Each key gets the suffix "AVAIL" or "EXP_AVAIL"; for example, "CRASH" true is
                // stored as "CRASHAVAIL" = true. Missing preferences, or an OutOfMemoryError at
                // any stage, pause the core and return without apply.
                val context = payload as Context?
                val featuresManager = target as FeaturesManager
                val editor = try {
                    val sharedPref = ServiceLocator.getPreferences(context, "instabug")
                    if (sharedPref == null) {
                        SdkLog.error("IBG-Core", "Couldn't save features because SharedPref is not available, Instabug will be paused")
                        CoreState.pause()
                        return
                    }
                    sharedPref.edit()
                } catch (unused: OutOfMemoryError) {
                    SdkLog.error("IBG-Core", "Couldn't save features because memory is low, Instabug will be paused")
                    CoreState.pause()
                    return
                }
                val availability = featuresManager.availability
                try {
                    for (key in availability.keys) {
                        // In the main map, keys that are not Strings are skipped.
                        if (key is String) {
                            (editor as SafeEditor).putBoolean(
                                key + "AVAIL",
                                availability[key] as Boolean
                            )
                        }
                    }
                } catch (unused2: OutOfMemoryError) {
                    SdkLog.error("IBG-Core", "Couldn't save features because memory is low, Instabug will be paused")
                    CoreState.pause()
                    return
                }
                val experimentalAvailability = featuresManager.experimentalAvailability
                try {
                    for (key in experimentalAvailability.keys) {
                        (editor as SafeEditor).putBoolean((key as String) + "EXP_AVAIL", experimentalAvailability[key] as Boolean)
                    }
                    (editor as SafeEditor).apply()
                    return
                } catch (unused3: OutOfMemoryError) {
                }
                // This is reached only from the catch for the experimental map.
                SdkLog.error("IBG-Core", "Couldn't save features because memory is low, Instabug will be paused")
                CoreState.pause()
                return
            }
            18 -> {
                // Task 18 runs the task at priority 10, the background level, on the calling
                // thread. Any Throwable is logged with the runner's thread name and not rethrown.
                val task = payload as Runnable
                val threadRunner = target as NamedThreadRunner
                try {
                    Process.setThreadPriority(10)
                    task.run()
                } catch (th3: Throwable) {
                    SdkLog.error("IBG-Core", "Creating new thread (${threadRunner.threadName}) threw an exception: $th3")
                }
                return
            }
            19 -> {
                val trackingRunner = target as TrackingRunner
                // Task 19 records the current thread while the payload runs. If run throws,
                // runningThread is not reset to null.
                trackingRunner.runningThread = Thread.currentThread()
                (payload as Runnable?)?.run()
                trackingRunner.runningThread = null
                return
            }
            20 -> {
                // Task 20 adds the event under its app id. It flushes at once when more than 100
                // events are held, unless flushing is explicit-only. Otherwise it schedules a
                // single flush 15 seconds later if none is pending; for example, the 101st event
                // triggers a flush.
                val accessTokenAppId = target as AccessTokenAppId
                val appEvent = payload as AppEvent
                if (CrashShield.isDisabled(EventQueue::class.java)) {
                    return
                }
                try {
                    val eventStore = EventQueue.eventCollection
                    // The add is synchronized on the collection, but the size check below reads it
                    // outside that lock.
                    synchronized(eventStore) {
                        eventStore.add(accessTokenAppId, appEvent)
                    }
                    if (EventSettings.getFlushBehavior() != FlushBehavior.EXPLICIT_ONLY && EventQueue.eventCollection.size() > 100) {
                        EventQueue.flush(FlushReason.EVENT_THRESHOLD)
                    } else if (EventQueue.scheduledFlush == null) {
                        EventQueue.scheduledFlush = EventQueue.scheduler.schedule(EventQueue.flushRunnable, 15L, TimeUnit.SECONDS)
                    }
                } catch (th4: Throwable) {
                    CrashShield.handle(EventQueue::class.java, th4)
                }
                return
            }
            21 -> {
                // Task 21 writes the session's events for the app id to storage. Failures go to
                // the crash shield.
                val accessTokenAppId = target as AccessTokenAppId
                val appEvents = payload as SessionEvents
                if (CrashShield.isDisabled(EventQueue::class.java)) {
                    return
                }
                try {
                    EventPersistor.persist(accessTokenAppId, appEvents)
                } catch (th5: Throwable) {
                    CrashShield.handle(EventQueue::class.java, th5)
                }
                return
            }
            22 -> {
                reportFacebookKits()
                return
            }
            23 -> {
                val astroProfile = target as AstroProfile
                // Task 23 sets the toast text in the inflated binding, then shows a short toast
                // that uses that custom layout.
                val binding = payload as ToastBinding
                binding.toastText.text = "Contact saved successfully"
                Toast(astroProfile.applicationContext).apply {
                    duration = Toast.LENGTH_SHORT
                    view = binding.toastLayout
                    show()
                }
                return
            }
            24 -> {
                dismissAstrologerDialogs()
                return
            }
            25 -> {
                setAverageRatingText()
                return
            }
            26 -> {
                showJoinQueueDialog()
                return
            }
            27 -> {
                scrollChatToBottom()
                return
            }
            28 -> {
                startViewPagerTimer()
                return
            }
            else -> {
                // The default case fills the wallet screen after a coupon has been applied. It
                // uses the order's discount, extra talk time, cashback, pack, recharge and payable
                // amounts.
                val myWallet = target as MyWallet
                val virtualOrderData = payload as VirtualOrderData

                // When a discount code exists, labelTwo shows the discount message. If both
                // amounts are non-zero, the extra talk time message wins because it is set second.
                if (virtualOrderData.getUserRechargeDiscountCode() != null) {
                    if (virtualOrderData.getNegativeDiscountAmount() != null && virtualOrderData.getNegativeDiscountAmount().getValue()
                            .toDouble() != 0.0
                    ) {
                        myWallet.binding!!.labelTwo.text =
                            "You've got " + virtualOrderData.getNegativeDiscountAmount().getValueStr() + " discount."
                    }
                    if (virtualOrderData.getPositiveDiscountAmount() != null && virtualOrderData.getPositiveDiscountAmount().getValue()
                            .toDouble() != 0.0
                    ) {
                        myWallet.binding!!.labelTwo.text =
                            "You've got " + virtualOrderData.getPositiveDiscountAmount().getValueStr() + " extra talk time."
                    }
                }
                // The input is hidden, but its text is still read for
                // the applied label and the analytics event.
                myWallet.binding!!.inputField.visibility = View.GONE
                // labelOne shows the typed code after the input field is hidden.
                myWallet.binding!!.labelOne.text = myWallet.binding!!.inputField.text.toString()
                myWallet.binding!!.labelOne.visibility = View.VISIBLE
                myWallet.binding!!.labelTwo.visibility = View.VISIBLE
                myWallet.binding!!.animationView.visibility = View.VISIBLE
                myWallet.binding!!.animationView.playAnimation()
                myWallet.binding!!.applyButton.visibility = View.GONE
                myWallet.binding!!.iconImage.visibility = View.VISIBLE
                myWallet.binding!!.labelThree.visibility = View.VISIBLE
                myWallet.binding!!.labelThree.setBackgroundResource(R.drawable.primary_box_bg_with_stroke_primary_color)
                myWallet.binding!!.labelThree.text = "Promo Code Applied Successfully"
                myWallet.binding!!.couponIcon.setBackgroundResource(R.drawable.ic_applied_tick)
                myWallet.binding!!.noteTwo.text = virtualOrderData.getPackName()
                // The loyalty row is shown only when the selected pack has non-zero loyalty
                // points. The number shown and stored comes from the order data, not from the
                // pack.
                if ((myWallet.rechargePacks.get(myWallet.selectedPackIndex) as RechargePack).loyaltyPoint.toInt() != 0) {
                    myWallet.loyaltyPoints = virtualOrderData.getLoyaltyPoint().toString()
                    myWallet.binding!!.noteOne.text =
                        "Woohoo you got " + virtualOrderData.getLoyaltyPoint() + " loyalty points!"
                    myWallet.binding!!.topLayout.visibility = View.VISIBLE
                } else {
                    myWallet.binding!!.topLayout.visibility = View.GONE
                }
                // A negative discount shows the discount row with a minus amount, and the pack
                // price after the discount. For example, pack 500 with discount 50 shows 450,
                // formatted by priceFormat.
                if (virtualOrderData.getNegativeDiscountAmount() != null && virtualOrderData.getNegativeDiscountAmount()
                        .getValue().toDouble() != 0.0
                ) {
                    myWallet.binding!!.rowOne.visibility = View.VISIBLE
                    AppState.selectedOfferType = "Discount Applied"
                    myWallet.binding!!.discountLabel.text = "Discount applied"
                    myWallet.binding!!.discountValueText.text =
                        " - " + virtualOrderData.getNegativeDiscountAmount()
                            .getCurrencySign() + " " + myWallet.priceFormat.format(
                            virtualOrderData.getNegativeDiscountAmount().getValue()
                        )
                    myWallet.binding!!.discountedPackRow.visibility = View.VISIBLE
                    if (virtualOrderData.getPackAmount() != null) {
                        SharedHelpers.setJoinedText(
                            virtualOrderData.getPackAmount().currencySign, " ",
                            myWallet.priceFormat.format(
                                virtualOrderData.getPackAmount().value
                                    .toDouble() - virtualOrderData.getNegativeDiscountAmount()
                                    .getValue().toDouble()
                            ),
                            myWallet.binding!!.discountedPackAmountText
                        )
                    }
                }
                // A positive amount sets the offer type to Extra Talktime, sets rechargeAmount to
                // the full recharge value and hides the discounted pack row.
                if (virtualOrderData.getPositiveDiscountAmount() != null && virtualOrderData.getPositiveDiscountAmount().getValue()
                        .toDouble() != 0.0
                ) {
                    myWallet.binding!!.rowOne.visibility = View.VISIBLE
                    AppState.selectedOfferType = "Extra Talktime"
                    myWallet.binding!!.discountLabel.text = "Extra Talktime"
                    myWallet.rechargeAmount = virtualOrderData.getRechargeAmount().getValue().toDouble()
                    SharedHelpers.setJoinedText(
                        virtualOrderData.getRechargeAmount().getCurrencySign(), " ", myWallet.priceFormat.format(
                            virtualOrderData.getPositiveDiscountAmount().getValue()
                        ),
                        myWallet.binding!!.discountValueText
                    )
                    myWallet.binding!!.discountedPackRow.visibility = View.GONE
                }
                if (virtualOrderData.getRechargeAmount() != null) {
                    // With cashback enabled, the positive amount is shown separately and
                    // rechargeAmount becomes recharge minus that amount; for example, 1000 and 100
                    // give 900. The offer type ends as Cashback, replacing Extra Talktime.
                    if (virtualOrderData.getPositiveDiscountAmount() != null && virtualOrderData.getPositiveDiscountAmount().getValue()
                            .toDouble() != 0.0 && AppState.isCashbackEnabled
                    ) {
                        myWallet.binding!!.rowTwo.visibility = View.VISIBLE
                        AppState.selectedOfferType = "Cashback"
                        SharedHelpers.setJoinedText(
                            virtualOrderData.getRechargeAmount().getCurrencySign(), " ", myWallet.priceFormat.format(
                                virtualOrderData.getRechargeAmount().value.toDouble() - virtualOrderData.getPositiveDiscountAmount()
                                    .getValue().toDouble()
                            ),
                            myWallet.binding!!.statusOne
                        )
                        myWallet.binding!!.valueThree.text =
                            virtualOrderData.getRechargeAmount().getCurrencySign() + " " + myWallet.priceFormat.format(
                                virtualOrderData.getPositiveDiscountAmount().getValue()
                            )
                        myWallet.rechargeAmount =
                            virtualOrderData.getRechargeAmount().value.toDouble() - virtualOrderData.getPositiveDiscountAmount()
                                .getValue().toDouble()
                    } else {
                        // Otherwise rowTwo is hidden and statusOne shows the full recharge amount.
                        myWallet.binding!!.rowTwo.visibility = View.GONE
                        SharedHelpers.setJoinedText(
                            virtualOrderData.getRechargeAmount().getCurrencySign(), " ", myWallet.priceFormat.format(
                                virtualOrderData.getRechargeAmount().value
                            ),
                            myWallet.binding!!.statusOne
                        )
                    }
                }
                // The title shows the undiscounted pack amount.
                if (virtualOrderData.getPackAmount() != null) {
                    SharedHelpers.setJoinedText(
                        virtualOrderData.getPackAmount().currencySign, " ",
                        myWallet.priceFormat.format(
                            virtualOrderData.getPackAmount().value
                        ),
                        myWallet.binding!!.titleText
                    )
                }
                // The payable amount is stored on the wallet and shown both in detailOne and on
                // the action text.
                if (virtualOrderData.getPaybleAmount() != null) {
                    myWallet.payableAmount = virtualOrderData.getPaybleAmount().value.toDouble()
                    SharedHelpers.setJoinedText(
                        virtualOrderData.getPaybleAmount().currencySign, " ", myWallet.priceFormat.format(
                            virtualOrderData.getPaybleAmount().value
                        ),
                        myWallet.binding!!.detailOne
                    )
                    myWallet.binding!!.actionText.text =
                        virtualOrderData.getPaybleAmount().currencySign + " " + myWallet.priceFormat.format(
                            virtualOrderData.getPaybleAmount().value
                        )
                }
                // The analytics event carries the typed code under item_name.
                val bundle = Bundle()
                bundle.putString("item_name", myWallet.binding!!.inputField.text.toString())
                myWallet.analytics.a(bundle, "Coupon_Code_Apply_Success")
                val hashMap = HashMap<String, String>()
                hashMap["Coupon Name"] = myWallet.binding!!.inputField.text.toString()
                hashMap["Status"] = "Success"
                return
            }
        }
    }
}
