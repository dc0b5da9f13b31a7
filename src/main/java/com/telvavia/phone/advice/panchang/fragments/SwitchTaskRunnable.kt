/*
 * Runs one of many unrelated background jobs picked by an integer code, taking its three inputs as
 * untyped slots that each case casts to the types it needs. The jobs include finishing a
 * social-login request through the handlers' non-public steps, logging a personalization
 * assignment once per key, billing queries and reflective proxy calls, calling a WebView script
 * function, removing a finished future, sending performance metrics, login-success analytics,
 * starting a banner timer, and two paged channel-sync loops. The casts are unchecked, so a caller
 * that fills the slots in a different order for a code gets a ClassCastException at run time.
 */
package com.telvavia.phone.advice.panchang.fragments

import apm.ActivityInfo
import analytics.AnalyticsLogger
import analytics.AnalyticsLoggerImpl
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import app.onboarding2.BannerPagerAdapter
import billing.BillingCallback
import billing.BillingClient
import billing.BillingClientVersion
import billing.BillingWrapper
import billing.ProductType
import billing.ProductTypeArgsHandler
import billing.ProductTypeInvocationHandler
import billing.ProductTypeLegacyProxy
import billing.ProductTypeProxy
import billing.ReflectionUtils
import app.callbacks.CommonUtils
import app.cache.CacheHolder as CacheStore
import app.cache.CacheTask
import app.compat.CommandAckCallback
import com.facebook.FacebookException
import com.facebook.FacebookServiceException
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.LoginMethodHandler
import com.facebook.login.NativeAppLoginMethodHandler
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.session.SessionManager
import com.google.firebase.perf.v1.GaugeMetric
import com.google.firebase.perf.v1.NetworkRequestMetric
import com.google.firebase.perf.v1.PerfMetric
import com.google.firebase.perf.v1.TraceMetric
import com.microsoft.clarity.ClarityConfig
import com.microsoft.clarity.a.G_2
import com.microsoft.clarity.sorting.T_2
import com.microsoft.clarity.callbacks.f
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist
import com.telvavia.phone.advice.loginsignup.LoginSignUpActivity
import com.telvavia.phone.advice.loginsignup.apicall.signupandsigninotp.beandatasignupsignin.LoginSignUpResponseModel
import com.telvavia.phone.advice.productMall.ui.ProductMallDetailsActivity
import com.telvavia.phone.advice.productSelling.ui.ProductDetailsActivity
import com.telvavia.phone.advice.supportlayout.ViewPagerCustomDuration
import com.telvavia.phone.advice.tarotFortuneTeller.adapters.PickSignAdapter
import com.telvavia.phone.advice.tarotFortuneTeller.adapters.TarotMainAdapter
import com.telvavia.phone.advice.tarotFortuneTeller.beans.TarotMainBean
import com.telvavia.phone.advice.utils.AdviceUtils
import com.sendbird.android.exception.SendbirdException
import reporting.CrashReporter as ErrorReporter
import app.crash7.IgnoredCrashSources
import app.session6.SessionStore
import reporting.CrashReporter
import execution.RequestInfo
import apmconfig.FeatureFlagsProvider
import app.eventlog.ReportHelper
import java.lang.reflect.Proxy
import java.util.ArrayList
import java.util.HashMap
import java.util.Timer
import java.util.concurrent.Future
import kotlin.jvm.internal.Ref
import metrics.PerfContext
import org.json.JSONObject
import personalization.ArmExperiment
import prefs.AppPreferences as SyncPreferences
import com.google.firebase.inject.Provider as InstanceProvider
import app.chat.ChannelOrder
import ratelimit.RateLimitHandler
import instabug.report.InstabugReportUtils
import app.dispatch4.TaskRunnable
import app.core.PermissionExemptActivity
import app.result.DeleteResult
import app.result.DeleteSuccess
import sdkcore.TaskHolder
import app.logging2.LogTag
import app.logging2.Logger2 as SdkLogger
import snapshots.ConfigSnapshot
import app.channelsync.ChannelChangeLogsResult
import app.channelsync.ChannelChangeLogsSync
import app.channelsync.ChannelSync
import app.channelsync.ChannelSyncResult
import app.channelsync.SyncState
import app.groupchannel.ChannelSyncManager
import app.channel.sync.SyncTask
import app.strings.StringUtils
import app.ui.callbacks.HandlerPostTask
import app.timing.TimeStamp
import tokenloading.FeatureFlags
import milatia.AutoMilaTia as Trace
import transport.PerfMetricSender
import app.milatia.CpMilaTiaHandler

/**
 * What primary, secondary and tertiary hold depends entirely on taskType, and the slot order
 * differs between cases; for example, case 1 takes the activity first while case 2 takes the page
 * counter first.
 */
class SwitchTaskRunnable(
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
    val taskType: Int
) : Runnable {

    // Runs the task, then drops its future from the holder's pending list.
    private fun removeFutureFromList() {
        // The task runs outside the lock. Its future is removed after task.run() finishes,
        // whether it returns or throws.
        val task = primary as Runnable
        // The holder's futures list serves both as the data being edited and as the lock guarding
        // it.
        val taskHolder = secondary as TaskHolder
        val futureRef = tertiary as Ref.ObjectRef<*>
        try {
            task.run()
        } finally {
        // The removal is serialized with any other block that synchronizes on the same list
        // object.
        synchronized(taskHolder.futures) {
            val futures = taskHolder.futures as ArrayList<Future<*>>
            // If the reference was never filled in, this finally block throws
            // UninitializedPropertyAccessException, which replaces any exception thrown by
            // task.run().
            val future = futureRef.element
                ?: throw UninitializedPropertyAccessException("lateinit property future has not been initialized")
            // Removal goes by equality; a future that is no longer in the list leaves it
            // unchanged.
            futures.remove(future as Future<*>)
        }
        }
    }

    /**
     * Cases are matched by exact value and are not in numeric order; any code other than 0 to 24,
     * such as 25 or -1, falls through to the changelog sync branch at the end.
     */
    override fun run() {
        when (taskType) {
            22 -> {
                val loginClient = primary as CustomTabLoginMethodHandler
                val request = secondary as LoginClient.Request
                val extras = tertiary as Bundle
                // A FacebookException thrown by the code exchange or by the success call is reported through
                // onComplete with null extras.
                try {
                    // The code-exchange step is looked up on the LoginMethodHandler base class,
                    // because getDeclaredMethod only sees methods declared on the given class and
                    // not inherited ones.
                    callLoginStep(loginClient, LoginMethodHandler::class.java, "processCodeExchange", arrayOf(LoginClient.Request::class.java, Bundle::class.java), request, extras)
                    // On success the original extras are passed on with a null error. Reflection
                    // failures such as NoSuchMethodException are not FacebookException, so they
                    // escape run().
                    loginClient.onComplete(request, extras, null)
                } catch (ex: FacebookException) {
                    loginClient.onComplete(request, null, ex)
                }
            }

            23 -> {
                val loginClient = primary as NativeAppLoginMethodHandler
                val request = secondary as LoginClient.Request
                val extras = tertiary as Bundle
                try {
                    // Both steps share one try, so a failure in either the code exchange or the
                    // success step ends in the same error handling.
                    callLoginStep(loginClient, LoginMethodHandler::class.java, "processCodeExchange", arrayOf(LoginClient.Request::class.java, Bundle::class.java), request, extras)
                    callLoginStep(loginClient, NativeAppLoginMethodHandler::class.java, "processSuccessResponse", arrayOf(LoginClient.Request::class.java, Bundle::class.java), request, extras)
                } catch (serviceEx: FacebookServiceException) {
                    val requestError = serviceEx.requestError
                    // The service error passes its type, message and numeric code (as a string) to
                    // the handler's four-argument error step described by errorStepTypes.
                    callLoginStep(loginClient, NativeAppLoginMethodHandler::class.java, "handleResultError", errorStepTypes,
                        request,
                        requestError.errorType,
                        requestError.errorMessage,
                        requestError.errorCode.toString()
                    )
                } catch (ex: FacebookException) {
                    // A plain FacebookException carries only a message, so the type and code
                    // arguments are null.
                    callLoginStep(loginClient, NativeAppLoginMethodHandler::class.java, "handleResultError", errorStepTypes, request, null, ex.message, null)
                }
            }

            18 -> {
                val experiment = primary as ArmExperiment
                val key = secondary as String
                val snapshot = tertiary as ConfigSnapshot
                val firebaseInstances = experiment.manager
                val analyticsProvider = firebaseInstances.context as InstanceProvider<AnalyticsLogger>
                // If the provider yields no analytics instance, nothing is recorded or logged.
                val analytics = analyticsProvider.get() ?: return

                val activeChoices: JSONObject = snapshot.choices
                // An empty choices object or an empty arm-values object stops the case before
                // anything is recorded.
                if (activeChoices.length() < 1) return
                val armValues: JSONObject = snapshot.armValues
                if (armValues.length() < 1) return

                val choice = activeChoices.optJSONObject(key) ?: return
                val choiceId = choice.optString("choiceId")
                // optString returns an empty string for a missing field, so a choice without a
                // choiceId is also skipped.
                if (choiceId.isEmpty()) return

                val choices = firebaseInstances.featureStore as MutableMap<String, String>
                // Checking and storing happen under one lock, so two threads that lock the same
                // map cannot both log the same assignment. For example, with choices["k"] = "c1",
                // a snapshot whose choiceId is "c1" returns here, while "c2" is stored and logged.
                synchronized(choices) {
                    if (choiceId == choices[key]) return
                    choices[key] = choiceId
                }

                val params = CommonUtils.createBundle("arm_key", key)
                // optString returns an empty string when the key has no arm value, so the
                // parameter is still present.
                params.putString("arm_value", armValues.optString(key))
                params.putString(
                    "personalization_id",
                    choice.optString("personalizationId")
                )
                // A choice without armIndex is logged with -1.
                params.putInt("arm_index", choice.optInt("armIndex", -1))
                params.putString("group", choice.optString("group"))
                val analyticsLogger = analytics as AnalyticsLoggerImpl
                analyticsLogger.logEvent("fp", "personalization_assignment", params)

                val experimentParams = Bundle()
                experimentParams.putString("_fpid", choiceId)
                // A second, smaller event carries only the choice id, and it is logged after the
                // full assignment event.
                analyticsLogger.logEvent("fp", "_fpc", experimentParams)
            }

            0 -> SubhMuhuratFragment.openAstrologerProfile(
                primary as FragmentActivity,
                secondary as Mainlist,
                tertiary as SubhMuhuratFragment
            )

            1 -> ProductMallDetailsActivity.advanceBannerPage(
                primary as ProductMallDetailsActivity,
                secondary as List<String>,
                tertiary as ViewPager2
            )

            // Unlike the neighbouring cases, the shared page counter comes first and the activity
            // second.
            2 -> ProductDetailsActivity.advanceCarouselPage(
                primary as Ref.IntRef,
                secondary as ProductDetailsActivity,
                tertiary as ViewPager2
            )

            3 -> PickSignAdapter.notifyItemSelected(
                primary as PickSignAdapter.ViewHolder,
                secondary as PickSignAdapter,
                tertiary as TarotMainBean
            )

            4 -> TarotMainAdapter.notifyItemSelected(
                primary as TarotMainAdapter.ViewHolder,
                secondary as TarotMainAdapter,
                tertiary as TarotMainBean
            )

            5 -> {
                val billingClientWrapper = primary as Ref.ObjectRef<*>
                val billingClientVersion = secondary as BillingClientVersion
                val context = tertiary as Context
                // The whole billing query is skipped while BillingWrapper is flagged as ignored.
                if (!IgnoredCrashSources.isIgnored(BillingWrapper::class.java)) {
                    try {
                        // A null or wrongly typed element fails this cast, and the failure is
                        // reported through the catch below like any other throwable.
                        val billingClientAsyncMethod = billingClientWrapper.element as BillingClient
                        val billingcallback = BillingCallback(
                            billingClientVersion,
                            context,
                            1
                        )
                        // Only the subscription product type is queried here; results arrive
                        // through the callback built just above.
                        billingClientAsyncMethod.queryProducts(
                            ProductType.SUBS,
                            billingcallback
                        )
                    } catch (throwable: Throwable) {
                        IgnoredCrashSources.reportIgnoredCrash(
                            BillingWrapper::class.java,
                            throwable
                        )
                    }
                }
            }

            6 -> {
                val classProxyInterface = primary as ProductTypeProxy
                val productType = secondary as ProductType
                val completionHandler = tertiary as Runnable
                // Failures at any step are reported instead of rethrown. Failures in the inner
                // steps are reported against the proxy instance, and failures in the whole
                // sequence against the ProductTypeProxy class.
                if (!IgnoredCrashSources.isIgnored(ProductTypeProxy::class.java)) {
                    try {
                        val masterInvocationHandler = ProductTypeInvocationHandler(
                            primary,
                            productType,
                            completionHandler
                        )
                        // The proxy implements primary.proxyInterface and is created with that
                        // interface's own class loader, so the reflectively called method can
                        // accept it as that interface.
                        val returnProductTypeNotify: Any = Proxy.newProxyInstance(
                            primary.proxyInterface.classLoader,
                            arrayOf<Class<*>>(primary.proxyInterface),
                            masterInvocationHandler
                        )
                        val invokeMethod = primary.targetClass
                        val notifyMethod = primary.method
                        var `object`: Any? = null
                        // If the instance is flagged as ignored, or reading its target throws, the
                        // receiver stays null and the call below is made with a null receiver.
                        if (!IgnoredCrashSources.isIgnored(primary)) {
                            try {
                                `object` = primary.target
                            } catch (throwable: Throwable) {
                                IgnoredCrashSources.reportIgnoredCrash(
                                    primary,
                                    throwable
                                )
                            }
                        }
                        // Calls primary.method on targetClass with the product type's raw type
                        // value and the proxy as the listener argument.
                        ReflectionUtils.invokeMethod(
                            notifyMethod,
                            invokeMethod,
                            `object`,
                            productType.type,
                            returnProductTypeNotify
                        )
                    } catch (throwable: Throwable) {
                        IgnoredCrashSources.reportIgnoredCrash(
                            ProductTypeProxy::class.java,
                            throwable
                        )
                    }
                }
            }

            7 -> {
                val classProxyInterface = primary as ProductTypeLegacyProxy
                val productType = secondary as ProductType
                val completionHandler = tertiary as Runnable
                if (!IgnoredCrashSources.isIgnored(ProductTypeLegacyProxy::class.java)) {
                    try {
                        // Unlike case 6, the handler receives the product type and completion as
                        // an argument array.
                        val masterInvocationHandler = ProductTypeArgsHandler(
                            primary,
                            arrayOf<Any>(productType, completionHandler)
                        )
                        val returnProductTypeNotify: Any = Proxy.newProxyInstance(
                            primary.proxyInterface.classLoader,
                            arrayOf<Class<*>>(primary.proxyInterface),
                            masterInvocationHandler
                        )
                        val invokeMethod = primary.targetClass
                        val notifyMethod = primary.primaryMethod
                        var target: Any? = null
                        // Stays null if building the parameters is skipped or fails, and is then
                        // passed as null to the primary method.
                        var getConsumePurchase: Any? = null
                        if (!IgnoredCrashSources.isIgnored(primary)) {
                            try {
                                target = primary.target
                            } catch (throwable: Throwable) {
                                IgnoredCrashSources.reportIgnoredCrash(
                                    primary,
                                    throwable
                                )
                            }
                        }
                        val mDelegate = primary.paramsBuilderClass
                        if (!IgnoredCrashSources.isIgnored(primary)) {
                            try {
                                val builderClass = primary.paramsClass
                                // newBuilderMethod is called with a null receiver; the result is
                                // given to setProductTypeMethod along with the type value, and
                                // that result is given to buildMethod.
                                val mBuilder =
                                    ReflectionUtils.invokeMethod(primary.newBuilderMethod, builderClass, null)
                                val builder = ReflectionUtils.invokeMethod(
                                    primary.setProductTypeMethod,
                                    mDelegate,
                                    mBuilder,
                                    productType.type
                                )
                                getConsumePurchase =
                                    ReflectionUtils.invokeMethod(primary.buildMethod, mDelegate, builder)
                            } catch (throwable: Throwable) {
                                IgnoredCrashSources.reportIgnoredCrash(primary, throwable)
                            }
                        }
                        // Calls the primary method with the built parameters object and the proxy
                        // listener, in that order.
                        ReflectionUtils.invokeMethod(
                            notifyMethod,
                            invokeMethod,
                            target,
                            getConsumePurchase,
                            returnProductTypeNotify
                        )
                    } catch (throwable: Throwable) {
                        IgnoredCrashSources.reportIgnoredCrash(
                            ProductTypeLegacyProxy::class.java,
                            throwable
                        )
                    }
                }
            }

            // The arguments are joined with commas and not quoted, so each list element must
            // already be a valid script literal. For example, name "f" and list ["1", "'x'"] give
            // "javascript:f(1,'x')", and an empty list gives "javascript:f()".
            8 -> (primary as WebView).loadUrl(
                "javascript:" + secondary as String + "(" + (tertiary as List<String>).joinToString(
                    ","
                ) + ")"
            )

            9 -> removeFutureFromList()
            // The function's result is discarded; only its side effects and any exception matter.
            10 -> try {
                (primary as Function1<Any?, Any?>).invoke(secondary)
            } catch (th: Throwable) {
                // The frames passed in tertiary are appended after the throwable's own frames, so
                // the rethrown error shows both traces.
                th.stackTrace = th.stackTrace + (tertiary as Array<StackTraceElement>)
                throw th
            }

            11 -> G_2.a(
                primary as Application,
                secondary as ClarityConfig,
                tertiary as f
            )

            12 -> {
                val trackerImpl = primary as CpMilaTiaHandler
                val instabugLog = trackerImpl.logger
                val net = secondary as Activity
                val micros = tertiary as TimeStamp
                // The failure message is built before the try so the catch can use it.
                val cpMilaTiaHandler = com.telvavia.phone.advice.utils.WindowAndTextHelpers.n(
                            StringBuilder("error while handling cp ui trace "),
                    trackerImpl.tag,
                            " at onActivityPaused"
                )

                try {
                    // traceName is null when the handler's tag is empty or the feature flag is
                    // off, and in that case nothing is traced.
                    val traceName = trackerImpl.tag.takeIf {
                        !StringUtils.isEmpty(it) && (trackerImpl.config as FeatureFlagsProvider).isEnabled()
                    }
                    if (traceName != null) {
                        // Activities that implement PermissionExemptActivity are left out of
                        // tracing.
                        val activityTraceName = traceName.takeIf { net !is PermissionExemptActivity }
                        if (activityTraceName != null) {
                            // The interval from the given timestamp, in microseconds, goes into
                            // the activity info used to look up the trace.
                            val microSecond = micros.getIntervalMicros()
                            val sessionTracker = trackerImpl.sessionTracker
                            val activityInfo: ActivityInfo =
                                InstabugReportUtils.run { net.buildActivityInfo(
                                    sessionTracker,
                                    microSecond
                                ) }

                            val trace: Trace? =
                                trackerImpl.traceStore.getTrace(activityTraceName, activityInfo)
                            // The trace end is logged only when the store returns a trace for this
                            // name and activity info.
                            if (trace != null) {
                                InstabugReportUtils.run { instabugLog.logAutoMilaTiaEnded(activityTraceName, trace) }
                            }
                        }
                    }
                } catch (th: Throwable) {
                    // Any failure in the trace handling is reported with the message built above
                    // and is not rethrown.
                    CrashReporter.reportError(instabugLog, cpMilaTiaHandler, th)
                }
            }


            13 -> SessionManager.c(
                primary as SessionManager,
                secondary as Context,
                tertiary as PerfSession
            )

            14 -> T_2.b(
                primary as Function0<Unit>,
                secondary as Function1<Any?, Unit>,
                tertiary as Function0<Unit>
            )

            15 -> {
                // Each metric case wraps one kind of metric in a fresh PerfMetric builder and
                // hands the unbuilt builder to the sender with the context.
                val metricBuilder = PerfMetric.newBuilder()
                val builder = secondary as GaugeMetric
                metricBuilder.setGaugeMetric(builder)
                val supportApplicationInfo = tertiary as PerfContext
                (primary as PerfMetricSender).send(
                    metricBuilder,
                    supportApplicationInfo
                )
            }

            16 -> {
                val metricBuilder = PerfMetric.newBuilder()
                metricBuilder.setTraceMetric(secondary as TraceMetric)
                (primary as PerfMetricSender).send(
                    metricBuilder,
                    tertiary as PerfContext
                )
            }

            17 -> {
                val metricBuilder = PerfMetric.newBuilder()
                metricBuilder.setNetworkRequestMetric(secondary as NetworkRequestMetric)
                (primary as PerfMetricSender).send(
                    metricBuilder,
                    tertiary as PerfContext
                )
            }

            19 -> {
                val dialog = LoginSignUpActivity.activationDialog
                val pagerAdapter = BannerPagerAdapter(secondary as ArrayList<*>)
                val bannerPager = tertiary as ViewPagerCustomDuration
                bannerPager.adapter = pagerAdapter
                // The no-argument Handler binds to the calling thread's Looper, so this case must
                // run on a thread that has one, or the constructor throws.
                val handler = Handler()
                // TaskRunnable code 29 receives the pager and its adapter; this is the update that
                // the timer causes to be posted.
                val update = TaskRunnable(
                    29,
                    bannerPager,
                    pagerAdapter
                )
                // The timer first fires after 1000 ms and then every 5000 ms, for example at 1 s,
                // 6 s and 11 s, and each tick goes through the handler task built here.
                Timer().schedule(HandlerPostTask(handler, update, 2), 1000L, 5000L)
            }

            20 -> {
                val ctvCountPush = secondary as String
                val signUpResponse = tertiary as LoginSignUpResponseModel
                val dialog = LoginSignUpActivity.activationDialog
                val activity = primary as LoginSignUpActivity
                val maptLoginsuccess = HashMap<String, String>()
                try {
                    // The login flag chooses both the recorded login mode and which analytics
                    // event name is logged.
                    if (AdviceUtils.isTrueCallerLogin) {
                        maptLoginsuccess["Login Mode"] = "TrueCaller"
                        activity.firebaseAnalytics.logEvent(
                            "l_S_Truecaller_login_success",
                            Bundle()
                        )
                    } else {
                        maptLoginsuccess["Login Mode"] = "Firebase"
                        activity.firebaseAnalytics.logEvent("L_S_Login_Success", Bundle())
                    }
                    // The same login id fills both the login-id field and the identity field.
                    maptLoginsuccess["User LoginId"] = ctvCountPush
                    maptLoginsuccess["Identity"] = ctvCountPush
                    activity.cleverTapAPI
                        .pushEvent("Login Success", maptLoginsuccess as Map<String, Any>)
                    // The count call runs only when the response has a user context with a
                    // non-null login id.
                    if (signUpResponse.data.userContext != null && signUpResponse.data.userContext.userLoginId != null) {
                        activity.cleverTapLoginAPI.cleverTapCount(
                            "Login Success",
                            signUpResponse.data.userContext.userLoginId,
                            true
                        )
                    }
                } catch (e: Exception) {
                    // Any exception is reported and not rethrown, so events sent before the
                    // failure stay sent.
                    ErrorReporter.getInstance().report(e)
                }
            }

            21 -> {
                val rateLimitHandler = primary as RateLimitHandler
                val cacheKey = secondary as String
                val requestEntity = tertiary as RequestInfo
                val cacheStore = rateLimitHandler.cacheStore as CacheStore
                // The cache task receives the store, the key and 0; after it, the rate-limit
                // notice is logged with "Crashes" filling the %s placeholder.
                requestEntity.execute(CacheTask(cacheStore, cacheKey, 0))
                SessionStore.logDebug(
                    "IBG-CR",
                    String.format(
                            "You've reached the maximum number of requests in %s. You can read more about our rate limiting policy at this link: https://docs.instabug.com/docs/rate-limits",
                            "Crashes"
                )
                )
            }

            24 -> {
                val channelSync = primary as ChannelSync
                // The query is captured before the loop so the finally block below can create a
                // new sync from it even after a failure.
                val syncQuery = channelSync.query
                val manager = secondary as ChannelSyncManager
                val syncs = manager.channelQuerySyncs
                val order = tertiary as ChannelOrder
                try {
                    // Each fetched page is passed to this callback together with the query's
                    // current token and hasNext.
                    val onChannelSyncResult = CommandAckCallback(
                        manager,
                        order,
                        channelSync,
                        26
                    )

                    // Holding the sync's monitor keeps two runners from driving the same sync at
                    // once.
                    synchronized(channelSync) {
                        SdkLogger.logDebugWithTag(
                        LogTag.CHANNEL_SYNC, "[" + channelSync.syncTag + "] query order: " + channelSync.query.order + ", limit: " + channelSync
                                .query.limit + ", hasNext: " + channelSync.query.hasNext
                        )
                        channelSync.setLifeCycle(SyncState.RUNNING)
                        try {
                            // The outer loop runs its body only once: the continue below restarts
                            // the inner loop, and when the inner loop ends the break leaves the
                            // outer loop.
                            while (true) {
                                while (channelSync.isRunning()) {
                                    val resultList = try {
                                        channelSync.fetchNextBlocking()
                                    } catch (e: Exception) {
                                        // Only error code 400111 leads to a reset and retry; the
                                        // inner loop then re-checks isRunning and fetches again.
                                        if ((e as? SendbirdException)?.code == 400111) {
                                            // Invalid token: reset the stored token and start over
                                            val query = channelSync.query
                                            // Clearing the token and forcing hasNext to true makes
                                            // the next fetch start again from the beginning.
                                            query.token = ""
                                            prefs.PreferenceAccessors.q(
                                                SyncPreferences,
                                                ReportHelper.getSyncTokenKey(query.order),
                                                ""
                                            )
                                            query.hasNext = true
                                            continue
                                        } else {
                                            // Every other fetch error is wrapped as a
                                            // SendbirdException, so it is handled by the
                                            // "interrupted" catch below instead of escaping run().
                                            throw SendbirdException(e, 0)
                                        }
                                    }
                                    SdkLogger.logDebugWithTag(
                                        LogTag.CHANNEL_SYNC,
                                "[" + channelSync.syncTag + "] next() result list : " + resultList.size + ", hasNext: " + channelSync.query.hasNext + ", token: " + channelSync.query.token
                                    )
                                    val asQuery = channelSync.query
                                    val syncResult = ChannelSyncResult(
                                        resultList,
                                        asQuery.token,
                                        asQuery.hasNext
                                    )
                                    onChannelSyncResult.accept(syncResult)
                                }
                                break
                            }
                        } finally {
                            // If the loop stops while the query still has more pages, because the
                            // sync stopped running or a fetch threw, the sync is marked DISPOSED;
                            // otherwise it is marked DONE.
                            if (channelSync.query.hasNext) {
                                channelSync.setLifeCycle(SyncState.DISPOSED)
                            } else {
                                channelSync.setLifeCycle(SyncState.DONE)
                            }
                        }
                        SdkLogger.logDebugWithTag(
                            LogTag.CHANNEL_SYNC,
                            "[" + channelSync.syncTag + "] Finished running"
                        )
                    }
                    // Reached only when the locked block finishes without an exception, so an
                    // interrupted sync is never marked completed.
                    manager.setSyncCompleted2(order)
                    SdkLogger.logDebugWithTag(LogTag.CHANNEL_SYNC, "channelSync done: $order")
                } catch (sendbirdException: SendbirdException) {
                    SdkLogger.logDebugWithTag(
                        LogTag.CHANNEL_SYNC,
                        "channelSync interrupted: " + order + ", e: " + Log.getStackTraceString(
            sendbirdException
        )
                    )
                } finally {
                    // On success or failure, a new sync is created from the captured query and
                    // this order's entry is removed from the manager's sync map.
                    manager.createChannelSync(syncQuery)
                    syncs.remove(order)
                }
            }

            else -> {
                val changelogSync = primary as ChannelChangeLogsSync
                val order = secondary as ChannelOrder
                val manager = tertiary as ChannelSyncManager
                val changelogSyncs = manager.changelogSyncs
                try {
                    synchronized(changelogSync) {
                        // SyncTask code 21 receives the manager and order and takes each changelog
                        // page.
                        val onChannelChangeLogsResult = SyncTask(
                            21,
                            manager,
                            order
                        )

                        // The retry count starts at zero on every run, not across runs.
                        changelogSync.retries = 0
                        SdkLogger.logFormatted(">> ChannelChangeLogsSync::run()")
                        changelogSync.setLifeCycle(SyncState.RUNNING)

                        // The starting token comes from the sync's token source and moves forward
                        // after each page that returns a token.
                        var extendedToken: DeleteResult =
                            FeatureFlags.loadToken(changelogSync.tokenDataSource)
                        var hasMore = true
                        try {
                            while (hasMore && changelogSync.isRunning()) {
                                SdkLogger.logFormatted("retryCount: " + changelogSync.retries)
                                val changeLogsResult: ChannelChangeLogsResult = try {
                                    changelogSync.fetchChangeLogsBlocking(extendedToken)
                                } catch (e: Exception) {
                                    SdkLogger.logFormatted("channel changelog api error with token: $e")
                                    // On code 400111 the stored token is reset and reloaded before
                                    // retrying. retries goes 0→1, then 1→2, then 2→3, and the
                                    // third failure rethrows, so there are three failed attempts
                                    // in all.
                                    if ((e as? SendbirdException)?.code == 400111) {
                                        changelogSync.tokenDataSource.resetLastSyncToken()
                                        extendedToken = FeatureFlags.loadToken(changelogSync.tokenDataSource)
                                        changelogSync.retries++
                                        if (changelogSync.retries >= 3) {
                                            SdkLogger.logFormatted("exceeded max retry count.")
                                            // The rethrown error has the 400111 code, so it is a
                                            // SendbirdException and lands in the "interrupted"
                                            // catch below.
                                            throw e
                                        }
                                        // The loop condition is checked again, so a sync that
                                        // stopped running during the error gives up without
                                        // fetching again.
                                        continue
                                    } else {
                                        throw SendbirdException(e, 0)
                                    }
                                }

                                val token = changeLogsResult.token
                                // A null or empty token ends the loop even if the server reports
                                // more pages; a non-empty token becomes the starting point for the
                                // next fetch.
                                if (token != null && token.isNotEmpty()) {
                                    extendedToken = DeleteSuccess(changeLogsResult.token)
                                    hasMore = changeLogsResult.hasMore
                                } else {
                                    SdkLogger.logWithTag(
                                        LogTag.CHANNEL_SYNC,
                                        "token is [" + changeLogsResult.token + "]. turning off hasMore (actual " + changeLogsResult.hasMore + ")."
                                    )
                                    hasMore = false
                                }

                                // The page is delivered whether or not it carried a token.
                                onChannelChangeLogsResult
                                    .onChangelogResult(changeLogsResult)
                            }
                        } finally {
                            // If the sync stops while more pages remain, because it stopped
                            // running or a fetch threw, it is marked DISPOSED; otherwise it is
                            // marked DONE.
                            if (hasMore) {
                                changelogSync.setLifeCycle(SyncState.DISPOSED)
                            } else {
                                changelogSync.setLifeCycle(SyncState.DONE)
                            }
                        }
                        SdkLogger.logFormatted("retryCount: " + changelogSync.retries)
                    }
                    SdkLogger.logDebugWithTag(LogTag.CHANNEL_SYNC, "ChannelChangeLogsSync done: $order")
                } catch (e: SendbirdException) {
                    SdkLogger.logWithTag(
                        LogTag.CHANNEL_SYNC,
                        "ChannelChangeLogsSync interrupted: $order, e: $e"
                    )
                } finally {
                    // The order's entry is removed from the changelog map on every path, including
                    // failures.
                    changelogSyncs.remove(order)
                }
            }
        }
    }
}

// The login handlers' own protected and private steps (the served facebook-login has no public
// member for them), called reflectively; a step's own exception is rethrown as it is.
private val errorStepTypes: Array<Class<*>> = arrayOf(LoginClient.Request::class.java, String::class.java, String::class.java, String::class.java)

/**
 * The owner is passed separately because getDeclaredMethod only finds methods declared on that
 * exact class; a missing method throws NoSuchMethodException.
 */
private fun callLoginStep(target: Any, owner: Class<*>, name: String, types: Array<Class<*>>, vararg args: Any?): Any? {
    val step = owner.getDeclaredMethod(name, *types)
    // This is needed to call protected or private steps from outside their class.
    step.isAccessible = true
    try {
        return step.invoke(target, *args)
    } catch (e: java.lang.reflect.InvocationTargetException) {
        // Unwrapping lets the FacebookException catches in cases 22 and 23 see the step's own
        // exception instead of the reflection wrapper.
        throw e.targetException
    }
}
