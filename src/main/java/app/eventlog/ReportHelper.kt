/*
 * Static helpers used by event logging and crash reporting; most of them work on their own,
 * without shared state. Persisted events move through one app-private file: the save helper writes
 * a whole AttachmentsView there, and the load helper reads it back and then deletes the file, so
 * saved events come back from disk only once. The attach and detach helpers share the static
 * ActivityLayoutListener.listeners map, keyed by activity hash code. Attach must run before detach
 * for a listener to be unregistered. Each step is wrapped so that errors go to CrashGuard instead
 * of the caller.
 */
package app.eventlog

import android.app.Activity
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import com.google.android.gms.common.internal.safeparcel.SafeParcelable
import com.google.android.gms.common.api.Result as AwaitResult
import lifecycle.LifecycleEvent
import com.google.android.gms.common.internal.Preconditions as Checks
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.FileNotFoundException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONObject
import sequences.PermissionClickListener
import sequences.ElementCollection
import app.callbacks.CommonUtils
import app.holder.ConfigProvider
import app.holder.SdkSettings
import app.collections.AppContextHolder
import app.chat.ChannelOrder
import checks.ContextChecks
import crash.CrashMetadata
import crash.CrashReport
import app.crash7.IgnoredCrashSources as CrashGuard
import utils.LocaleUtils
import ui.CursorUtils
import layout.ActivityLayoutListener
import app.features3.ReportHelper as SdkTask

/**
 * Every helper sits in the companion object and needs no instance; subclasses only have to provide
 * await.
 */
abstract class ReportHelper {
    companion object {
        /**
         * The load and save helpers share this file name. The load helper deletes the file after
         * every read attempt.
         */
        private const val PERSISTED_EVENTS_FILENAME = "AppEventsLogger.persistedevents"

        @JvmStatic
        fun parseParcelable(
            byteArray: ByteArray,
            creator: Parcelable.Creator<*>,
        ): SafeParcelable {
            // Preconditions.checkNotNull throws NullPointerException for a null creator, before
            // any Parcel is taken from the pool.
            Checks.checkNotNull(creator)
            val obtain = Parcel.obtain()
            obtain.unmarshall(byteArray, 0, byteArray.size)
            // unmarshall leaves the read position at the end of the copied bytes, so it must be
            // rewound or the creator would read nothing.
            obtain.setDataPosition(0)
            val parcelable = creator.createFromParcel(obtain) as SafeParcelable
            obtain.recycle()
            return parcelable
        }

        @JvmStatic
        fun buildLifecycleTiming(
            methodName: String,
            events: ArrayList<LifecycleEvent>,
        ): LifecycleEvent? {
            // Each supported callback maps to a pre/post pair of event names. An unknown callback,
            // or a pair with either event missing, makes the whole method return null.
            val timingPair = when (methodName) {
                "onAttach" -> findTimingPair(events, "preAttach", "postAttach")
                "onCreate" -> findTimingPair(events, "preCreate", "postCreate")
                "onCreateView" -> findTimingPair(events, "preCreateView", "postCreateView")
                "onActivityCreated" -> findTimingPair(events, "preActivityCreated", "postActivityCreated")
                "onViewCreated" -> findTimingPair(events, "preViewCreated", "postViewCreated")
                "onViewStateRestored" -> findTimingPair(events, "preViewStateRestored", "postViewStateRestored")
                "onStart" -> findTimingPair(events, "preStart", "postStart")
                "onResume" -> findTimingPair(events, "preResume", "postResume")
                else -> null
            } ?: return null
            // For example, "onStart" with preStart and postStart present gives
            // LifecycleEvent("onStart", preStart.startTime, duration).
            return LifecycleEvent(methodName, timingPair.first, timingPair.second)
        }

        @JvmStatic
        fun findTimingPair(
            events: ArrayList<LifecycleEvent>,
            preMethod: String,
            postMethod: String,
        ): Pair<Long, Long>? {
            // firstOrNull takes the earliest entry with that name in list order, so later
            // duplicates are ignored.
            val pre = events.firstOrNull { it.name == preMethod } ?: return null
            val post = events.firstOrNull { it.name == postMethod } ?: return null
            val start = pre.startTime
            // The start comes from startTime, while the duration uses the time fields, divided by
            // 1000 with integer truncation. For example, times 5_000_000 and 7_500_999 give 2500.
            val duration = (post.time - pre.time) / 1000
            return Pair(start, duration)
        }

        @JvmStatic
        fun flushTracking() {
            // The returned instance is not used; only the call runs before the flush.
            ConfigProvider.getInstance()
            SdkSettings.flush()
        }

        @JvmStatic
        fun clearReportFields(reportFields: CrashMetadata) {
            // The JSON fields are reset to empty-array text rather than null.
            reportFields.eventsJson = "[]"
            reportFields.logsJson = "[]"
            // The lists may be unmodifiable. In that case clear throws
            // UnsupportedOperationException and the field is replaced with a new empty ArrayList.
            // A null list stays null.
            reportFields.consoleLogs?.let {
                try {
                    it.clear()
                } catch (e: UnsupportedOperationException) {
                    reportFields.consoleLogs = ArrayList()
                }
            }
            reportFields.userLogs?.let {
                try {
                    it.clear()
                } catch (e: UnsupportedOperationException) {
                    reportFields.userLogs = ArrayList()
                }
            }
            reportFields.attachmentsJson = "[]"
        }

        @JvmStatic
        fun listEquals(list1: ElementCollection, list2: Any?): Boolean {
            // Only a PermissionClickListener can be equal. Anything else, including null, gives
            // false.
            if (list2 is PermissionClickListener) {
                val list2Casted = list2
                if (list1 !== list2Casted) {
                    // Lists count as equal when they are the same reference, or when they have the
                    // same size and list1 contains all of list2's elements. A ClassCastException
                    // from the containment check counts as not equal.
                    if (list1.size != list2Casted.size) return false
                    try {
                        if (!list1.containsAllElements(list2Casted)) return false
                    } catch (e: ClassCastException) {
                        return false
                    }
                }
                return true
            }
            return false
        }

        @JvmStatic
        fun jsonArrayToObject(ffArray: JSONArray): JSONObject {
            val attributesObject = JSONObject()
            // Each element is read as {"key":…,"value":…}, and optString gives "" for a missing
            // field. A repeated key overwrites the earlier one, so
            // [{"key":"a","value":"1"},{"key":"a","value":"2"}] becomes {"a":"2"}.
            for (i in 0 until ffArray.length()) {
                val ffObject = ffArray.optJSONObject(i)
                attributesObject.put(ffObject.optString("key"), ffObject.optString("value"))
            }
            return attributesObject
        }

        @JvmStatic
        fun getSyncTokenKey(channelsOrder: ChannelOrder): String = when (channelsOrder) {
            ChannelOrder.CHANNEL_NAME_ALPHABETICAL -> "KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_ALPHABETICAL_V2"
            ChannelOrder.LATEST_LAST_MESSAGE -> "KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_LASTMESSAGE_V2"
            else -> "KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_CHRONOLOGICAL_V2"
        }

        @JvmStatic
        @Synchronized
        fun loadPersistedEvents(): AttachmentsView {
            // The method is synchronized on the companion object, so two concurrent loads cannot
            // both read the file before it is deleted.
            val context = AppContextHolder.getContext()
            var persistedEvents: AttachmentsView? = null
            var oisRef: ObjectInputStream? = null
            try {
                oisRef = EventsObjectInputStream(
                    BufferedInputStream(
                        context.openFileInput(PERSISTED_EVENTS_FILENAME),
                    ),
                )
                // The whole stored object is read in one call. A missing file is treated as
                // "nothing saved" and is not logged.
                persistedEvents = oisRef.readObject() as AttachmentsView
            } catch (notFound: FileNotFoundException) {
                // Nothing has been persisted yet.
            } catch (readError: Exception) {
                Log.w("W0.h", "Got unexpected exception while reading events: ", readError)
            } finally {
                LocaleUtils.closeQuietly(oisRef)

                try {
                    // Deletion runs in finally, whether the read worked or failed, so a damaged
                    // file is not read again on the next load.
                    context.getFileStreamPath(PERSISTED_EVENTS_FILENAME).delete()
                } catch (deleteError: Exception) {
                    Log.w("W0.h", "Got unexpected exception when removing events file: ", deleteError)
                }
            }
            // An empty AttachmentsView stands in when nothing could be read, so callers never get
            // null.
            return persistedEvents ?: AttachmentsView()
        }

        @JvmStatic
        fun savePersistedEvents(persistedEvents: AttachmentsView) {
            val context = AppContextHolder.getContext()
            var oosRef: ObjectOutputStream? = null
            try {
                // Mode 0 is Context.MODE_PRIVATE, which replaces any existing file instead of
                // appending to it.
                oosRef = ObjectOutputStream(
                    BufferedOutputStream(
                        context.openFileOutput(PERSISTED_EVENTS_FILENAME, 0),
                    ),
                )
                oosRef.writeObject(persistedEvents)
            } catch (writeError: Throwable) {
                Log.w("W0.h", "Got unexpected exception while persisting events: ", writeError)

                try {
                    // After a failed write, the file may hold part of an object, so it is removed
                    // and a later load finds no file. Errors from the delete are ignored.
                    context.getFileStreamPath(PERSISTED_EVENTS_FILENAME).delete()
                } catch (deleteError: Exception) {
                }
            } finally {
                LocaleUtils.closeQuietly(oosRef)
            }
        }

        @JvmStatic
        fun attachLayoutListener(activity: Activity) {
            val activityHashCode = activity.hashCode()
            var listenerMap: HashMap<Int, ActivityLayoutListener>? = null
            // While CrashGuard reports the listener class as crashing, the map stays null and the
            // method does nothing.
            if (!CrashGuard.isCrashing(ActivityLayoutListener::class.java)) {
                try {
                    listenerMap = ActivityLayoutListener.listeners
                } catch (e: Throwable) {
                    CrashGuard.handleThrowable(ActivityLayoutListener::class.java, e)
                }
            }
            if (listenerMap == null) return
            // An existing listener for this activity is reused. Otherwise a new one is stored in
            // the map before tracking starts.
            var listener = listenerMap[activityHashCode]
            if (listener == null) {
                listener = ActivityLayoutListener(activity)
                listenerMap[activityHashCode] = listener
            }
            // Failures are handed to the crash guard instead of propagating.
            if (!CrashGuard.isCrashing(ActivityLayoutListener::class.java)) {
                try {
                    if (!CrashGuard.isCrashing(listener)) {
                        try {
                            // getAndSet(true) lets only the first attach register the listener. A
                            // repeated attach for the same activity changes nothing.
                            if (!listener.isTracking.getAndSet(true)) {
                                val rootView = CursorUtils.getRootView(listener.activityRef.get())
                                if (rootView != null) {
                                    val observer = rootView.viewTreeObserver
                                    // A ViewTreeObserver that is no longer alive throws if used,
                                    // so registration and the first process() call are skipped for
                                    // it.
                                    if (observer.isAlive) {
                                        observer.addOnGlobalLayoutListener(listener)
                                        listener.process()
                                    }
                                }
                            }
                        } catch (e: Throwable) {
                            // Failures inside the listener are reported against that listener
                            // instance. Failures around it are reported against the class.
                            CrashGuard.handleThrowable(listener, e)
                        }
                    }
                } catch (e: Throwable) {
                    CrashGuard.handleThrowable(ActivityLayoutListener::class.java, e)
                }
            }
        }

        @JvmStatic
        fun detachLayoutListener(activity: Activity) {
            val activityHashCode = activity.hashCode()
            var listenerMap: HashMap<Int, ActivityLayoutListener>? = null
            if (!CrashGuard.isCrashing(ActivityLayoutListener::class.java)) {
                try {
                    listenerMap = ActivityLayoutListener.listeners
                } catch (e: Throwable) {
                    CrashGuard.handleThrowable(ActivityLayoutListener::class.java, e)
                }
            }
            // The entry is removed before unregistering, so the next attach for this activity
            // builds a new listener.
            val listener = listenerMap?.remove(activityHashCode)
            if (listener != null && !CrashGuard.isCrashing(ActivityLayoutListener::class.java)) {
                try {
                    if (!CrashGuard.isCrashing(listener)) {
                        try {
                            // The listener is unregistered only if it was tracking, and tracking
                            // is switched off in the same atomic step.
                            if (listener.isTracking.getAndSet(false)) {
                                val rootView = CursorUtils.getRootView(listener.activityRef.get())
                                if (rootView != null) {
                                    val observer = rootView.viewTreeObserver
                                    if (observer.isAlive) {
                                        observer.removeOnGlobalLayoutListener(listener)
                                    }
                                }
                            }
                        } catch (e: Throwable) {
                            CrashGuard.handleThrowable(listener, e)
                        }
                    }
                } catch (e: Throwable) {
                    CrashGuard.handleThrowable(ActivityLayoutListener::class.java, e)
                }
            }
        }

        @JvmStatic
        fun mergeReportData(metadata: CrashMetadata, report: CrashReport) {
            // Each console entry goes through CommonUtils.assertNull and is kept unchanged.
            val crashEntries = report.consoleLog.map { CommonUtils.assertNull(it); it }
            // The entries are appended to the existing list. When the list is null, a new
            // ArrayList holding them is assigned. For example, a null list and 3 report entries
            // leave a 3-entry list.
            metadata.consoleLogs?.addAll(crashEntries) ?: run {
                val mutableEntries = ArrayList(crashEntries)
                metadata.consoleLogs = mutableEntries
            }

            for ((uri, fileName) in report.fileAttachments) {
                // One checked task is started for each (uri, fileName) attachment pair. The
                // "Instabug.addFileAttachment" label is passed along with it.
                ContextChecks.runChecked("Instabug.addFileAttachment", SdkTask(10, uri, fileName, false))
            }
        }
    }

    /**
     * Subclasses wait up to timeout, measured in unit, and return the resulting Result.
     */
    abstract fun await(timeout: Long, unit: TimeUnit): AwaitResult
}
