package app.callbacks

import android.app.Activity
import android.app.Service
import android.content.Context
import android.media.MediaFormat
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import app.analytics4.AnalyticsEvent
import app.apm.ApmSessionProvider
import app.apm.MilaTiaHandler
import app.apm.MilaTiaRunnable
import app.common.CrashController as CrashReportController
import app.config.ConfigRegistry
import app.config.ConfigurationProviderImpl
import app.core.ActivityEventHandler
import app.core.PermissionExemptActivity
import reporting.CrashReporter
import app.crashreport.ReportQueue
import app.crashreport.ReportingHelper
import app.experiments.ExperimentsHandler as ApmConfigHandler
import app.experiments.ExperimentsProvider
import sessionmeta.SessionMetaDataHandler as SessionCountersHandler
import storage.DirectoryOperation as CreateOperation
import storage.DirectoryOperation as FileOperation
import storage.ChainedOperation as FileOperationRunner
import app.files.FilteredSelector
import directories.DirectorySelector as SpansSelector
import app.instabug.GarbageCollector
import instabug.report.InstabugReportUtils
import app.instabug.MonitoringConfig
import monitoring.DataStore as MonitoringDataStore
import app.instabug.MonitoringLogger
import monitoring.MonitoringSpansDirectory
import monitoring.ScreenRecordingMonitor
import monitoring.SessionReplayConfig
import spans.SpanFileFilter
import app.log.AppLogger
import app.logging.CoreLogger
import app.logging.LogTags
import app.recording.EncoderCallbackHandler
import app.recording.EncoderListener
import media.MediaEncoder
import app.recording.RecordingCallback
import app.recording.RecordingListener
import settings.RuntimeSettings as RecordingSettings
import app.recording.ScreenRecorder
import app.recording.ScreenRecordingManager
import app.reporting.ReportingTask
import app.reporting.SessionMetricsHandler
import app.reporting.StringSanitizer
import sdk.event.SdkEvent
import app.sdkevents.SdkEventsRepository
import app.sdkevents.SdkEventsServiceLocator
import app.services.ServiceProvider
import com.instabug.library.model.session.CoreSession
import app.sync.SnapshotScheduler
import app.tasks.ConfigUpdater
import tasks.StoreTask
import app.transport.EventTransportImpl
import com.google.android.datatransport.Priority as SendPriority
import app.transport.TransportService
import com.telvavia.phone.advice.services.CountryUtils
import app.wallet.WalletRechargeFragment
import com.instabug.bug.InstabugReporter
import com.instabug.bug.internal.video.ScreenRecordingService
import com.instabug.featuresrequest.FeaturesRequestPlugin
import com.telvavia.phone.advice.panchang.adapter.PanchangItemAdapter
import com.telvavia.phone.advice.paymentmodule.NewWalletActivity
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.paymentmodule.apis.userrechargev4.userrechargepackbeanv4.RechargePack
import com.telvavia.phone.advice.paymentmodule.apis.userrechargev4.userrechargepackbeanv4.UserRechargeDetails
import com.telvavia.phone.advice.paymentmodule.apis.virtualorderapi.virtualoderbean.NegativeDiscountAmount
import com.telvavia.phone.advice.paymentmodule.apis.virtualorderapi.virtualoderbean.VirtualOrderData
import common.AppState as AppConstants
import java.io.File
import java.text.DecimalFormat
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicMarkableReference

/**
 * Runnable that performs one of several deferred tasks, selected by [taskId],
 * on the given [target] with the given [value].
 */
class DispatchTask : Runnable {
    /**
     * Selects the branch in run. target and value must hold the types that branch casts to, or run
     * throws ClassCastException.
     */
    @JvmField
    val taskId: Int

    @JvmField
    val target: Any?

    @JvmField
    val value: Any?

    constructor(taskId: Int, target: Any?, value: Any?) {
        this.taskId = taskId
        this.target = target
        this.value = value
    }

    constructor(milaTiaHandler: MilaTiaHandler, activity: Activity, looper: Looper) {
        this.taskId = 17
        this.target = milaTiaHandler
        this.value = activity
    }

    constructor(callbackHandler: EncoderCallbackHandler, encoder: MediaEncoder, value: Any?, taskId: Int) {
        this.taskId = taskId
        this.target = callbackHandler
        this.value = value
    }

    /**
     * The span id goes into value and the data store into target, which is the layout task 9
     * reads.
     */
    constructor(spanId: String, dataStore: MonitoringDataStore) {
        this.taskId = 9
        this.value = spanId
        this.target = dataStore
    }

    @Suppress("UNCHECKED_CAST")
    private fun saveEventsBatch() {
        target as SdkEventsRepository
        val events = value as Collection<*>
        // The three event-cache writers all lock on the same string literal. Literals are
        // interned, so every site using this text shares one monitor and batch, single and
        // synced-record writes never interleave.
        synchronized("sdk_events_lock") {
            SdkEventsServiceLocator.getEventsCacheManager().insertEvents(events as ArrayList<SdkEvent>)
        }
    }

    private fun saveEvent() {
        target as SdkEventsRepository
        val event = value as SdkEvent
        synchronized("sdk_events_lock") {
            SdkEventsServiceLocator.getEventsCacheManager().insertOrUpdate(event)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun saveSyncedRecords() {
        target as SdkEventsRepository
        val syncedRecords = value as List<*>
        synchronized("sdk_events_lock") {
            SdkEventsServiceLocator.getEventsCacheManager().updateSyncedRecords(syncedRecords as ArrayList<SdkEvent>)
        }
    }

    private fun storeExperiments() {
        val it = target as ApmConfigHandler
        val sessionId = value as String
        try {
            ConfigRegistry.initialize()
            val experiments: List<String>? = ExperimentsProvider.getExperiments()
            var list: List<String>? = experiments
            // A null or empty list stores nothing and logs no warning.
            if (list != null) {
                if (list.isEmpty()) {
                    list = null
                }
                if (list != null) {
                    val settings = (it.configurationProvider as ConfigurationProviderImpl).preferences
                    // Null preferences count as disabled, so the warning branch runs.
                    if (if (settings != null) settings.getBoolean("EXPERIMENTS_ENABLED", false) else false) {
                        // The size is taken before the list is trimmed, so the counter below
                        // records every experiment, not just the ones sent. With 1,200 experiments
                        // and a limit of 1,000, 1,000 are saved and the counter gets 1,200.
                        val size = list.size
                        val limitSettings = (it.configurationProvider as ConfigurationProviderImpl).preferences
                        // If the preferences are null or the key is absent, the limit is 1,000.
                        var limit = 1000
                        if (limitSettings != null) {
                            limit = limitSettings.getInt("EXPERIMENTS_LIMIT_PER_REQUEST", 1000)
                        }
                        // Only the most recent experiments within the limit are sent
                        if (list.size > limit) {
                            val total = list.size
                            // This keeps the tail of the list. With 1,200 entries and a limit of
                            // 1,000, subList(200, 1200) keeps the last 1,000.
                            list = list.subList(total - limit, total)
                        }
                        // The experiments are saved before the counters are touched. When no
                        // database manager is available, the experiments are still kept and only
                        // the counter update is skipped.
                        it.experimentsStore.saveExperiments(sessionId, list)
                        val counters = it.sessionCounters as SessionCountersHandler
                        val databaseManager = ServiceProvider.getDatabaseManager()
                        if (databaseManager != null) {
                            // The session row is prepared and the counter updated under the
                            // counters' lock, so both happen against the same opened database
                            // without another writer in between.
                            synchronized(counters.lock) {
                                val database = databaseManager.openDatabase()
                                SessionCountersHandler.prepareSession(sessionId, database)
                                counters.updateCounter(database, sessionId, "experiments_total_count", size)
                            }
                        }
                    } else {
                        (it.logger as AppLogger)
                            .logWarning("experiments weren't synced as Experiments seems to be disabled for your Instabug company account. Please contact support for more information.")
                    }
                }
            }
        } catch (e: Exception) {
            (it.logger as AppLogger).logError("Failed to store experiments", e)
            InstabugReportUtils.reportNonFatal(0, "Failed to store experiments", e)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (this.taskId) {
            0 -> {
                (target as CrashReportController).openSession(value as String, false)
            }

            1 -> {
                val controller = (target as CrashReporterCore).controller
                val thread = Thread.currentThread()
                val currentTimeMillis = System.currentTimeMillis()
                val exceptionHandler = controller.uncaughtExceptionHandler
                // A non-fatal is written only when no handler exists or the handler is not busy
                // with an uncaught exception.
                if (exceptionHandler == null || !(exceptionHandler.isHandlingException as AtomicBoolean).get()) {
                    // Milliseconds are converted to whole seconds by integer division, so 12,345
                    // ms becomes 12.
                    val timestampSeconds = currentTimeMillis / 1000L
                    val sessionId = controller.getCurrentSessionId()
                    if (sessionId == null) {
                        Log.w("FirebaseCrashlytics",
                            "Tried to write a non-fatal exception while no session was open.", null)
                    } else {
                        val reportingHelper = controller.reportingHelper
                        val message = "Persisting non-fatal event for session ".plus(sessionId)
                        // Level 2 is Log.VERBOSE, so the message is built and written only when
                        // verbose logging is enabled for the tag.
                        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                            Log.v("FirebaseCrashlytics", message, null)
                        }
                        reportingHelper.persistEvent(value as Throwable, thread, sessionId, "error", timestampSeconds, false)
                    }
                }
            }

            2 -> {
                val core = target as CrashReporterCore
                val userId = value as String
                val metadata: ReportingHelper = core.controller.userMetadata
                val sanitized = StringSanitizer.sanitize(1024, userId)
                val reference = metadata.userIdRef as AtomicMarkableReference<String?>
                // The compare and set run under one lock on the reference, so two concurrent calls
                // can't both see a stale id. When the sanitized id equals the stored one, run
                // returns here and nothing is queued.
                synchronized(reference) {
                    val current = (metadata.userIdRef as AtomicMarkableReference<String?>).reference
                    if (sanitized == current) {
                        return
                    }
                    (metadata.userIdRef as AtomicMarkableReference<String?>).set(sanitized, true)
                }
                (metadata.workers as app.workers.TaskWorkers).diskWorker.submit(ReportingTask(metadata, 0))
            }

            3 -> {
                saveEventsBatch()
            }

            4 -> {
                saveEvent()
            }

            5 -> {
                saveSyncedRecords()
            }

            6 -> {
                FeaturesRequestPlugin.startFeature(target as FeaturesRequestPlugin, value as Context)
            }

            7 -> {
                // Flushes pending reports at the highest priority before releasing the waiting thread
                val reportQueue = target as ReportQueue
                try {
                    val transport = reportQueue.transport
                    val priority = SendPriority.HIGHEST
                    if (transport is EventTransportImpl) {
                        val transportTarget = transport.transportTarget.withPriority(priority)
                        TransportService.getInstance().uploader.logAndUpdate(transportTarget, 1)
                    } else {
                        val tag = LogTags.tagFor("ForcedSender")
                        // Level 5 is Log.WARN.
                        if (Log.isLoggable(tag, 5)) {
                            Log.w(tag, String.format("Expected instance of `TransportImpl`, got `%s`.", transport))
                        }
                    }
                } catch (e: Exception) {
                }
                (value as CountDownLatch).countDown()
            }

            8 -> {
                storeExperiments()
            }

            9 -> {
                val spanId = value as String
                val dataStore = target as MonitoringDataStore
                MonitoringLogger.log("[Monitoring] Data store is starting a new span $spanId.", "IBG-SR")
                val factory = dataStore.directoryFactory
                // The span id must be set on the factory before it is invoked, so the directory it
                // builds belongs to this span.
                factory.sessionId = spanId
                dataStore.directory = factory.invoke()
                val selector = FilteredSelector(SpanFileFilter(), 0)
                val operation = CreateOperation(1)
                val directory = dataStore.directory
                if (directory != null) {
                    // The create operation runs only when the factory produced a directory.
                    FileOperationRunner(selector, operation).applyTo(directory)
                }
            }

            10 -> {
                val spansSelector = target as SpansSelector
                val dataStore = value as MonitoringDataStore
                MonitoringLogger.log("[Monitoring] Deleting multi spans data from data store", "IBG-SR")
                val operation = FileOperation(2)
                val directory = dataStore.directory
                if (directory != null) {
                    // All span directories under the current one are handled, not just the current
                    // span.
                    FileOperationRunner(spansSelector, operation).applyTo(directory)
                }
            }

            11 -> {
                val monitor = target as ScreenRecordingMonitor
                val garbageCollector = value as GarbageCollector
                val directory = monitor.directoryFactory.invoke() as MonitoringSpansDirectory?
                if (directory != null) {
                    monitor.directory = directory
                    val dataStore = monitor.dataStore
                    val task = StoreTask(2, dataStore, directory)
                    dataStore.executor.execute(task)
                }
                MonitoringLogger.log("[Monitoring] Invoking garbage collector", "IBG-SR")
                // The garbage collector runs even when no directory was provided and no store task
                // was queued.
                garbageCollector.invoke()
            }

            12 -> {
                val monitor = target as ScreenRecordingMonitor
                monitor.loggingMonitor.onError(value as Throwable)
            }

            13 -> {
                val monitor = target as ScreenRecordingMonitor
                val event = value as AnalyticsEvent
                monitor.loggingMonitor.onEvent(event)
            }

            14 -> {
                val monitor = target as ScreenRecordingMonitor
                val sessionId = value as String
                // The session id is recorded even when monitoring is disabled. Only starting the
                // session depends on isEnabled.
                monitor.sessionId = sessionId
                MonitoringLogger.log("[Monitoring] New session $sessionId started", "IBG-SR")
                val enabledMonitor = if (monitor.available) monitor else null
                enabledMonitor?.initialize(sessionId)
            }

            15 -> {
                val monitor = target as ScreenRecordingMonitor
                val configurations = value as SessionReplayConfig
                val controller = monitor.controller
                val updater = ConfigUpdater(configurations, 12)
                val current = controller.configurations
                // The updater is applied only to existing configurations. The configurations are
                // read again afterwards, and the store is updated only when they are non-null.
                if (current != null) {
                    updater.invoke(current)
                }
                val updated = controller.configurations
                if (updated != null) {
                    val snapshot = MonitoringConfig.copyOf(updated)
                    controller.configStore.update(snapshot)
                }
            }

            16 -> {
                PanchangItemAdapter.runItemAction(target as PanchangItemAdapter.ViewHolder, value as PanchangItemAdapter)
            }

            17 -> {
                val milaTiaHandler = target as MilaTiaHandler
                val message = "Ui trace  is ending in ".plus((value as Activity).javaClass.simpleName)
                AppLogger.logVerbose(message)
                val renderer = milaTiaHandler.renderer
                // The end-of-trace work is posted to the renderer's handler, not run on this
                // thread.
                if (renderer != null) {
                    val task = MilaTiaRunnable(renderer, milaTiaHandler, 0)
                    renderer.handler.post(task)
                }
                // The handler is detached from both the observer and the listener. A failure is
                // reported and not rethrown.
                try {
                    milaTiaHandler.traceObserver.remove(milaTiaHandler)
                    milaTiaHandler.traceListener.remove(milaTiaHandler)
                    AppLogger.logVerbose("milaTiaModel is null, can't insert to DB")
                } catch (e: Exception) {
                    InstabugReportUtils.reportNonFatal(0, "Unable to end ui trace", e)
                }
            }

            18 -> {
                // Activities marked PermissionExemptActivity skip the event handler.
                if ((target as Activity) !is PermissionExemptActivity) {
                    (value as ActivityEventHandler).handle()
                }
            }

            19 -> {
                val scheduler = target as SnapshotScheduler
                val snapshotGetter = value as Function2<Any?, Any?, Any?>
                // The next snapshot is scheduled only after this capture returns.
                scheduler.captureSnapshot(snapshotGetter)
                scheduler.scheduleNext(2L)
            }

            20 -> {
                val activity = target as NewWalletActivity
                val order = value as VirtualOrderData
                // If both discounts are nonzero, the extra-talk-time message set second overwrites
                // the discount message.
                if (order.userRechargeDiscountCode != null) {
                    activity.couponCode = order.userRechargeDiscountCode.trim()
                    if (order.negativeDiscountAmount != null
                        && order.negativeDiscountAmount.value.toDouble() != 0.0) {
                        activity.binding.captionText.setText("You've got " + order.negativeDiscountAmount.valueStr + " discount.")
                    }
                    if (order.positiveDiscountAmount != null
                        && order.positiveDiscountAmount.value.toDouble() != 0.0) {
                        activity.binding.captionText.setText("You've got " + order.positiveDiscountAmount.valueStr
                                + " extra talk time.")
                    }
                }
                activity.binding.inputField.setVisibility(View.GONE)
                val binding = activity.binding
                binding.valueText.setText(binding.inputField.getText().toString())
                activity.binding.valueText.setVisibility(View.VISIBLE)
                activity.binding.captionText.setVisibility(View.VISIBLE)
                activity.binding.animationView.setVisibility(View.VISIBLE)
                activity.binding.animationView.playAnimation()
                activity.binding.summaryText.setVisibility(View.GONE)
                activity.binding.iconImage.setVisibility(View.VISIBLE)
                activity.binding.durationText.setVisibility(View.VISIBLE)
                activity.binding.durationText.setBackgroundResource(2131231093)
                activity.binding.durationText.setText("Promo code applied successfully")
                activity.binding.actionLayout.setBackgroundResource(2131231004)
                activity.binding.badgeText.setText(order.packName)
                // Whether the loyalty row shows depends on the selected pack's points, but the
                // text uses the order's points.
                if ((activity.rechargePacks.get(activity.selectedPackIndex) as RechargePack).loyaltyPoint.toInt() != 0) {
                    activity.loyaltyPointsText = order.loyaltyPoint.toString()
                    activity.binding.nameText.setText("Woohoo you got " + order.loyaltyPoint + " loyalty points!")
                    activity.binding.headerLayout.setVisibility(View.VISIBLE)
                } else {
                    activity.binding.headerLayout.setVisibility(View.GONE)
                }
                val negativeDiscountAmount: NegativeDiscountAmount? = order.negativeDiscountAmount
                val decimalFormat: DecimalFormat = activity.amountFormat
                // The discounted pack amount is the pack amount minus the discount. A pack of 500
                // with a discount of 50 shows the currency sign followed by 450.
                if (negativeDiscountAmount != null && order.negativeDiscountAmount.value.toDouble() != 0.0) {
                    activity.binding.actionRow.setVisibility(View.VISIBLE)
                    AdviceUtils.offerType = "Discount Applied"
                    activity.binding.discountLabel.setText("Discount applied")
                    activity.binding.ratingText.setText(" - " + order.negativeDiscountAmount.currencySign + " "
                            + decimalFormat.format(order.negativeDiscountAmount.value))
                    activity.binding.discountedPackRow.setVisibility(View.VISIBLE)
                    if (order.packAmount != null) {
                        val view: TextView = activity.binding.discountedPackAmountText
                        InstabugReporter.setJoinedText(order.packAmount.currencySign, " ",
                            decimalFormat.format(order.packAmount.value.toDouble()
                                    - order.negativeDiscountAmount.value.toDouble()), view)
                    }
                }
                // AdviceUtils.offerType ends as whichever branch ran last. Cashback overrides
                // Extra Talktime, which overrides Discount Applied.
                if (order.positiveDiscountAmount != null
                    && order.positiveDiscountAmount.value.toDouble() != 0.0) {
                    activity.binding.actionRow.setVisibility(View.VISIBLE)
                    AdviceUtils.offerType = "Extra Talktime"
                    activity.binding.discountLabel.setText("Extra Talktime")
                    // This value is replaced below by the recharge amount minus the extra amount
                    // when cashback applies.
                    activity.totalRechargeValue = order.rechargeAmount.value
                    val discountView: TextView = activity.binding.ratingText
                    InstabugReporter.setJoinedText(order.rechargeAmount.currencySign, " ",
                        decimalFormat.format(order.positiveDiscountAmount.value), discountView)
                    activity.binding.discountedPackRow.setVisibility(View.GONE)
                }
                if (order.rechargeAmount != null) {
                    if (order.positiveDiscountAmount != null
                        && order.positiveDiscountAmount.value.toDouble() != 0.0
                        && AppConstants.isCashbackEnabled) {
                        // With cashback, a recharge of 500 and an extra amount of 100 show 400 as
                        // the recharge, 100 as cashback, and 400 as the effective recharge amount.
                        activity.binding.detailRow.setVisibility(View.VISIBLE)
                        AdviceUtils.offerType = "Cashback"
                        val view: TextView = activity.binding.errorText
                        InstabugReporter.setJoinedText(order.rechargeAmount.currencySign, " ",
                            decimalFormat.format(order.rechargeAmount.value.toDouble()
                                    - order.positiveDiscountAmount.value.toDouble()), view)
                        activity.binding.subtitleText.setText(order.rechargeAmount.currencySign + " "
                                + decimalFormat.format(order.positiveDiscountAmount.value))
                        activity.totalRechargeValue = order.rechargeAmount.value - order.positiveDiscountAmount.value
                    } else {
                        activity.binding.detailRow.setVisibility(View.GONE)
                        val view: TextView = activity.binding.errorText
                        InstabugReporter.setJoinedText(order.rechargeAmount.currencySign, " ",
                            decimalFormat.format(order.rechargeAmount.value), view)
                    }
                }
                if (order.packAmount != null) {
                    val packView: TextView = activity.binding.labelText
                    InstabugReporter.setJoinedText(order.packAmount.currencySign, " ",
                        decimalFormat.format(order.packAmount.value), packView)
                }
                // The tax row is hidden for every country except "IN". In "IN" with no tax
                // percentage, the row keeps whatever state it already had.
                if (CountryUtils.getCountryCode(activity).equals("IN", ignoreCase = true)) {
                    if (order.serviceTaxPercentage != null) {
                        val gstLabel: TextView = activity.binding.dateText
                        InstabugReporter.setJoinedText("GST charges (@", decimalFormat.format(order.serviceTaxPercentage), "%)", gstLabel)
                        val gstAmount: TextView = activity.binding.timeText
                        InstabugReporter.setJoinedText(order.serviceTaxAmount.currencySign, " ",
                            decimalFormat.format(order.serviceTaxAmount.value), gstAmount)
                    }
                } else {
                    activity.binding.gstRow.setVisibility(View.GONE)
                }
                // The payable amount is stored on the activity and shown both in the summary and
                // on the pay button.
                if (order.paybleAmount != null) {
                    activity.payableAmount = order.paybleAmount.value
                    val view: TextView = activity.binding.countText
                    InstabugReporter.setJoinedText(order.paybleAmount.currencySign, " ",
                        decimalFormat.format(order.paybleAmount.value), view)
                    activity.binding.headingText.setText(order.paybleAmount.currencySign + " "
                            + decimalFormat.format(order.paybleAmount.value))
                }
                val bundle = Bundle()
                // The coupon text is read again from the input for analytics. The input is hidden
                // above but keeps its text.
                bundle.putString("item_name", activity.binding.inputField.getText().toString())
                activity.firebaseAnalytics.logEvent(bundle, "Coupon_Code_Apply_Success")
                val map = HashMap<String, Any>()
                map.put("Coupon Name", activity.binding.inputField.getText().toString())
                map.put("Status", "Success")
                activity.eventLogger.trackEvent("Coupon Code Apply Click", map)
            }

            21 -> {
                val activity = target as NewWalletActivity
                val details = value as UserRechargeDetails
                if (details.userWalletAmount != null) {
                    if (details.firstRechargePackLeftText != null && !details.firstRechargePackLeftText.isEmpty()) {
                        activity.binding.firstRechargeOfferText.setVisibility(View.VISIBLE)
                        activity.binding.firstRechargeOfferText.setText(details.firstRechargePackLeftText)
                        if (CountryUtils.getCountryCode(activity).equals("IN", ignoreCase = true)) {
                            details.firstRechargePackLeftCount
                            val label = AppConstants.firstRechargeLabel
                        } else {
                            details.firstRechargePackLeftCount
                            val label = AppConstants.firstRechargeLabel
                        }
                    } else {
                        activity.binding.firstRechargeOfferText.setVisibility(View.GONE)
                        activity.binding.firstRechargeOfferText.setText("")
                    }
                    // The wallet amount is stored even when its display string is empty. In that
                    // case the balance text and progress indicator stay unchanged.
                    activity.walletBalance = details.userWalletAmount.value
                    if (!details.userWalletAmount.valueStr.isEmpty()) {
                        activity.binding.walletBalanceText.setText(details.userWalletAmount.valueStr)
                        activity.binding.walletBalanceProgress.setVisibility(View.GONE)
                    }
                }
            }

            22 -> {
                val fragment = target as WalletRechargeFragment
                // The message is shown and the progress bar hidden before analytics runs. An
                // analytics failure is recorded, not rethrown.
                Toast.makeText(fragment.getActivity(), value as String, Toast.LENGTH_SHORT).show()
                fragment.binding.progressBar.setVisibility(View.GONE)
                try {
                    fragment.firebaseAnalytics.logEvent(Bundle(), "W_S_Order_Summary_Api_Error")
                } catch (e: Exception) {
                    CrashReporter.getInstance().recordException(e)
                }
            }

            23 -> {
                val fragment = target as WalletRechargeFragment
                val details = value as UserRechargeDetails
                if (details.userWalletAmount != null) {
                    if (details.firstRechargePackLeftText != null && !details.firstRechargePackLeftText.isEmpty()) {
                        fragment.binding.firstRechargeOfferText.setVisibility(View.VISIBLE)
                        fragment.binding.firstRechargeOfferText.setText(details.firstRechargePackLeftText)
                        if (CountryUtils.getCountryCode(fragment.requireContext()).equals("IN", ignoreCase = true)) {
                            details.firstRechargePackLeftCount
                            val label = AppConstants.firstRechargeLabel
                        } else {
                            details.firstRechargePackLeftCount
                            val label = AppConstants.firstRechargeLabel
                        }
                    } else {
                        fragment.binding.firstRechargeOfferText.setVisibility(View.GONE)
                        fragment.binding.firstRechargeOfferText.setText("")
                    }
                    // The balance text is replaced and the progress indicator hidden only for a
                    // non-empty display string.
                    if (!details.userWalletAmount.valueStr.isEmpty()) {
                        fragment.binding.walletBalanceText.setText(details.userWalletAmount.valueStr)
                        fragment.binding.walletBalanceProgress.setVisibility(View.GONE)
                    }
                }
            }

            24 -> {
                val fragment = target as WalletRechargeFragment
                val order = value as VirtualOrderData
                if (order.userRechargeDiscountCode != null) {
                    fragment.appliedCoupon = order.userRechargeDiscountCode.trim()
                    if (order.negativeDiscountAmount != null
                        && order.negativeDiscountAmount.value.toDouble() != 0.0) {
                        fragment.binding.captionText.setText("You've got " + order.negativeDiscountAmount.valueStr + " discount.")
                    }
                    if (order.positiveDiscountAmount != null
                        && order.positiveDiscountAmount.value.toDouble() != 0.0) {
                        fragment.binding.captionText.setText("You've got " + order.positiveDiscountAmount.valueStr
                                + " extra talk time.")
                    }
                }
                fragment.binding.inputField.setVisibility(View.GONE)
                val binding = fragment.binding
                binding.valueText.setText(binding.inputField.getText().toString())
                fragment.binding.valueText.setVisibility(View.VISIBLE)
                fragment.binding.captionText.setVisibility(View.VISIBLE)
                fragment.binding.animationView.setVisibility(View.VISIBLE)
                fragment.binding.animationView.playAnimation()
                fragment.binding.summaryText.setVisibility(View.GONE)
                fragment.binding.iconImage.setVisibility(View.VISIBLE)
                fragment.binding.durationText.setVisibility(View.VISIBLE)
                fragment.binding.durationText.setBackgroundResource(2131231093)
                fragment.binding.durationText.setText("Promo code applied successfully")
                fragment.binding.actionLayout.setBackgroundResource(2131231004)
                // The pack, price and tax views are filled only while the fragment is attached,
                // since the country lookup below needs its activity. The coupon views above and
                // the analytics below run either way.
                if (fragment.getActivity() != null) {
                    fragment.binding.badgeText.setText(order.packName)
                    if ((fragment.rechargePacks.get(fragment.selectedPackIndex) as RechargePack).loyaltyPoint.toInt() != 0) {
                        fragment.loyaltyPoints = order.loyaltyPoint.toString()
                        fragment.binding.nameText.setText("Woohoo you got " + order.loyaltyPoint + " loyalty points!")
                        fragment.binding.infoRow.setVisibility(View.VISIBLE)
                    } else {
                        fragment.binding.infoRow.setVisibility(View.GONE)
                    }
                    val negativeDiscountAmount: NegativeDiscountAmount? = order.negativeDiscountAmount
                    val format: DecimalFormat = fragment.amountFormat
                    if (negativeDiscountAmount != null
                        && order.negativeDiscountAmount.value.toDouble() != 0.0) {
                        fragment.binding.actionRow.setVisibility(View.VISIBLE)
                        AdviceUtils.offerType = "Discount Applied"
                        fragment.binding.discountLabel.setText("Discount Applied")
                        fragment.binding.ratingText.setText(" - " + order.negativeDiscountAmount.currencySign + " "
                                + format.format(order.negativeDiscountAmount.value))
                        if (order.packAmount != null) {
                            val view: TextView = fragment.binding.discountedPackAmountText
                            InstabugReporter.setJoinedText(order.packAmount.currencySign, " ",
                                format.format(order.packAmount.value.toDouble()
                                        - order.negativeDiscountAmount.value.toDouble()), view)
                        }
                    }
                    if (order.positiveDiscountAmount != null
                        && order.positiveDiscountAmount.value.toDouble() != 0.0) {
                        fragment.binding.actionRow.setVisibility(View.VISIBLE)
                        AdviceUtils.offerType = "Extra Talktime"
                        fragment.binding.discountLabel.setText("Extra Talktime")
                        val discountView: TextView = fragment.binding.ratingText
                        InstabugReporter.setJoinedText(order.rechargeAmount.currencySign, " ",
                            format.format(order.positiveDiscountAmount.value), discountView)
                        fragment.binding.discountedPackRow.setVisibility(View.GONE)
                    }
                    if (order.rechargeAmount != null) {
                        val amountView: TextView
                        val currencySign: String?
                        val amountText: String
                        // In both branches, the shared call below writes the last amount. With
                        // cashback it writes the extra amount into the cashback view, and without
                        // it the full recharge amount into the recharge view.
                        if (order.positiveDiscountAmount != null
                            && order.positiveDiscountAmount.value.toDouble() != 0.0
                            && AppConstants.isCashbackEnabled) {
                            fragment.binding.detailRow.setVisibility(View.VISIBLE)
                            AdviceUtils.offerType = "Cashback"
                            val view: TextView = fragment.binding.errorText
                            InstabugReporter.setJoinedText(order.rechargeAmount.currencySign, " ",
                                format.format(order.rechargeAmount.value.toDouble()
                                        - order.positiveDiscountAmount.value.toDouble()), view)
                            amountView = fragment.binding.subtitleText
                            currencySign = order.rechargeAmount.currencySign
                            amountText = format.format(order.positiveDiscountAmount.value)
                        } else {
                            fragment.binding.detailRow.setVisibility(View.GONE)
                            amountView = fragment.binding.errorText
                            currencySign = order.rechargeAmount.currencySign
                            amountText = format.format(order.rechargeAmount.value)
                        }
                        InstabugReporter.setJoinedText(currencySign, " ", amountText, amountView)
                    }
                    if (order.packAmount != null) {
                        val packView: TextView = fragment.binding.labelText
                        InstabugReporter.setJoinedText(order.packAmount.currencySign, " ",
                            format.format(order.packAmount.value), packView)
                    }
                    if (CountryUtils.getCountryCode(fragment.getActivity()).equals("IN", ignoreCase = true)) {
                        if (order.serviceTaxPercentage != null) {
                            val gstLabel: TextView = fragment.binding.dateText
                            InstabugReporter.setJoinedText("GST charges (@", format.format(order.serviceTaxPercentage),
                                "%)", gstLabel)
                            val gstAmount: TextView = fragment.binding.timeText
                            InstabugReporter.setJoinedText(order.serviceTaxAmount.currencySign, " ",
                                format.format(order.serviceTaxAmount.value), gstAmount)
                        }
                    } else {
                        fragment.binding.gstRow.setVisibility(View.GONE)
                    }
                    if (order.paybleAmount != null) {
                        fragment.payableAmount = order.paybleAmount.value
                        val view: TextView = fragment.binding.countText
                        InstabugReporter.setJoinedText(order.paybleAmount.currencySign, " ",
                            format.format(order.paybleAmount.value), view)
                        fragment.binding.headingText.setText(order.paybleAmount.currencySign + " "
                                + format.format(order.paybleAmount.value))
                    }
                }
                val bundle = Bundle()
                bundle.putString("item_name", fragment.binding.inputField.getText().toString())
                fragment.firebaseAnalytics.logEvent(bundle, "Coupon_Code_Apply_Success")
                val map = HashMap<String, Any>()
                map.put("Coupon Name", fragment.binding.inputField.getText().toString())
                map.put("Status", "Success")
                fragment.eventLogger.trackEvent("Coupon Code Apply Click", map)
            }

            25 -> {
                val service = target as ScreenRecordingService
                ScreenRecordingManager.getInstance()
                if (RecordingSettings.getInstance().isRecording) {
                    // The recording flag is cleared before stop is requested. If there is no
                    // recorder, the flag is still cleared.
                    RecordingSettings.getInstance().isRecording = false
                    val recorder = service.recorder
                    if (recorder != null) {
                        recorder.stop(RecordingCallback(service, value as RecordingListener, 4))
                    }
                }
            }

            26 -> {
                val recorder = target as ScreenRecorder
                val file = File(value as String)
                // A missing file only logs a warning and leaves the service running. An existing
                // file stops the service even when deleting it failed.
                if (!file.exists()) {
                    CoreLogger.logWarning("IBG-Core", "Screen recording file doesn't exist - couldn't be deleted")
                } else {
                    if (!file.delete()) {
                        CoreLogger.logWarning("IBG-Core", "Screen recording file couldn't be deleted")
                    }
                    val service: Service = recorder.owner.service as ScreenRecordingService
                    // Passing true removes the foreground notification along with foreground state
                    // before the service stops itself.
                    service.stopForeground(true)
                    service.stopSelf()
                }
            }

            27 -> {
                val handler = target as SessionMetricsHandler
                val session = value as CoreSession
                val apmSession = (handler.sessionProvider as ApmSessionProvider).currentSession
                // The core session is linked only while a current APM session exists. Otherwise
                // the call is a no-op.
                if (apmSession != null) {
                    val id = session.getId()
                    handler.linkSession(id, apmSession)
                }
            }

            28 -> {
                // A null listener drops the error silently.
                val listener = (target as EncoderCallbackHandler).listener as EncoderListener?
                listener?.onError(value as Exception)
            }

            else -> {
                // Every task id not listed above ends here, so an unknown id is treated as an
                // output-format change. target must then be an EncoderCallbackHandler and value a
                // MediaFormat.
                val listener = (target as EncoderCallbackHandler).listener as EncoderListener?
                listener?.onOutputFormatChanged(value as MediaFormat)
            }
        }
    }
}
