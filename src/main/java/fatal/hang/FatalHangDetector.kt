/*
 * Watches the main thread from a background thread and, once it stays unresponsive past the
 * configured sensitivity, builds one hang report and hands it to a callback. Each round of the
 * loop adds 500 ms to a shared counter, posts a reset runnable to the main looper when the counter
 * was zero, and then sleeps. If the main thread never runs the reset, the counter keeps rising.
 * When it reaches the threshold with no debugger attached, a thread snapshot is taken on the
 * detector thread and the report is built on a shared executor. A flag then blocks any further
 * report from this instance.
 */
package fatal.hang

import android.net.Uri
import android.os.Debug
import android.os.Handler
import android.os.Looper
import app.anr.threads.Analytics
import app.anr.threads.CrashDetails
import app.anr.threads.MainThreadData
import app.attachments.AttachmentsUtils
import app.core.misc.FeatureFlags
import app.core.settings.ContextHolder
import app.core.FeatureState
import app.debug.DebugLog
import app.fileops.FileWriteOperation
import app.files.HangFiles
import app.hang.report.HangReportEntry
import app.logging.AppLog
import app.logs.LogsStore
import app.logs.UserEventsStore
import app.memory.MemoryUtils
import app.metadata.MetadataFactory
import app.registry.WeakInstanceRegistry
import app.report.AttachmentType
import app.report.LogsCollector
import app.report.ReportState
import app.report.StateProcessor
import app.reporting.StateUtils
import app.reprosteps.ReproStepsCaptor
import app.mirazo.ActivityTracker
import app.serializers.UserEventsSerializer
import app.statehelpers.StateHelper
import app.threads.ExecutorHandle
import app.tracking.StateExtras
import app.user.UserManager
import app.user.UserStore
import org.json.JSONException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * Runs until interrupt is called; the callback gets the finished entry on an executor thread, not
 * on this thread.
 */
class FatalHangDetector(val callback: (HangReportEntry) -> Unit) : Thread() {

    /**
     * Checked before each round and set by interrupt, because the interrupted sleep is swallowed
     * and would not end the loop by itself.
     */
    var stopRequested = false

    // Guard to make sure that the callback is not called again once a hang is reported.
    val reported by lazy { AtomicBoolean(false) }

    // Milliseconds counted since the main thread last ran the reset runnable.
    val hangCounter by lazy { AtomicLong(0) }

    /**
     * Runs on the main thread. Clearing the counter shows that the main thread is alive and lets
     * the next round post this runnable again.
     */
    val tickRunnable = {
        hangCounter.set(0L)
    }

    val mainHandler by lazy {
        Handler(
            Looper.getMainLooper()
        )
    }

    override fun interrupt() {
        stopRequested = true
        super.interrupt()
    }

    override fun run() {
        name = "Instabug Fatal Hang detector thread"
        // A failure in one round is logged and the loop goes on, so only stopRequested ends the
        // thread.
        while (!stopRequested) {
            try {
                checkForHang()
            } catch (throwable: Throwable) {
                AppLog.logError("IBG-CR", "Error running fatal hangs check")
            }
        }
    }

    fun checkForHang() {
        // getAndAdd returns the value from before the 500 ms were added. With a threshold of 2000
        // and a blocked main thread, the rounds read 500, 1000, 1500 and 2000, so the fourth round
        // reports.
        val initialHangTime = hangCounter.getAndAdd(500L)
        // only post runnable if it's not already posted
        if (initialHangTime == 0L) {
            mainHandler.post(tickRunnable)
        }

        // An interrupt during the sleep is caught here, and the loop condition then sees
        // stopRequested.
        runCatching {
            sleep(500)
        }

        val newHangCounterVal = hangCounter.get()
        // A debugger pausing the main thread would look like a hang, so an attached or awaited
        // debugger suppresses the report.
        if (newHangCounterVal >= WeakInstanceRegistry.getConfig().fatalHangsSensitivity && !reported.get() && !Debug.isDebuggerConnected() && !Debug.waitingForDebugger()) {
            DebugLog.log("Fatal hang detected")
            runCatching {
                // The snapshot is taken now, while the main thread is still stuck, before the
                // slower report building moves to the executor.
                val detailsSnapshot = CrashDetails(MainThreadData, Analytics(null, null))
                // If the executor is null, no report is built, but the flag below is still set.
                ExecutorHandle.getInstance().executor?.execute {
                    createFatalHang(detailsSnapshot)?.let(callback)
                }
            }
            // Set even when the snapshot or the execute call threw, so each detector instance
            // passes this check at most once.
            reported.set(true)
        }
    }

    @Throws(JSONException::class)
    fun createFatalHang(detailsSnapshot: CrashDetails): HangReportEntry? {
        val context = ContextHolder.getContext()
        val sensitivity = WeakInstanceRegistry.getConfig().fatalHangsSensitivity
        val mainThreadData = detailsSnapshot.mainThreadData
        val threadsDetails = detailsSnapshot.threadsDetails.toString()
        val metadata = MetadataFactory.create()
        var fatalHang: HangReportEntry? = null
        if (context != null) {
            fatalHang = HangReportEntry(System.currentTimeMillis().toString(), metadata)
            // With a sensitivity of 2000, the message ends in "more than 2000 milliseconds".
            fatalHang.message = "The app\u2019s main thread was unresponsive for more than xxx milliseconds"
                .replace("xxx", sensitivity.toString())
            // The main-thread error object is edited in place, so its name, exception, message and
            // stack trace all carry the fatal hang prefix; without an error object these steps are
            // skipped.
            val error = mainThreadData.optJSONObject("error")
            error?.put("name", "Fatal Hang")
                ?.put("exception", "Fatal Hang: " + fatalHang.message)
                ?.put("message", "Fatal Hang: " + fatalHang.message)
            val stackTrace = error?.optString("stackTrace")
            if (stackTrace != null) {
                error?.put("stackTrace", "Fatal Hang: ${fatalHang.message}$stackTrace")
            }
            if (error != null) {
                mainThreadData.put("error", error)
            }
            fatalHang.mainThreadData = mainThreadData.toString()
            fatalHang.threadsDetails = threadsDetails
            val activity = ActivityTracker.getInstance().currentActivity
            if (activity != null) {
                fatalHang.lastActivity = activity.javaClass.name
            }
            val state = ReportState.build(context)
            fatalHang.state = state
            // User events are skipped under low memory, and a serialization failure is only
            // logged, so the rest of the state is still gathered.
            if (!MemoryUtils.isLowMemory(context) && FeatureFlags.getFeatureState("USER_EVENTS") == FeatureState.ENABLED) {
                try {
                    state.userEvents = UserEventsSerializer.toJson(UserEventsStore.getInstance().getEvents(state.limit)).toString()
                } catch (e: JSONException) {
                    AppLog.logException("IBG-CR", "Got error while parsing user events logs", e)
                }
            }
            UserManager.getInstance()
            UserStore.refresh()
            UserManager.getInstance()
            state.userAttributes = UserManager.getUserAttributes()
            state.collectedLogs = LogsCollector.collect(state.limit)
            if (FeatureFlags.getFeatureState("USER_DATA") == FeatureState.ENABLED) {
                UserManager.getInstance()
                state.userData = UserManager.getUserData()
            }
            if (FeatureFlags.getFeatureState("INSTABUG_LOGS") == FeatureState.ENABLED) {
                state.instabugLogs = LogsStore.getLogs()
            }
            state.additionalLogs = StateExtras.collect()
            if (WeakInstanceRegistry.getConfig().isReproStepsEnabled()) {
                state.reproSteps = ReproStepsCaptor.getInstance().getSteps()
            }
            StateHelper.update(state)
            UserManager.getInstance()
            UserStore.refresh()
            // The state is processed before it is serialized, so the file holds the processed
            // form.
            StateUtils.process(fatalHang.state, StateProcessor())
            val savedState = fatalHang.state
            val stateFile = HangFiles.getStateFile(fatalHang.getSavingDirectory(context), "fatal_hang_state")
            // The state goes to a file whose URI stays on the entry; the state is then dropped, so
            // the entry carries only the URI.
            fatalHang.stateUri = FileWriteOperation(1, stateFile, savedState?.serialize()).execute(context) as Uri?
            fatalHang.state = null
            if (WeakInstanceRegistry.getConfig().isReproScreenshotsCaptureEnabled()) {
                val screenshotsDir = ReproStepsCaptor.getScreenshotsProvider().getDirectory()
                if (screenshotsDir != null) {
                    // Screenshots are attached with the encryption flag returned by the copy, and
                    // a null path attaches nothing.
                    val (path, isEncrypted) = HangFiles.copyReproScreenshots(
                        context,
                        fatalHang.id,
                        fatalHang.getSavingDirectory(context),
                        screenshotsDir
                    )
                    if (path != null) {
                        val uri = Uri.parse(path)
                        fatalHang.attachments.add(uri, AttachmentType.VISUAL_USER_STEPS, isEncrypted)
                    }
                }
            }
            // Each extra file is copied under its name, and a file whose copy returns null is left
            // out.
            if (FeatureFlags.getExtraAttachmentFiles() != null && FeatureFlags.getExtraAttachmentFiles()!!.size >= 1) {
                for ((fileUri, fileName) in FeatureFlags.getExtraAttachmentFiles()!!) {
                    val uri = AttachmentsUtils.copy(context, fileUri, fileName)
                    if (uri != null) {
                        fatalHang.attachments.add(uri, AttachmentType.ATTACHMENT_FILE, false)
                    }
                }
            }
        } else {
            AppLog.logWarning("FatalHang", "Couldn't create a new instance of FatalHang due to a null context.")
        }
        return fatalHang
    }
}
