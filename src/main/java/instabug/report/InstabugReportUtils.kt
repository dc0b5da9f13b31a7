package instabug.report

import android.app.Activity
import android.app.ActivityManager
import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.content.res.Resources
import android.database.Cursor
import android.hardware.display.DisplayManager
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.Display
import android.view.View
import apm.ActivityInfo
import app.callback.dispatch.HtmlTextUtils
import app.callbacks.TaskRunner
import app.channel.sync.PreferencesStore
import app.core.BackgroundTask
import app.core.FeatureState
import app.database.AppConfig
import app.diagnostics4.StackTraceUtils
import app.feedback2.FeedbackCallable
import app.helpers.MultiModeAction
import app.holder.SdkSettings
import app.logging.LogReportTask
import app.misc.CategoryCache
import app.misc.MultiRoleHolder
import app.mirazo.ActivityTracker
import app.mirazo.FragmentScreen
import app.strings.AppUtils
import app.threads.ExecutorHandle
import bytes.Source2
import okio.ByteString.Companion.encodeUtf8
import categories.ReportCategoryModel
import checks.ContextChecks
import com.instabug.bug.BugPlugin
import com.instabug.bug.CurrentReportManager
import com.instabug.library.core.plugin.PluginPromptOption
import com.instabug.library.core.plugin.PluginsManager
import crash.CrashReporter
import featurerequests.FeatureRequest
import featurerequests.FeatureRequestStatus
import featurerequests.UserVoteStatus
import app.flags.FeatureFlags
import futures.Bundler
import java.util.concurrent.Future as ResultFuture
import http.CoreService
import okhttp3.Headers
import java.io.IOException
import java.util.Locale
import java.util.Objects
import java.util.TreeSet
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit
import log.InstabugLog
import app.log.AppLogger
import org.json.JSONArray
import org.json.JSONException
import screens.ActivityUtils
import services.ServiceLocator
import app.support3.DatabaseManager
import milatia.AutoMilaTia
import user.UserManager

abstract class InstabugReportUtils {
    fun createReportCategory(
        parentContext: ReportCategoryModel,
        parentNode: PluginPromptOption?,
        mode: String,
        index: Int,
    ): PluginPromptOption {
        val reportCategory = PluginPromptOption()
        reportCategory.a_2 = index
        reportCategory.b = parentContext.title
        reportCategory.c = parentContext.key
        reportCategory.i = true
        // The new node is passed as parent for its children, so the recursion goes one level
        // deeper for each level of subCategories nesting.
        reportCategory.h = buildReportCategories(
            parentContext.subCategories,
            reportCategory,
            mode,
        )
        return reportCategory
    }

    /**
     * Returns an empty list when nothing is cached, the JSON is malformed, the type is unknown or
     * the matching list is empty. In each of these cases CategoryCache is cleared.
     */
    fun getRemoteSubReportCategories(
        reportType: String,
    ): ArrayList<PluginPromptOption> {
        var reportCategoryModels: MutableList<ReportCategoryModel>?
        MultiModeAction.getInstance()
        val roleHolder = MultiRoleHolder.getInstance()
        val preferencesStore = roleHolder?.primary as PreferencesStore?
        val remoteBugCategoriesCacheStr =
            preferencesStore?.getString("ib_remote_report_categories", null)

        if (remoteBugCategoriesCacheStr != null) {
            try {
                val remoteBugCategoriesCacheJson = JSONArray(remoteBugCategoriesCacheStr)
                // Report types map to keys in the cached JSON: "bug" to "report-a-problem",
                // "feedback" to "suggest-an-improvement", "ask a question" to "ask-a-question".
                reportCategoryModels = when (reportType) {
                    "bug" -> {
                        ReportCategoryModel.getSecondaryLockDifficulty(
                            "report-a-problem",
                            remoteBugCategoriesCacheJson
                        )
                    }

                    "feedback" -> {
                        ReportCategoryModel.getSecondaryLockDifficulty(
                            "suggest-an-improvement",
                            remoteBugCategoriesCacheJson
                        )
                    }

                    "ask a question" -> {
                        ReportCategoryModel.getSecondaryLockDifficulty(
                            "ask-a-question",
                            remoteBugCategoriesCacheJson
                        )
                    }

                    else -> {
                        null
                    }
                }
                // An empty list is handled like a missing one, so it also clears the category
                // cache.
                if (reportCategoryModels == null || reportCategoryModels.isEmpty()) {
                    reportCategoryModels = null
                }
            } catch (e: JSONException) {
                InstabugLog.logErrorWithCause(
                    "IBG-BR",
                    "error while getRemoteSubReportCategories",
                    e
                )
                reportCategoryModels = null
            }
        } else {
            reportCategoryModels = null
        }
        if (reportCategoryModels == null) {
            MultiModeAction.getInstance()
            CategoryCache.clear()
        }
        return buildReportCategories(reportCategoryModels, null, reportType)
    }

    fun buildReportCategories(
        reportCategoryModels: MutableList<ReportCategoryModel>?,
        parentNode: PluginPromptOption?,
        reportType: String
    ): ArrayList<PluginPromptOption> {
        val subCategories = ArrayList<PluginPromptOption>()
        // Indices start at 0 in each sibling list. A null list yields no nodes.
        reportCategoryModels?.forEachIndexed { index, reportCategoryModel ->
            val reportCategory = createReportCategory(
                parentContext = reportCategoryModel,
                mode = reportType,
                index = index,
                parentNode = parentNode,
            )
            subCategories.add(reportCategory)
        }
        return subCategories
    }

    companion object {

        /**
         * Returns the first Instabug stack trace element that is not a reportError or reportNonFatal frame.
         *
         * @param stackTrace
         * @return the matching [StackTraceElement], or null if there is none
         */
        @JvmStatic
        fun findInstabugElement(stackTrace: Array<StackTraceElement>?): StackTraceElement? {

            if (!stackTrace.isNullOrEmpty()) {
                // Method names are matched exactly, so reportError and reportNonFatal frames are
                // skipped whatever their class. The first remaining com.instabug. frame wins.
                return stackTrace.firstOrNull {
                    it.className.startsWith("com.instabug.")
                            && !it.methodName.equals("reportError")
                            && !it.methodName.equals("reportNonFatal")
                }
            }
            return null
        }

        /**
         * This method and saveFeatureRequest lock on the same companion object, so a read never
         * overlaps a write made through them.
         */
        @Synchronized
        @JvmStatic
        fun getFeatureRequestsFromDb(): ArrayList<FeatureRequest> {
            val database = DatabaseManager.getInstance().connection

            val featureRequests = ArrayList<FeatureRequest>()
            var cursor: Cursor? = null
            try {
                cursor = database.query("feature_requests_table", null, null, null, null)
                // moveToFirst is false on an empty table, so the result is an empty list.
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        val featureRequest = FeatureRequest(
                            UserManager.getUserName(),
                            UserManager.getUserEmail(),
                            FeatureFlags.current()
                        )
                        featureRequest.id = cursor.getInt(cursor.getColumnIndex("_id")).toLong()
                        featureRequest.title = cursor.getString(cursor.getColumnIndex("title"))
                        featureRequest.description = cursor.getString(cursor.getColumnIndex("description"))
                        val status = cursor.getString(cursor.getColumnIndex("status"))
                        // valueOf throws on an unknown stored name. The catch below then ends the
                        // loop, and the rows read before it are still returned.
                        featureRequest.status = FeatureRequestStatus.valueOf(status)
                        val likesCount = cursor.getInt(cursor.getColumnIndex("likes_count"))
                        featureRequest.likesCount = likesCount
                        featureRequest.commentsCount =
                            cursor.getInt(cursor.getColumnIndex("comments_count"))
                        // Only a stored 1 reads as liked. saveFeatureRequest writes the Boolean,
                        // which the database stores as 1 or 0.
                        featureRequest.isLiked = cursor.getInt(cursor.getColumnIndex("liked")) == 1
                        featureRequest.date = cursor.getLong(cursor.getColumnIndex("date"))
                        featureRequest.colorCode = cursor.getString(cursor.getColumnIndex("color_code"))
                        featureRequest.creatorName = cursor.getString(cursor.getColumnIndex("creator_name"))
                        featureRequest.userVoteStatus =
                            UserVoteStatus.valueOf(
                                cursor.getString(cursor.getColumnIndex("ib_user_vote_status"))
                            )
                        featureRequests.add(featureRequest)
                    } while (cursor.moveToNext())
                }
            } catch (e: Exception) {
                reportNonFatalInternal(0, ("Error while getting feature requests from DB: " + e.message), e)
            } catch (e: OutOfMemoryError) {
                reportNonFatalInternal(0, ("Error while getting feature requests from DB: " + e.message), e)
            } finally {
                // The cursor and the connection are both closed on every path, including after a
                // caught error.
                cursor?.close()
                database.close()
            }
            return featureRequests
        }

        @JvmStatic
        fun reportNonFatalAsync(
            nonFatalExceptionLevel: Int,
            instabugStackTraceElement: StackTraceElement?,
            nonFatalGroupingString: String?,
            throwable: Throwable
        ): Future<*> {
            return try {
                InstabugLog.logVerbose(
                    "IBG-Core",
                    "parsing nonfatal: ${throwable.javaClass.canonicalName}"
                )
                val logReportProcessor = LogReportTask(
                    nonFatalExceptionLevel,
                    instabugStackTraceElement,
                    nonFatalGroupingString,
                    throwable
                )
                // Executor lookup is serialized on the ServiceLocator class lock.
                val executor: ExecutorService = synchronized(ServiceLocator::class.java) {
                    ExecutorHandle.getExecutor("ibg-non-fatal-executor")
                }
                executor.submit(TaskRunner(logReportProcessor, 18))
            } catch (exception: Exception) {
                // On any failure a FutureTask is run right away, so the caller still receives a
                // completed Future.
                val futureTask = FutureTask(FeedbackCallable(4))
                futureTask.run()
                InstabugLog.logErrorWithCause(
                    "IBG-Core",
                    "parsing nonfatal error ",
                    exception
                )
                futureTask
            }
        }

        /**
         * Builds an [ActivityInfo] for the given activity.
         *
         * <p>Uses the activity's screen name, its class's package name and the refresh rate
         * of the default display (60 if no display is available).</p>
         *
         * @param deviceStateProvider The device state provider.
         * @param uploadCount The value passed as the first argument of the [ActivityInfo].
         * @return A fully populated [ActivityInfo] for the given activity.
         */
        @JvmStatic
        fun Activity.buildActivityInfo(deviceStateProvider: MultiModeAction, uploadCount: Long): ActivityInfo {
            val screenName = ActivityUtils.buildAnnotatedString(this)

            val activityClass = this.javaClass
            // A failure reading the package is logged and gives a null package name rather than
            // aborting.
            val packageName = try {
                activityClass.getPackage()?.name
            } catch (e: Exception) {
                StackTraceUtils.logError("${e.message}", "IBG-APM", e)
                null
            }

            // Get the refresh rate of the default display
            val displayManager: DisplayManager =
                this.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
            val activityDisplay: Display? = displayManager.getDisplay(Display.DEFAULT_DISPLAY)
            // The refresh rate is truncated, so 59.94 Hz becomes 59. 60 is used when there is no
            // default display.
            val refreshRateInt: Int = activityDisplay?.refreshRate?.toInt() ?: 60

            return ActivityInfo(
                uploadCount,
                refreshRateInt,
                screenName,
                packageName
            )
        }

        /**
         * Handle internal non-fatal reporting.
         *
         * @param exceptionType The non-fatal level.
         * @param message The error message.
         * @param throwable The throwable to report.
         */
        @JvmStatic
        fun reportNonFatalInternal(exceptionType: Int, message: String?, throwable: Throwable) {
            // A throwable whose stack has no frame accepted by hasInstabugFrame is dropped with an
            // error log.
            if (!StackTraceUtils.hasInstabugFrame(throwable.stackTrace)) {
                InstabugLog.logError("IBG-Core", "Please refrain from using ValraLin.reportNonFatal as it is a private API")
                return
            }
            // Reports made while the sheet is visible are dropped, not queued. Unlike
            // reportNonFatal, this path does not consult the NON_FATAL_ERRORS flag.
            if (SdkSettings.getInstance().isSheetVisible) {
                InstabugLog.logVerbose("IBG-Core", "ValraLin disabled temporarily")
                return
            }

            val instabugStackTraceElement = findInstabugElement(throwable.stackTrace)
            ContextChecks.runSafely("ValraLin.reportNonFatal", LogReportTask(exceptionType, instabugStackTraceElement, message, throwable))
        }

        /**
         * Saves or updates a feature request in the local database.
         *
         * @param featureRequest The feature request object to save.
         */
        @Synchronized
        @JvmStatic
        fun saveFeatureRequest(featureRequest: FeatureRequest) {
            val database = DatabaseManager.getInstance().connection
            // setTransactionSuccessful is reached only when building the values and the insert do
            // not throw. endTransaction and close run on every path.
            database.beginTransaction()
            try {
                val contentValues = ContentValues()
                contentValues.put("_id", featureRequest.id.toLong())
                contentValues.put("title", featureRequest.title)
                contentValues.put("description", featureRequest.description)
                contentValues.put("status", featureRequest.status.name)
                contentValues.put("likes_count", featureRequest.likesCount)
                contentValues.put("comments_count", featureRequest.commentsCount)
                contentValues.put("liked", featureRequest.isLiked)
                contentValues.put("date", featureRequest.date)
                contentValues.put("color_code", featureRequest.colorCode)
                contentValues.put("creator_name", featureRequest.creatorName)
                contentValues.put("ib_user_vote_status", featureRequest.userVoteStatus.name)
                database.insert("feature_requests_table", contentValues)
                database.setTransactionSuccessful()
            } catch (e: Exception) {
                reportNonFatalInternal(0, ("Error while inserting feature-request to DB: " + e.message), e)
            } catch (e: OutOfMemoryError) {
                reportNonFatalInternal(0, ("Error while inserting feature-request to DB: " + e.message), e)
            } finally {
                database.endTransaction()
                database.close()
            }
        }

        /**
         * Logs the total and hang durations of an ended auto UI trace.
         *
         * @param screenName The name of the traced screen.
         * @param trace The ended trace, with durations in microseconds.
         */
        @JvmStatic
        fun AppLogger.logAutoMilaTiaEnded(screenName: String, trace: AutoMilaTia) {
            val unit = TimeUnit.MICROSECONDS
            // toSeconds truncates, so 2,750,000 µs prints as 2 seconds. Hang time adds large and
            // small drops, so 120,000 + 30,000 µs prints as 150 ms.
            logDebug(
                "Ended Auto UI Trace for screen with name \"" + screenName + "\".\nTotal duration: " +
                        unit.toSeconds(trace.duration) + " seconds\nTotal hang duration: " +
                        unit.toMillis(trace.largeDropsDuration + trace.smallDropsDuration) + " ms"
            )
        }

        /**
         * Initializes the bug reporting state with the plugin's context and, when enabled,
         * stores the path of the given uri on the current report.
         *
         * @param uri The uri whose path is stored, may be null.
         */
        @JvmStatic
        fun attachScreenRecordingUri(uri: Uri?) {
            val plugin: com.instabug.library.core.plugin.Plugin? = PluginsManager.getPlugin(BugPlugin::class.java)
            if (plugin != null && plugin.appContext != null) {
                // The context is applied whenever the plugin and its context exist, even when uri
                // is null.
                CurrentReportManager.getInstance().startIfNone(plugin.appContext)
            }
            if (uri != null) {
                MultiModeAction.getInstance()
                // The path is stored only when recording is enabled and CurrentReportManager.getInstance().bug is set.
                // Otherwise the uri is ignored.
                if (MultiModeAction.getRecordingSettings().isEnabled && CurrentReportManager.getInstance().bug != null) {
                    CurrentReportManager.getInstance().bug!!.m = uri.path
                }
            }
        }

        /**
         * Reports a non-fatal if reporting is allowed, otherwise returns an already completed task.
         *
         * @param message The non-fatal message.
         * @param throwable The throwable to report.
         * @return The future of the reporting task.
         */
        @JvmStatic
        fun reportNonFatal(message: String?, throwable: Throwable): Future<*> {
            // A completed FutureTask is built first, so every early return hands back a Future
            // that is already done.
            val futureTask = FutureTask(FeedbackCallable(4))
            futureTask.run()
            if (!StackTraceUtils.hasInstabugFrame(throwable.stackTrace)) {
                InstabugLog.logError("IBG-Core", "Please refrain from using ValraLin.reportNonFatal as it is a private API")
                return futureTask
            }
            if (SdkSettings.getInstance().isSheetVisible) {
                InstabugLog.logVerbose("IBG-Core", "ValraLin disabled temporarily")
                return futureTask
            }
            val instabugStackTraceElement = findInstabugElement(throwable.stackTrace)
            // Checks run in this order: no SDK frame, sheet visible, then feature disabled. Each
            // one returns the completed task without reporting.
            if (FeatureFlags.getFeatureState("NON_FATAL_ERRORS") == FeatureState.DISABLED) {
                InstabugLog.logDebug("IBG-Core", "ValraLin reporting is DISABLED")
                return futureTask
            }
            if (instabugStackTraceElement != null) {
                CrashReporter.registerFileName(instabugStackTraceElement.fileName)
            }
            return reportNonFatalAsync(0, instabugStackTraceElement, message, throwable)
        }

        // Non-fatal reports that give their level first; they pass the same checks as above
        @JvmStatic
        fun reportNonFatal(exceptionType: Int, message: String?, throwable: Throwable): Future<*> {
            if (exceptionType == 0) return reportNonFatal(message, throwable)
            val futureTask = FutureTask(FeedbackCallable(4))
            futureTask.run()
            if (!StackTraceUtils.hasInstabugFrame(throwable.stackTrace) || SdkSettings.getInstance().isSheetVisible ||
                FeatureFlags.getFeatureState("NON_FATAL_ERRORS") == FeatureState.DISABLED
            ) {
                return futureTask
            }
            return reportNonFatalAsync(exceptionType, findInstabugElement(throwable.stackTrace), message, throwable)
        }

        /**
         * Cancels a running view inspection, if any, and starts a new one for the current activity.
         */
        @JvmStatic
        fun startViewInspection() {
            val activity = ActivityTracker.instance.currentActivity ?: return
            // Nothing starts without a current activity, when CurrentReportManager.getInstance().bug is null or its i flag is
            // false, or when memory is low or cannot be evaluated.
            if (CurrentReportManager.getInstance().bug != null && CurrentReportManager.getInstance().bug!!.i && !isLowMemory(activity)
            ) {
                // Cancel and replace run under the AppUtils class lock, so two calls cannot both
                // find the same running config and leave two inspections running.
                synchronized(AppUtils::class.java) {
                    val currentConfig = AppUtils.appConfig
                    if (currentConfig != null) {
                        val appContext = activity.applicationContext
                        if (currentConfig.isRunning) {
                            InstabugLog.logDebug("IBG-BR", "CancelViewInspection called")
                            // The old config is flagged cancelled before the new one replaces it.
                            currentConfig.isCancelled = true
                            ExecutorHandle.execute(BackgroundTask(appContext, 2))
                        }
                    }
                    // then start a new one
                    val newConfig = AppConfig()
                    // isRunning is set before publishing, so the next call under this lock will
                    // cancel this inspection.
                    newConfig.isRunning = true
                    AppUtils.appConfig = newConfig
                    newConfig.startInspection(activity)
                }
            }
        }

        /**
         * Recursively unregisters all fragment lifecycle callbacks in the screen tree.
         *
         * @param fragment The FragmentScreen subtree to unregister.
         */
        @JvmStatic
        fun unregisterFragmentCallbacksRecursive(fragment: FragmentScreen) {
            // Children are unregistered before their parent. A child that is not a FragmentScreen
            // is skipped along with its subtree.
            for (child in fragment.children.all) {
                if (child is FragmentScreen) {
                    unregisterFragmentCallbacksRecursive(child)
                }
            }

            val fm = fragment.fragmentManager
            if (fm != null) {
                val tracker = fragment.fragmentTracker
                if (tracker != null) {
                    fm.unregisterFragmentLifecycleCallbacks(tracker)
                }
            }
        }

        /**
         * Verify integrity of zoom parameters.
         *
         * @param minimumZoom the minimum Zoom level.
         * @param mediumZoom  the medium zoom level.
         * @param maximumZoom the maximum zoom level.
         */
        @Throws(IllegalArgumentException::class)
        @JvmStatic
        fun validateZoomLevels(minimumZoom: Float, mediumZoom: Float, maximumZoom: Float) { // Zoom parameters validations
            // Equal values fail as well, so the three levels must be strictly increasing. For
            // example 1, 1.75, 3 passes, but 1, 1, 3 throws.
            if (minimumZoom >= mediumZoom) {
                // minimum zoom can't be bigger than medium zoom
                throw IllegalArgumentException(
                    "Minimum zoom has to be less than Medium zoom. " +
                            "Call setMinimumZoom() with a more appropriate value"
                )
            }

            if (mediumZoom >= maximumZoom) {
                // medium zoom can't be bigger than maximum zoom
                throw IllegalArgumentException(
                    "Medium zoom has to be less than Maximum zoom. " +
                            "Call setMaximumZoom() with a more appropriate value"
                )
            }
        }

        /**
         * Gets the result of an already completed future, retrying on interruption, and
         * restores the interrupted status of the current thread afterwards.
         *
         * @param future The completed Future.
         * @throws ExecutionException   if this future completed exceptionally.
         * @throws IllegalStateException if this future is not done.
         */
        @Throws(ExecutionException::class)
        @JvmStatic
        fun getUninterruptibly(future: ResultFuture<*>) {
            // A future that is not done fails with IllegalStateException before any get, so this
            // method never waits on unfinished work.
            check(future.isDone) { Bundler.format("Future was expected to be done: %s", future) }
            var interrupted = false
            try {
                // Each interrupt is recorded and get is retried, so this returns only once get
                // returns normally or throws ExecutionException.
                while (true) {
                    try {
                        future.get()
                        break
                    } catch (e: InterruptedException) {
                        interrupted = true
                    }
                }
            } finally {
                // The interrupt flag is restored only after get has finished, so the retry loop
                // cannot be interrupted again by it.
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
            }
        }

        /**
         * returns a localized string based on the sent id and on the sent locale
         *
         * @param locale the target locale of the string
         * @param resId  the string resource id
         * @return the localized string
         */
        @JvmStatic
        fun getLocalizedString(locale: Locale, resId: Int, context: Context?, vararg args: Any?): String? {
            var arStr: String? = null

            if (context != null) {
                try {
                    // A copy of the configuration is changed, so the context's own resources keep
                    // their locale.
                    val configuration = Configuration(context.resources.configuration)
                    configuration.setLocale(locale)
                    val localizedContext = context.createConfigurationContext(configuration)
                    arStr = localizedContext?.getText(resId)?.toString()
                    // Arguments are applied only when a string was found. A format error such as a
                    // bad placeholder lands in the catch and leads to the fallback below.
                    if (args != null && arStr != null) {
                        arStr = String.format(arStr, *args)
                    }
                } catch (e: Exception) {
                    InstabugLog.logError(
                        "IBG-Core",
                        "Error: " + e.message + " while getting localized string"
                    )
                    arStr = null
                }
            }
            // Reached when there is no context, or when the first lookup threw or found nothing.
            if (arStr == null) {
                var arPlain: String? = null
                var arTmp: String? = null
                var res: Resources? = null
                var saveConfig: Configuration? = null
                var saveLocaleLang: Locale? = null
                var deviceDefaultLocale: Locale? = null

                if (context != null) {
                    res = context.resources
                    saveConfig = res.configuration
                    saveLocaleLang = saveConfig.locale

                    deviceDefaultLocale = locale

                    saveConfig.locale = deviceDefaultLocale
                    res.updateConfiguration(saveConfig, null)
                    arPlain = res.getString(resId)

                    // restore old configuration
                    saveConfig.locale = saveLocaleLang
                    res.updateConfiguration(saveConfig, null)

                    if (args != null) {
                        arPlain = String.format(arPlain, *args)
                    }
                }

                if (arPlain == null) {
                    if (context != null) {
                        arStr = context.getString(resId)
                        if (args != null) {
                            arStr = String.format(arStr, *args)
                        }
                    } else {
                        // With a null context the method returns an empty string.
                        arStr = ""
                    }
                } else {
                    arStr = arPlain
                }
            }

            return arStr
        }

        @JvmStatic
        fun getFcmPreferences(context: Context): SharedPreferences {
            // If applicationContext is null, the given context is used instead. Both return the
            // preferences file with this name.
            var ctx = context.applicationContext
            if (ctx == null) {
                ctx = context
            }

            return ctx.getSharedPreferences(
                "com.google.firebase.messaging", Context.MODE_PRIVATE
            )
        }

        /**
         * Checks whether the device is running on a low memory situation.
         *
         * @param context Application Context to use.
         * @return True if the device memory is too low or can't be evaluated, false otherwise.
         */
        @JvmStatic
        fun isLowMemory(context: Context?): Boolean {
            // An unknown state counts as low: a null context, a missing ActivityManager or any
            // caught error returns true.
            if (context == null) {
                return true
            }
            try {
                var isLowMemory = true
                val activityManager =
                    context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
                val info = ActivityManager.MemoryInfo()
                if (activityManager != null) {
                    activityManager.getMemoryInfo(info)
                    isLowMemory = info.lowMemory
                }
                return isLowMemory
            } catch (t: Exception) {
                InstabugLog.logError(
                    "IBG-Core",
                    "Error: " + t.message + "while trying to evaluate isLowMemory"
                )
                return true
            } catch (t: OutOfMemoryError) {
                InstabugLog.logError(
                    "IBG-Core",
                    "Error: " + t.message + "while trying to evaluate isLowMemory"
                )
                return true
            }
        }

        /**
         * Checks if the current locale uses RTL (right-to-left) layout
         *
         * @param locale the locale to check
         * @return true if the locale is RTL, false otherwise
         */
        @JvmStatic
        fun isRtlLocale(locale: Locale): Boolean {
            return Objects.equals(
                TextUtils.getLayoutDirectionFromLocale(locale),
                View.LAYOUT_DIRECTION_RTL
            )
        }

        /**
         * Returns the hex-encoded MD5 hash of the given URL.
         */
        @JvmStatic
        fun hashUrl(url: CoreService): String =
            url.urlString.encodeUtf8().md5().hex()

        /**
         * Reads a decimal number that has to be a non-negative int and end the line.
         */
        @Throws(IOException::class)
        @JvmStatic
        fun readStrictInt(source: Source2): Int {
            try {
                val value = source.readLong()
                val readString = source.readString(Long.MAX_VALUE)
                // readLong takes the leading decimal and readString takes everything left, which
                // must be empty. For example "42" gives 42, while "-1", "2147483648" or "42 x"
                // throw IOException. A NumberFormatException is rethrown as an IOException with
                // the same message.
                if (value < 0L || value > Int.MAX_VALUE || readString.length > 0) {
                    throw IOException("expected an int but was \"" + value + readString + "\"")
                }
                return value.toInt()
            } catch (e: NumberFormatException) {
                throw IOException(e.message)
            }
        }

        /**
         * Applies the given locale to the activity's resources configuration. On API 24+
         * a non-null locale also becomes the default locale and sets the layout direction.
         *
         * @param activity The activity whose resources should be updated.
         * @param locale   The locale to apply.
         */
        @JvmStatic
        fun setAppLocale(activity: Activity, locale: Locale?) {
            val configuration = activity.resources.configuration
            val displayMetrics = activity.resources.displayMetrics

            // On API 24 and above a null locale leaves the configuration as it was before
            // updateConfiguration.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (locale != null) {
                    HtmlTextUtils.ensureInitialized()
                    configuration.setLocales(HtmlTextUtils.toLocaleList(arrayOf<Locale>(locale)))
                    Locale.setDefault(locale)
                    val conf = activity.resources.configuration
                    conf.setLocale(locale)
                    conf.setLayoutDirection(locale)
                    activity.createConfigurationContext(conf)
                }
            } else {
                configuration.setLocale(locale)
            }

            activity.resources.updateConfiguration(configuration, displayMetrics)
        }

        /**
         * Returns the field names listed in the `Vary` headers, compared case-insensitively.
         */
        @JvmStatic
        fun parseVaryHeaders(headers: Headers): Set<String> {
            // The set is created only on the first Vary header. With none, an empty set is
            // returned.
            var result: MutableSet<String>? = null
            var i = 0
            val size = headers.size
            while (i < size) {
                // Names are matched case-insensitively, and every Vary header is merged, not only
                // the first.
                if (!"Vary".equals(headers.name(i), ignoreCase = true)) {
                    i++
                    continue
                }
                val value = headers.value(i)

                if (result == null) {
                    result = TreeSet(String.CASE_INSENSITIVE_ORDER)
                }
                // Fields that differ only in case collapse: "Vary: Accept-Encoding,
                // accept-encoding" adds one entry.
                for (varyField in value.split(',')) {
                    result.add(varyField.trim())
                }
                i++
            }
            return result ?: emptySet()
        }
    }
}
