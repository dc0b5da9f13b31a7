/*
 * Helpers for the fatal-crash path: they build crash details, prepare and update report state,
 * copy attachments, and run the steps before and after a crash is recorded. The file also holds
 * the crash settings as key-to-default pairs. Each helper wraps its work in runCatching and logs a
 * failure through logError rather than throwing, so one failing step never stops the caller.
 * Builders return null on failure, except newCrashReportState, which falls back to a fresh
 * CrashReport. CrashReportHelper exposes the same setting pairs as static fields for Java callers.
 */
package app.crash4

import android.content.Context
import android.net.Uri
import app.analytics2.UuidManager
import app.anr.threads.Analytics
import app.anr.threads.CrashDetails
import app.anr.threads.CrashingThreadData
import app.attachments.AttachmentsUtils as AttachmentsUtility
import app.core.FeatureState
import app.crash6.Crash
import app.database.AppContainer
import app.features4.Providers
import app.features4.SdkManager
import app.helpers.MultiModeAction
import common.TaskRunnableFactory
import app.helpers.SessionProvider
import app.holder.ConfigProvider
import app.holder.SdkSettings
import app.launch.AppLaunchController
import app.locator.ApplicationState
import app.report.CrashMetadata
import app.report.CrashReport
import app.report.AttachmentType as ReportType
import app.storage.AnrRepository
import app.state.SdkState
import app.steps.StepsTracker
import app.steps.settings.TrackerSettings
import diagnostics.events.DiagnosticEventReporter
import diagnostics.holder.DiagnosticsHolder
import app.defaults.KeyCount as DiagnosticEvent

/**
 * Each setting is a Pair of its stored key and its default value.
 */
val crashReportingAvailability = "crash_reporting_availability" to true

val anrAvailability = "anr_availability" to false

val fatalHangsAvailability = "fatal_hangs_availability" to false

val fatalHangsSensitivity = "fatal_hangs_sensitivity" to 2000L

val terminationsAvailability = "terminations_availability" to false

val terminationsThreshold = "terminations_threshold" to 30000L

val terminationsStateRatio = "terminations_state_ratio" to 0.3f

val crashMetadataCallbackEnabled = "is_crash_metadata_callback_enabled" to false

val nonFatalEnabled = "is_non_fatal_enabled" to true

val metadataImmediateSyncEnabled = "is_metadata_immediate_sync_enabled" to false

val lastEarlyAnrMigrationTime = "last_early_anr_migration_time" to 0L

val anrV2Available = "is_anr_v2_available" to false

/**
 * Returns null, after logging, when building the thread data or the exception wrapper throws.
 */
fun buildFatalCrash(thread: Thread, throwable: Throwable): CrashDetails? {
    return runCatching {
        CrashDetails(
            crashingThreadData = CrashingThreadData(thread),
            exception = Analytics(throwable),
            thread = thread
        )
    }.onFailure {
        "Error while parsing fatal crash details".logError(it)
    }.getOrNull()
}

fun updateFatalCrashState(crashMetadata: CrashMetadata?) {
    runCatching {
        // A null crashMetadata skips the update; otherwise the user input is applied onto a newly
        // built report state.
        crashMetadata?.let { AppContainer.applyUserInput(it, newCrashReportState()) }
    }.onFailure {
        "Error while modifying fatal crash report state with user input".logError(it)
    }
}

fun handleAttachments(context: Context, crash: Crash) {
    runCatching {
        val callbackAttachments = Providers.getAttachments()
        val attachmentsHolder = crash.attachmentsHolder
        // A null list skips copying. Each entry is cast to Uri and String, and a failed cast or
        // copy ends the loop and skips processAttachments, because the whole block sits in one
        // runCatching. Copies that return null are not added.
        callbackAttachments?.forEach { (fileUri, fileName) ->
            AttachmentsUtility.copy(context, fileUri as Uri, fileName as String)?.let {
                attachmentsHolder.addAttachment(it, ReportType.ATTACHMENT_FILE, false)
            }
        }
        AttachmentsUtility.processAttachments(attachmentsHolder.attachments)
    }.onFailure {
        "Error while handling fatal crash report attachments".logError(it)
    }
}

/**
 * Appends ": " to the receiver message and passes it with the throwable to ReportLineHelpers.y;
 * every helper here except newCrashReportState logs its failures this way.
 */
fun String.logError(throwable: Throwable) {
    diagnostics.ReportLineHelpers.y(throwable, "$this: ", throwable, 0)
}

fun Crash.performPostFatalActivities() {
    runCatching {
        ApplicationState.getReportsHandler()
        // Hands this crash to AnrRepository; a failure in either call is logged, not rethrown.
        AnrRepository.handle(this)
    }.onFailure {
        "Error while performing post fatal crash report activities".logError(it)
    }
}

/**
 * A failure while building falls back to a second fresh CrashReport, so callers get a report
 * rather than null.
 */
fun newCrashReportState(): CrashReport = runCatching {
    CrashReport().also {
        ConfigProvider.getInstance()
        SdkSettings.getInstance()
    }
}.getOrElse {
    CrashReport()
}

fun prepareCrashReportState(context: Context) = runCatching {
    CrashMetadata.getState(context).apply {
        stepsInfo = CrashMetadata.toStepsInfo(
            if (StepsTracker.provider == null && !(StepsTracker.getSettings() as TrackerSettings).isEnabled()) {
                null
            } else {
                StepsTracker.steps
            }
        )
        // The email is set only when the feature is exactly ENABLED; otherwise the value from
        // getState stays.
        if (Providers.getFeatureState("CRASHES_CUSTOM_IDENTIFIED_EMAIL") == FeatureState.ENABLED) {
            userEmail = UuidManager.getIdentifiedUserEmail()
        }
    }
}.onFailure {
    "Error while preparing fatal crash report state".logError(it)
}.getOrNull()

/**
 * The order is: report the captured diagnostic event, signal "Crash", mark the session crashed,
 * make sure a session provider is cached, then set STOP_DELETE only if app launch and session stop
 * are both enabled. A failure skips every later step.
 */
fun performPreFatalActivities() {
    runCatching {
        val event = DiagnosticEvent(TaskRunnableFactory(23), "captured", "sdk")
        DiagnosticsHolder.getInstance()
        DiagnosticEventReporter.report(event)
        ApplicationState.eventsHandler.onEvent("Crash")
        ConfigProvider.getInstance()
        SdkSettings.getInstance()
        SdkSettings.getInstance().crashedSession = true
        // An existing cached SessionProvider is kept; a new one is created only when none is
        // cached.
        if (SessionProvider.cachedInstance == null) {
            SessionProvider.cachedInstance = SessionProvider(25)
        }
        AppLaunchController.getInstance()
        if (AppLaunchController.isEnabled()) {
            ConfigProvider.getInstance()
            if (SdkSettings.getInstance().sessionStopEnabled) {
                SdkManager.getInstance().setSdkState(SdkState.STOP_DELETE)
            }
        }
    }.onFailure {
        "Error while performing pre fatal crash report activities".logError(it)
    }
}

/**
 * The settings keys above in the form their callers use (CrashReportHelper.x).
 */
object CrashReportHelper {
    @JvmField val crashReportingAvailability = app.crash4.crashReportingAvailability
    @JvmField val anrAvailable = anrAvailability
    @JvmField val fatalHangsAvailability = app.crash4.fatalHangsAvailability
    @JvmField val fatalHangsSensitivity = app.crash4.fatalHangsSensitivity
    @JvmField val TERMINATIONS_AVAILABILITY = terminationsAvailability
    @JvmField val TERMINATIONS_THRESHOLD = terminationsThreshold
    @JvmField val TERMINATIONS_STATE_RATIO = terminationsStateRatio
    @JvmField val crashMetadataCallbackEnabled = app.crash4.crashMetadataCallbackEnabled
    @JvmField val nonFatalEnabled = app.crash4.nonFatalEnabled
    @JvmField val metadataImmediateSyncEnabled = app.crash4.metadataImmediateSyncEnabled
    @JvmField val lastEarlyAnrMigrationMillis = lastEarlyAnrMigrationTime
    @JvmField val anrV2Available = app.crash4.anrV2Available
}
