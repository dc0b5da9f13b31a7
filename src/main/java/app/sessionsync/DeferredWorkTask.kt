/*
 * Runs one of several unrelated deferred jobs as a Callable, picking the job from the integer mode
 * fixed at construction and casting the single target object to whatever that mode expects. The
 * jobs include finding the current session directory, snapshotting a view to a Base64 JPEG,
 * writing product-config settings to a JSON file, starting a flow, queueing daily profile events,
 * processing a queued event and loading a flag-backed bitmap. Modes 3, 8 and 12 reach private
 * members of library classes through reflection. Any mode outside 0 to 13 treats the target as a
 * String.
 */
package app.sessionsync

import com.clevertap.android.sdk.events.EventQueueManager
import com.clevertap.android.sdk.ControllerManager
import com.clevertap.android.sdk.DeviceInfo
import app.datetime.PendingWorkQueue
import app.session6.SessionStore
import app.tasks2.AppComponents
import app.tasks2.EventProcessor
import app.tasks2.MeasurementHolder
import app.tasks2.ServiceBridge
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.util.Base64
import android.view.View
import velretia.VelreTiaConfig
import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.google.android.gms.internal.measurement.E2
import com.google.android.gms.internal.measurement.Y
import com.google.android.gms.internal.measurement.t0_2
import com.google.android.gms.measurement.internal.zzbf
import com.google.firebase.analytics.FirebaseAnalytics
import com.instabug.featuresrequest.ui.custom.SharedViewBinding
import deviceinfo.DeviceInfoUtils
import com.bumptech.glide.disklrucache.DiskLruCache
import events.QueuedEvent
import flags.FeatureFlags
import flows.FlowTracker
import helpers.ConcurrentMapHelper
import instabug.report.InstabugReportUtils
import app.tasks6.BackgroundJob
import logging.Logger2
import io.reactivex.Observable as Result2
import session.flow.AppFlow
import com.clevertap.android.sdk.utils.FileUtils as JsonFileWriter
import java.io.ByteArrayOutputStream
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.concurrent.Callable
import org.json.JSONObject

/**
 * mode selects the branch in call() and decides which type target is cast to. A mismatched pair
 * fails with ClassCastException only when call() runs, not at construction.
 */
internal class DeferredWorkTask
    (private var target: Any?, private val mode: Int)
    : Callable<Any?> {

    constructor() : this(null, 1)

    // Only the service is kept, as the target for mode 2; event and origin are not stored.
    constructor(service: ServiceBridge, event: zzbf, origin: String) : this(service, 2)

    // Holding the view weakly lets it be collected before the mode 5 snapshot runs. A collected
    // view yields an empty string.
    constructor(view: View) : this(WeakReference(view), 5)

    /**
     * The inbox controller's start-up step (created once under the inbox lock, only with a device
     * id); the served ControllerManager keeps it private, so it is called by name.
     */
    private fun initCacheIfNeeded(): Any? {
        ControllerManager::class.java.getDeclaredMethod("_initializeInbox")
            .apply { isAccessible = true }.invoke(target as ControllerManager)
        return null
    }

    override fun call(): Any? = when(mode) {
        // Returns the SessionDir for the current session, or null when either the session id or
        // the sessions directory is missing.
        0 -> {
            runCatching {

            val sessionsDir = target as BaseCommand
            val dirPath = (sessionsDir.currentSessionId)
                ?.let { dirP ->
                    (sessionsDir.sessionsDirectory())?.let { dirN ->
                        SessionDir(dirN, dirP)
                    }
                } ?: return@runCatching null
            return@runCatching dirPath
              }.onFailure { e ->
            val message = ConcurrentMapHelper.buildMessage("Failure while retrieving current dir", e)
            InstabugReportUtils.reportNonFatalInternal(
                0, message, e
            )
            SessionStore.logErrorWithCause("IBG-SR", message, e)
        }.getOrNull()
    }
        1 -> {
            E2((target as MeasurementHolder).value)
        }
        2 -> {
            (target as ServiceBridge).run {
                // Runs the host's state, initialization and access checks, any of which may throw
                // first. If all of them pass it still throws, so this mode never returns a value.
                host.checkState()
                val component = host.component
                AppComponents.requireInitialized(component)
                component.checkAccess()
                throw IllegalStateException("Unexpected call on client side")
            }
        }
        3 -> {
            // The served cache's clean-up (under its lock, while the journal is open: trim, then
            // rebuild the journal when due and reset the count) is private; its own callable runs it.
            (DiskLruCache::class.java.getDeclaredField("cleanupCallable")
                .apply { isAccessible = true }.get(target as DiskLruCache) as Callable<*>).call()
            null
        }
        4 -> with(target as SharedViewBinding) {
            try {
                // Copies e so that removing fetch_min_interval_seconds leaves e untouched, then
                // writes the rest as config_settings.json under a first argument built from the
                // account id and c. Returns true on success, or false after logging any exception.
                val modConfig = HashMap<Any?, Any?>(e as Map<*, *>)
                modConfig.remove("fetch_min_interval_seconds")
                val fileName = "Product_Config_${(b as CleverTapInstanceConfig).accountId}_${c as String}"
                (d as JsonFileWriter).writeJsonToFile(
                    fileName,
                    "config_settings.json",
                    JSONObject(modConfig as Map<*, *>)
                )
                true
            } catch (e: Exception) {
                e.printStackTrace()
                val tag = DeviceInfoUtils.logTag(b as CleverTapInstanceConfig)
                val message = "UpdateConfigToFile failed: ${e.localizedMessage}"
                (b as CleverTapInstanceConfig).logger.verbose(tag, message)
                false
            }
        }
        5 -> with(target as WeakReference<*>) {
            val content = get()
            var s = ""
            (content as View?)?.run {
                // A zero width or height means the view has no size, and createBitmap would throw
                // for it, so the result stays the empty string.
                if (width != 0 && height != 0) {
                    // RGB_565 has no alpha channel and uses half the memory of ARGB_8888; the JPEG
                    // output carries no alpha either.
                    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
                    val canvas = Canvas(bitmap)
                    draw(canvas)
                    ByteArrayOutputStream().run {
                        // Compress the Bitmap to JPEG format with 10% quality
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 10, this)
                        // Encode the compressed bitmap to a Base64 string
                        s = Base64.encodeToString(
                            toByteArray(),
                            Base64.NO_WRAP
                        )
                    }
                }
            }
            s
        }
        6 -> {
            with(
                target as FlowTracker
            ) {
                // Starts a flow only when the feature is on and none is active, so repeated calls
                // keep the first flow. A null from the factory leaves currentFlow null and
                // registers nothing. This mode returns Unit.
                if ((config as VelreTiaConfig).isFeatureEnabled() && currentFlow == null) {
                    currentFlow = (flowFactory.invoke() as AppFlow?)?.apply {
                        registry.flows.add(this)
                    }
                }

                return@with
            }
        }
        // Returns the replaying ConnectableObservable unconnected, so the source is not subscribed
        // until connect is called on it.
        7 -> (target as Result2<*>).replay()

        8 -> initCacheIfNeeded()
        9 -> {
            // Reading a cached field builds the device's cached info.
            (target as DeviceInfo).osVersion
            null
        }
        10 -> with(target as PendingWorkQueue) {
            drain(pending)
            null
        }
        11 -> with(target as FirebaseAnalytics) {
            with(a_2) {
               val futureTask = Y()
                e(t0_2(this, futureTask, 5))
                futureTask.n0(120000L)
            }
        }
        12 -> with(target as EventQueueManager) {
            // The queue's config is private in the served class; its own task reads it the same way.
            val config = EventQueueManager::class.java.getDeclaredField("config")
                .apply { isAccessible = true }.get(this) as CleverTapInstanceConfig
            // Any Throwable from the profile push is logged rather than rethrown, so this mode
            // returns null whether or not the push succeeds.
            try{
                config.logger.verbose(config.accountId,
                        "Queuing daily events")
                pushBasicProfile(
                    null,
                    false)
            }catch (e : Throwable){
                config.logger.verbose(config.accountId,
                        "Daily profile sync failed",e)
            }
            null
        }
        13 -> with(target as BackgroundJob) {
            // The steps run in order: the processor handles the context, the host flushes, and
            // only after that flush call is the event queued.
            with(task as QueuedEvent) {
                (host.processor as EventProcessor).process(context)
                host.flush()
                host.queueEvent(context, event, eventType)

            }
            null
        }
        else -> with(target as String) {
            // The lookup key drops every "_e" substring, so "logo_e" looks up "logo". An unset
            // flag gives a 1x1 transparent ARGB placeholder instead of null.
            val bitmap = ((FeatureFlags.lookup(replace("_e", ""))
                    )).run {
                if (flag) {
                    (value as ByteArray).run {
                        // Decodes a copy of the stored bytes. decodeByteArray returns null if the
                        // bytes are not a decodable image, so the result can be null.
                        val bytes = copyOf(size)
                        BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                    }
                } else Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
            }
            bitmap
        }
    }
}
