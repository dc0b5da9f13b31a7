/*
 * Keeps process-wide state for activity lifecycle tracking (a registration flag, one shared
 * ChannelListener and activityTag) and offers small helpers for notifications, blocking requests,
 * SDK level checks and JSON array lookups. registerLifecycleCallbacks reads and sets
 * callbacksRegistered, so only its first successful call with a non-null Application attaches the
 * listener. executeBlocking pulls the executor from the per-config TaskManager and blocks the
 * calling thread until the submitted request ends.
 */
package app.datetime

import android.app.Application
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.CleverTapInstanceConfig
import logging.Logger2
import executors.TaskManager
import app.request.RequestTask
import runner.TaskRunnable
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future

object AppUtils {

    /**
     * Set to true by registerLifecycleCallbacks and never reset here, so registration happens once
     * per process.
     */
    var callbacksRegistered = false

    /**
     * The same instance is reused for every registration, so the unregister call in
     * registerLifecycleCallbacks can find and remove it.
     */
    val lifecycleCallbacks: ChannelListener = ChannelListener()


    val Context.isNotificationsEnabled: Boolean
        get() = try {
            NotificationManagerCompat.from(this).areNotificationsEnabled()
        } catch (e: Exception) {
            Logger2.debug("Unable to query notifications enabled flag, returning true!")
            e.printStackTrace()
            true
        }

    // Runs the request on the task's executor and waits until it has finished.
    fun executeBlocking(channelManager: CleverTapAPI, logTag: String, platform: String?, context: Context) {
        // The config must really be a CleverTapInstanceConfig, or the cast throws before anything
        // is submitted.
        val task = TaskManager.forConfig(channelManager.coreState.config as CleverTapInstanceConfig).blockingTask()
        val executeBlocking = RequestTask(channelManager, context, platform, logTag, 1)
        val executor = task.executor as Executor
        // Only an ExecutorService returns a Future to wait on; a plain Executor ends the call with
        // this exception.
        if (executor !is ExecutorService) {
            throw UnsupportedOperationException("Can't use this method without ExecutorService, Use Execute alternatively ")
        }
        val future: Future<*> = executor.submit(TaskRunnable(13, task, logTag, executeBlocking, false))
        try {
            // Blocks until the runnable ends; its exceptions and interruption are printed and
            // swallowed, so the caller cannot tell success from failure.
            future.get()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun isNotBlank(str: String?): Boolean = !str.isNullOrBlank()


    var activityTag: String? = null


    fun Context.isSdkAndTargetAtLeast(sdkLevel: Int): Boolean {
        // Both values must be strictly greater than sdkLevel: with sdkLevel 33, a device on 34
        // with target 33 gives false.
        return Build.VERSION.SDK_INT > sdkLevel && applicationContext.applicationInfo.targetSdkVersion > sdkLevel
    }

    @JvmStatic
    fun registerLifecycleCallbacks(app: Application?) {
        if (app == null) {
            Logger2.info("Application instance is null/system API is too old")
            return
        }

        if (callbacksRegistered) {
            Logger2.verbose("Lifecycle callbacks have already been registered")
            return
        }

        // The tag is cleared before the listener is attached, so no earlier value carries over.
        activityTag = null
        callbacksRegistered = true

        val callbacks = lifecycleCallbacks

        // Removing first keeps the shared listener from being attached twice to the same
        // Application.
        app.unregisterActivityLifecycleCallbacks(callbacks)
        app.registerActivityLifecycleCallbacks(callbacks)

        Logger2.info("Activity Lifecycle Callback successfully registered")
    }

    fun JSONObject.optArrayPair(key: String): Pair<Boolean, JSONArray?> {
        val array = optJSONArray(key)
        return if (array == null) {
            Pair(false, null)
        } else {
            // A length is never negative, so any array found counts: {"a":[]} gives (true, []),
            // while a missing or non-array key gives (false, null).
            Pair(array.length() >= 0, if (array.length() >= 0) array else null)
        }
    }

    fun JSONObject.optNonEmptyArrayPair(key: String): Pair<Boolean, JSONArray?> {
        val array = optJSONArray(key)
        return if (array == null) {
            Pair(false, null)
        } else {
            // Empty arrays are rejected here: {"a":[]} gives (false, null), {"a":[1]} gives (true,
            // [1]).
            Pair(array.length() > 0, if (array.length() > 0) array else null)
        }
    }
}
