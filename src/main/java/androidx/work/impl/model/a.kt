/*
 * Bundles many unrelated single-method callbacks into one class, with an integer field that picks
 * the behavior whenever a method serves more than one purpose. Several methods branch on that
 * field. For example, a(z) with 24 installs a default uncaught-exception handler and uploads
 * stored crash-shield reports, 25 uploads error diagnostics, 16 toggles a screenshot flag, and any
 * other value starts periodic ANR detection. Other methods ignore the field and each do one fixed
 * thing, such as clamping corner sizes, counting editable text or resetting stored video clip
 * upload state. These methods share state only through the static holders they call, and some
 * guard those holders with synchronized blocks.
 */
package androidx.work.impl.model

import app.task.FunctionalTask
import anr.AnrDetector
import anr.AnrHandler
import background.ManualLocationRunnable
import clips.VideoClip
import app.crashes.CrashReportTask
import crashreport.CrashHandler
import app.crash7.IgnoredCrashSources
import encoding.EventEncoder
import errorreport.ErrorDiag
import app.shake.ScreenshotConfig
import extractors.ContextValueExtractor
import features.FeatureCallback
import features.LocaleUtils
import features.ReportHelper
import features.ReportType
import features.RequestValidator
import app.callbacks.CommonUtils
import helpers.ReportComparator
import helpers.ReportFileFilter
import com.google.firebase.iid.InstanceIdResult as IdResult
import instrument.ErrorLogger
import instrument.ErrorReporter2
import logging.Logger
import media.CursorUtils
import app.adapter.CallbackAdapter
import platforminfo.CallbackCache
import platforminfo.CallbackRegistry
import app.util.fn.Supplier
import app.functional2.Consumer
import registry.InstanceFactory
import reporting.MessagingEvent
import reports.ErrorReportBuilder
import app.collections.AppContextHolder
import sdk.AsyncRequestTask
import app.collections.ElementList
import app.collections.FeatureFlags
import uploads.ReportCallback as RequestCallback
import sdkutil.Diagnostics
import sdkutil.RequestFactory
import com.google.android.gms.tasks.Tasks as CrashReporter
import tasks.FailureListener
import tasks.SuccessListener
import tasks.SuccessTaskContinuation
import continuation.TaskContinuation
import net.ellazo.TokenProvider
import app.components.ResultListener
import videos.UploadState

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import android.text.Editable
import android.util.Log

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.arch.core.util.Function

import com.google.android.gms.tasks.Task
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.ClampedCornerSize
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.messaging.l_2
import com.google.firebase.perf.FirebasePerfRegistrar
import com.google.firebase.perf.v1.PerfMetric
import com.instabug.bug.BugReporting
import com.telvavia.phone.advice.newProfile.ui.UserProfileMergedActivity
import com.telvavia.phone.advice.productMall.ui.ProductMallCartActivity
import com.telvavia.phone.advice.utils.AdviceUtils

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

import comparisons.getAllAnnouncements
import comparisons.saveAnnouncements

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The constructor value a is the only instance state and never changes, so one instance always
 * behaves as the same variant. Values without an explicit branch fall through to each method's
 * else case. For example, a = 0 runs the ANR path in a(z), the installer-name path in b, the
 * CallbackAdapter path in create and the WorkInfo mapper in apply.
 */
class a(@JvmField val a: Int) :
    Function<Any?, Any?>,
    Consumer,
    ShapeAppearanceModel.CornerSizeUnaryOperator,
    TextInputLayout.LengthCounter,
    TaskContinuation,
    InstanceFactory,
    ManualLocationRunnable,
    ContextValueExtractor,
    Supplier,
    SuccessListener,
    ActivityResultCallback<Any?>,
    FailureListener,
    ResultListener,
    TokenProvider,
    FeatureCallback,
    FunctionalTask,
    SuccessTaskContinuation {

    /**
     * Does nothing unless z is true. It first installs the crash handler once under
     * CrashHandler.lock. Then, only if the CrashShield report type is enabled, it turns on
     * ErrorLogger and IgnoredCrashSources and uploads each valid stored report matched by
     * ReportFileFilter(9) as one batched request.
     */
    private fun d(z: Boolean) {
        if (z) {
            // The lock makes the null check on CrashHandler.instance and its assignment one step,
            // so two concurrent enabling calls cannot both install a handler.
            synchronized(
                CrashHandler.lock
            ) {
                if (FeatureFlags.isActive()) {
                    Diagnostics.initialize()
                }

                // A second call finds the instance already set and only logs a warning, so the
                // handler chain is never wrapped twice.
                if (CrashHandler.instance != null) {
                    Log.w("s1.a", "Already enabled!")
                } else {
                    // The current default handler must be read before it is replaced; reading it
                    // after setDefaultUncaughtExceptionHandler would return the new handler
                    // instead.
                    val previousExceptionHandler =
                        Thread.getDefaultUncaughtExceptionHandler()
                    CrashHandler.instance = CrashHandler(previousExceptionHandler)
                    Thread.setDefaultUncaughtExceptionHandler(
                        CrashHandler.instance
                    )
                }
            }

            if (ReportHelper.isEnabled(ReportType.CrashShield)) {
                ErrorLogger.enabled = true

                if (FeatureFlags.isActive() && !LocaleUtils.isRestricted()) {
                    val reportDir = ErrorReporter2.getReportDir()
                    // A missing directory and a null result from listFiles both yield an empty
                    // array, so the loop below simply does nothing.
                    val errorReportFiles: Array<File> =
                        if (reportDir == null) {
                            arrayOf()
                        } else {
                            reportDir.listFiles(ReportFileFilter(9)) ?: arrayOf()
                        }

                    val errorReportRequests: MutableList<Any?> = ArrayList()
                    for (file in errorReportFiles) {
                        val errorReportBuilder = ErrorReportBuilder.load(file)
                        // Files whose builder reports invalid are skipped and produce no request.
                        if (errorReportBuilder.isValid()) {
                            val errorLogs = JSONObject()

                            // A JSONException while building the payload drops only that file's
                            // request, and the loop continues with the next file.
                            try {
                                errorLogs.put(
                                    "crash_shield", errorReportBuilder.toString()
                                )
                                // Each request posts to the app id followed by /instruments, so an
                                // app id of 123 gives 123/instruments. It carries a
                                // RequestCallback tagged 2 that holds this file's builder.
                                errorReportRequests.add(
                                    RequestFactory.newPostRequest(
                                        null,
                                        String.format("%s/instruments", AppContextHolder.getAppId()),
                                        errorLogs,
                                        RequestCallback(errorReportBuilder, 2)
                                    )
                                )
                            } catch (e: JSONException) {
                            }
                        }
                    }
                    // Requests are sent only when at least one was built. All of them go out
                    // together as one batch, which is validated first and then run on the executor
                    // from AppContextHolder.
                    if (!errorReportRequests.isEmpty()) {
                        val requestBatch =
                            ElementList(
                                errorReportRequests as Collection<com.facebook.GraphRequest>
                            )
                        RequestValidator.validate(requestBatch)
                        AsyncRequestTask(requestBatch).executeOnExecutor(AppContextHolder.getExecutor())
                    }
                }

                // This is set after the upload attempt and inside the CrashShield branch, so it
                // stays off when that report type is disabled.
                IgnoredCrashSources.enabled = true
            }

            ReportHelper.isEnabled(ReportType.ThreadCheck)
        }
    }

    /**
     * Dispatches on a. Case 16 sets the screenshot flag to z, 24 delegates to d, 25 uploads error
     * diagnostics when z is true, and every other value starts ANR detection when z is true.
     * Outside case 16, a false z does nothing.
     */
    override fun a(z: Boolean) {
        when (a) {
            16 -> {
                if (z) {
                    // Both branches skip the call once ScreenshotConfig is marked ignored, and
                    // route any throwable to IgnoredCrashSources.handle instead of letting it
                    // propagate.
                    if (!IgnoredCrashSources.isIgnored(ScreenshotConfig::class.java)) {
                        try {
                            ScreenshotConfig.enabled.set(true)
                        } catch (e: Throwable) {
                            IgnoredCrashSources.handle(ScreenshotConfig::class.java, e)
                        }
                    }
                } else {
                    if (!IgnoredCrashSources.isIgnored(ScreenshotConfig::class.java)) {
                        try {
                            ScreenshotConfig.enabled.set(false)
                        } catch (e: Throwable) {
                            IgnoredCrashSources.handle(ScreenshotConfig::class.java, e)
                        }
                    }
                }
            }

            24 -> {
                d(z)
            }

            25 -> {
                if (z) {
                    if (FeatureFlags.isActive() && !LocaleUtils.isRestricted()) {
                        val reportDir = ErrorReporter2.getReportDir()
                        val errorDiagsFiles: Array<File> =
                            if (reportDir == null) {
                                arrayOf()
                            } else {
                                reportDir.listFiles(ReportFileFilter(12)) ?: arrayOf()
                            }

                        val errorDiags = ArrayList<ErrorDiag>()
                        for (file in errorDiagsFiles) {
                            // Each file starts a diag named after the file; timestamp and message
                            // are filled in only when readReport returns JSON.
                            val errorDiag = ErrorDiag()
                            val name = file.name
                            errorDiag.filename = name
                            val json = ErrorReporter2.readReport(name)
                            if (json != null) {
                                errorDiag.timestamp = json.optLong("timestamp", 0L)
                                errorDiag.errorMessage = json.optString("error_message", null)
                            }
                            // A diag is kept only when both fields are non-null; if readReport
                            // returned null, neither field is set here.
                            if (errorDiag.errorMessage != null && errorDiag.timestamp != null) {
                                errorDiags.add(errorDiag)
                            }
                        }

                        // Sorting happens before the cap below, so the ReportComparator(10) order
                        // decides which diags fall within the first 1000.
                        errorDiags.sortWith(ReportComparator(10))

                        // at most the first 1000 reports are sent
                        val errorDiagList = JSONArray()
                        var i = 0
                        // For example, 1500 diags put only indexes 0 to 999 into the array, yet
                        // the callback still receives the full list of 1500.
                        while (i < errorDiags.size && i < 1000) {
                            errorDiagList.put(errorDiags[i])
                            i++
                        }

                        // This is called even when errorDiags is empty, in which case an empty
                        // array is sent.
                        ErrorReporter2.sendReports(
                            "error_reports",
                            errorDiagList,
                            RequestCallback(errorDiags, 3)
                        )
                    }
                }
            }

            else -> {
                if (z) {
                    // Locking on the AnrHandler class serializes enabling calls. The getAndSet
                    // below additionally keeps the start-up body from running again while started
                    // stays true.
                    synchronized(AnrHandler::class.java) {
                        if (!IgnoredCrashSources.isIgnored(AnrHandler::class.java)) {
                            try {
                                // only the first call starts the detector
                                if (!AnrHandler.started.getAndSet(true)) {
                                    if (FeatureFlags.isActive()) {
                                        // Existing reports are sent before the detector is
                                        // scheduled.
                                        AnrHandler.sendExistingReports()
                                    }
                                    if (!IgnoredCrashSources.isIgnored(AnrDetector::class.java)) {
                                        try {
                                            // The check task runs immediately and then 500 ms
                                            // after each previous run finishes, so the delay is
                                            // measured from completion, not from start.
                                            AnrDetector.scheduler.scheduleWithFixedDelay(
                                                AnrDetector.checkTask,
                                                0L,
                                                500L,
                                                TimeUnit.MILLISECONDS
                                            )
                                        } catch (e: Throwable) {
                                            // A failure to schedule the detector is recorded
                                            // against AnrDetector and is caught here, so it never
                                            // reaches the outer catch for AnrHandler.
                                            IgnoredCrashSources.handle(AnrDetector::class.java, e)
                                        }
                                    }
                                }
                            } catch (e: Throwable) {
                                // Any other throwable, including one from sendExistingReports, is
                                // recorded against AnrHandler. Because started was already set to
                                // true, later calls will not retry start-up.
                                IgnoredCrashSources.handle(AnrHandler::class.java, e)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The argument must be a Throwable or null; it is logged under the IBG-BR tag, and any other
     * type makes the cast throw ClassCastException.
     */
    override fun accept(o: Any?) {
        Logger.logError(
            "IBG-BR",
            "something went wrong while getting Visual User Steps File Observable",
            o as Throwable?
        )
    }

    /**
     * Only absolute sizes are wrapped in a clamped size; relative and other sizes are returned
     * unchanged.
     */
    override fun apply(size: CornerSize): CornerSize {
        return if (size is AbsoluteCornerSize) ClampedCornerSize.createFromCornerSize(size) else size
    }

    /**
     * Returns a string about the context, chosen by a. Every branch returns an empty string rather
     * than null when the value is unavailable.
     */
    override fun b(context: Context): String {
        when (a) {
            17 -> {
                val applicationInfo: ApplicationInfo? = context.applicationInfo
                return if (applicationInfo != null) applicationInfo.targetSdkVersion.toString() else ""
            }

            18 -> {
                val applicationInfo: ApplicationInfo? = context.applicationInfo
                // ApplicationInfo.minSdkVersion exists only from API 24, so older devices get an
                // empty string.
                return if (applicationInfo != null && Build.VERSION.SDK_INT >= 24) {
                    applicationInfo.minSdkVersion.toString()
                } else {
                    ""
                }
            }

            19 -> {
                val sdkInt = Build.VERSION.SDK_INT
                // The checks run in order, so a device reporting both television and watch
                // features is classified as tv. Automotive is checked only from API 23 and
                // embedded only from API 26.
                return if (context.packageManager.hasSystemFeature("android.hardware.type.television")) {
                    "tv"
                } else if (context.packageManager.hasSystemFeature("android.hardware.type.watch")) {
                    "watch"
                } else if (sdkInt >= 23 &&
                    context.packageManager.hasSystemFeature("android.hardware.type.automotive")
                ) {
                    "auto"
                } else if (sdkInt >= 26 &&
                    context.packageManager.hasSystemFeature("android.hardware.type.embedded")
                ) {
                    "embedded"
                } else {
                    ""
                }
            }

            else -> {
                val installerPackageName =
                    context.packageManager.getInstallerPackageName(context.packageName)
                return if (installerPackageName != null) {
                    // Spaces and slashes become underscores; for example, "my store/app" becomes
                    // "my_store_app". A null installer name maps to an empty string.
                    installerPackageName.replace(' ', '_').replace('/', '_')
                } else {
                    ""
                }
            }
        }
    }

    /**
     * Cases 15 and 22 delegate to the registrars. Any other value builds a CallbackAdapter from
     * the container's set of CallbackCache entries and the shared registry.
     */
    override fun create(container: CrashReportTask): Any? {
        return when (a) {
            15 -> {
                FirebasePerfRegistrar.a(container)
            }

            22 -> {
                AbtRegistrar.a(container)
            }

            else -> {
                val set = container.setOfClass(CallbackCache::class.java)
                // Double-checked initialization: the fast path reads the instance without locking,
                // and the second read inside the lock stops two threads from each creating a
                // registry.
                var registry = CallbackRegistry.instance
                if (registry == null) {
                    synchronized(CallbackRegistry::class.java) {
                        registry = CallbackRegistry.instance
                        if (registry == null) {
                            registry = CallbackRegistry(0)
                            CallbackRegistry.instance = registry
                        }
                    }
                }
                CallbackAdapter(set, registry)
            }
        }
    }

    /**
     * A null editable counts as length 0.
     */
    override fun countLength(editable: Editable?): Int {
        return editable?.length ?: 0
    }

    @Suppress("UNCHECKED_CAST")
    override fun f(o: Any?) {
        // Does nothing when no stored clips are found. Otherwise it processes them against the
        // given directory path, gives each clip a new UploadState(0) that carries the same
        // response with its items cleared, and saves the list. Saving comes last, so the stored
        // clips include the reset.
        val localDirectoryPath = o as String?
        val uncompressionTasks = getAllAnnouncements()

        if (!uncompressionTasks.isEmpty()) {
            CursorUtils.process(
                localDirectoryPath,
                uncompressionTasks
            )

            for (item in uncompressionTasks as ArrayList<VideoClip>) {
                val uploadVideoResponse = item.uploadState.response
                // Items are cleared on the existing response object before it moves into the new
                // state, so each saved clip keeps its response but with an empty item list.
                uploadVideoResponse.items = ArrayList()

                val retryUploadingVideoClips =
                    UploadState(0)
                        .apply {
                            response = uploadVideoResponse
                        }

                item.uploadState = retryUploadingVideoClips
            }

            saveAnnouncements(
                uncompressionTasks
            )
        }
    }

    override fun get(): Any? = throw IllegalStateException()

    /**
     * The argument must be an ActivityResult; it is forwarded unchanged to the cart activity's
     * result handler.
     */
    override fun onActivityResult(o: Any?) {
        ProductMallCartActivity.onExpressSelectAddressResult(
            o as ActivityResult
        )
    }

    /**
     * Stores only the id from the instance-id result, overwriting any earlier value of
     * AdviceUtils.resultId.
     */
    override fun onSuccess(o: Any?) {
        AdviceUtils.resultId = (o as IdResult).id
    }

    /**
     * Read on every call from the shared CommonUtils instance, so it reflects the current token.
     */
    override fun getToken(): String {
        return CommonUtils.getSharedInstance().token
    }

    /**
     * When a is 8, this calls BugReporting.c(); every other value calls BugReporting.m().
     */
    override fun run() {
        when (a) {
            8 -> BugReporting.c()
            else -> BugReporting.m()
        }
    }

    /**
     * Ignores the task's outcome: when a is 4 it yields 403, and every other value yields -1.
     */
    override fun then(task: Task<*>): Any {
        return when (a) {
            4 -> 403
            else -> -1
        }
    }

    override fun v(e: Exception) {
        UserProfileMergedActivity.forwardPlaceDetailError(e)
    }

    /**
     * Case 0 maps a list of WorkInfoPojo through WorkSpec.WORK_INFO_MAPPER, 7 encodes a messaging
     * event to bytes, and any other value serializes a PerfMetric to bytes.
     */
    override fun apply(o: Any?): Any? {
        return when (a) {
            0 -> WorkSpec.WORK_INFO_MAPPER.apply(o as List<WorkSpec.WorkInfoPojo>)
            7 -> {
                val event =
                    o as MessagingEvent
                val encoder: EventEncoder = l_2.a_2
                // An IOException during encoding is swallowed, and whatever bytes were written
                // before the failure are still returned.
                val baos = ByteArrayOutputStream()
                try {
                    encoder.encode(event, baos)
                } catch (e: IOException) {
                }
                baos.toByteArray()
            }

            else -> {
                (o as PerfMetric).toByteArray()
            }
        }
    }

    /**
     * Returns an already completed task with a null result, whatever the input.
     */
    override fun then(o: Any?): Task<*> {
        return when (a) {
            28 -> CrashReporter.forResult(null)
            else -> CrashReporter.forResult(null)
        }
    }
}
