/*
 * Packs many unrelated callback roles into one class with two untyped slots, primary and
 * secondary, whose contents depend on which constructor built the object and with what kind. Each
 * overridden method casts those slots to the types its role needs. A helper used in a role it was
 * not built for fails with ClassCastException or NullPointerException. Only the constructors,
 * accept and toString read kind; every other method relies only on what the slots hold. The
 * companion object holds stateless helpers for device measurement, the features request, SQL
 * placeholders and session rows, plus a lazily created shared instance.
 */
package app.features3

import report.ErrorReportBuilder
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.database.Cursor
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.collection.ArrayMap
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import apiclient.ApiManager
import apmdata.ExecutionTrace
import apmdata.SessionRecord
import apmlog.ApmLogger
import assetpacks.AssetPackService
import assetpacks.ContextProvider
import attachments.AttachmentFiles
import buffers.BufferCharsets
import checks.Guards
import collect.Accumulator
import collect.Mapper
import collectionutils.CollectionHelpers
import com.google.android.gms.internal.measurement.W_2
import com.google.android.gms.internal.measurement.d_2
import com.google.android.gms.internal.measurement.f3_2
import com.google.android.gms.internal.measurement.p_2
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import app.misc.MultiKindHolder
import com.instabug.library.networkv2.NetworkManager
import com.instabug.library.util.TaskDebouncer
import com.instabug.survey.ui.custom.NpsAbstractView
import com.instabug.survey.ui.custom.ScoreAccessibilityHost
import continuations.ReportContinuation
import sdklog.SdkLog as CoreLogger
import app.common.CrashController
import datastream.DataListener
import device.DeviceMemory
import diagnostics.ErrorReporter as ValraLin
import hangdb.FatalHangsDb
import hangmodels.FatalHang
import hangs.FatalHangSender
import flows.FlowAttribute
import inject.InstanceProvider
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.lang.reflect.InvocationTargetException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.Collections
import java.util.ConcurrentModificationException
import java.util.Locale
import java.util.NoSuchElementException
import java.util.TreeMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import jobs.BackgroundJob
import com.bumptech.glide.util.Preconditions as Arguments
import com.bumptech.glide.util.MultiClassKey as ClassKey
import comparisons.enableComponentIfNeeded
import kotlin.ranges.IntRange
import kotlin.reflect.KClass
import lambdas.Thunk
import com.google.android.gms.internal.location.zzdr as LocationListenerKey
import com.google.android.gms.internal.location.zzdz as LocationClient
import locks.WriteLock
import com.google.android.gms.cloudmessaging.Rpc as MessengerRpc
import net.ellazo.ScreenshotResult as ApiRequest
import net.ellazo.RequestBuilder as ApiRequestBuilder
import network.RequestCallbacks
import net.ellazo.Header2 as RequestHeader
import org.json.JSONException
import persistence.ReportFileStore
import persistence.ReportPersistence
import checks.ContextChecks as ProvisionChecks
import serial.CacheEntry
import serial.CachedSerializer
import serial.ClassCache
import serial.SerializerCache
import serialization.Serializer
import settings.SettingsManager
import settings.SettingsStore
import stacktrace.TrimmingStrategy
import app.support3.DatabaseManager
import stream.BufferList
import stream.Emitter
import stream.LineCallback
import accessibility.AccessibilityTexts
import tasks.ClientCall
import app.tasks.CompletionSource
import tasks.TaskContinuation
import taskutil.TaskResults
import textutils.TextReplacer
import textutils.TextTrimmer
import trimming.DefaultTrimmingStrategy
import validation.Validator
import work.WorkUnit

/**
 * One instance serves one role. Pick the constructor that fills primary and secondary the way the
 * method you call expects, for example NpsAbstractView for the score methods, a strategy array for
 * trim, or a Context and ActivityManager for measureDevicePerformanceClass.
 */
class ReportHelper : TaskContinuation, RequestCallbacks, TrimmingStrategy, InstanceProvider, DataListener,
    BackgroundJob, OnCompleteListener<Any?>, Accumulator, ClientCall, ScoreAccessibilityHost, SerializerCache, Validator, WorkUnit
{
    // Chooses the slot layout in the constructors that take a kind, and the branch in accept and
    // toString.
    @JvmField
    val kind: Int
    // Holds the main collaborator of the role. Depending on the constructor this is a view, a
    // container, a Context, a Task, a lock map or a provider, so each reader casts it to the type
    // it needs.
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null

    // The arguments are stored crosswise: s goes into secondary and e goes into primary.
    constructor (kind: Int,s:Any?,e:Any?){
        this.kind=kind
        this.secondary=s
        this.primary=e
    }

    // flag is not read. first goes to primary and second to secondary, in argument order.
    constructor(kind: Int, first: Any?, second: Any?, flag: Boolean)
    {
        this.kind = kind
        primary = first
        secondary = second
    }

    // Both slots stay null and flag is not read. Only methods that need no slot, such as onStop,
    // a() and the companion helpers, work on this instance.
    constructor(kind: Int, flag: Boolean)
    {
        this.kind = kind
    }

    // Kind 16 stores the same view in both slots, because a, e, g and describeScore read primary
    // while b reads secondary.
    constructor(npsView: NpsAbstractView)
    {
        kind = 16
        primary = npsView
        secondary = npsView
    }

    // Kinds 6, 9, 12 and 15 get fresh containers. Every other kind, including kind 0 built by
    // getInstance, gets a NetworkManager and a TaskDebouncer with a 2000 ms delay.
    constructor(kind: Int)
    {
        this.kind = kind
        when (kind)
        {
            6 ->
            {
                // Kind 6 is the layout releaseLock uses: a map from key to WriteLock, plus the
                // pool that freed locks go back to.
                primary = HashMap<Any?, Any?>()
                secondary = LockPool(6)
                return
            }
            9 ->
            {
                // Kind 9 is the layout onData uses: primary collects the chunks of the line being
                // built, and secondary, the line callback, is left null by this constructor.
                primary = BufferList()
                return
            }
            12 ->
            {
                // Kind 12 is the layout putClassList uses. The ArrayMap in secondary is also the
                // monitor it synchronizes on.
                primary = AtomicReference<Any?>()
                secondary = ArrayMap<Any?, Any?>()
                return
            }
            15 ->
            {
                // Kind 15 is the layout dispatchEvents uses: two sorted maps, so each pass runs
                // its programs in ascending key order.
                primary = TreeMap<Any?, Any?>()
                secondary = TreeMap<Any?, Any?>()
                return
            }
            else ->
            {
                secondary = NetworkManager()
                primary = TaskDebouncer(TimeUnit.SECONDS.toMillis(2L))
                return
            }
        }
    }

    constructor(context: Context)
    {
        // Kind 21 is the layout measureDevicePerformanceClass uses. It reads memoryClass from the
        // ActivityManager and the total RAM through the Context.
        kind = 21
        primary = context
        secondary = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    }

    constructor(value: Any?, kind: Int)
    {
        // Kind 17 builds the parameter-list layout that addParam fills and toString prints. It
        // rejects a null value up front, because toString later reads secondary's class name. Any
        // other kind stores value in primary and the creating thread in secondary.
        this.kind = kind
        when (kind)
        {
            17 ->
            {
                Guards.requireNotNull(value)
                secondary = value
                primary = ArrayList<String>()
                return
            }
            else ->
            {
                primary = value
                secondary = Thread.currentThread()
                return
            }
        }
    }

    constructor(strategies: Array<TrimmingStrategy>)
    {
        // Kind 5 is the layout trim uses. The DefaultTrimmingStrategy(2) in secondary is the last
        // resort when the chained strategies leave more than 1024 frames.
        kind = 5
        primary = strategies
        secondary = DefaultTrimmingStrategy(2)
    }

    constructor(factory: Function1<*, *>)
    {
        // Kind 18 is the layout serializerFor uses. The ClassCache in secondary holds one entry
        // per Java class.
        kind = 18
        primary = factory
        secondary = ClassCache()
    }

    companion object
    {
        // Volatile so that a thread reading the field directly sees an instance once it has been
        // published. Creation itself is serialized by getInstance.
        @JvmField
        @Volatile
        var instance: ReportHelper? = null

        // Synchronized on the companion object, so two threads making the first call concurrently
        // still create a single kind 0 helper.
        @JvmStatic
        @Synchronized
        fun getInstance(): ReportHelper
        {
            if (instance == null)
            {
                instance = ReportHelper(0)
            }
            return instance!!
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun buildFeaturesRequest(): ApiRequest
        {
            val requestBuilder = ApiRequestBuilder()
            requestBuilder.path = "/features"
            requestBuilder.tokenProvider = androidx.work.impl.model.a(21)
            requestBuilder.method = "GET"

            SettingsManager.getInstance()
            val featuresStateStorage = SettingsManager.getFeaturesCache()

            if (featuresStateStorage != null)
            {
                val etag = featuresStateStorage.etag
                if (etag != null)
                {
                    val etagHeader = RequestHeader("If-Match", etag)
                    requestBuilder.addHeader(etagHeader)
                }
            }
            return requestBuilder.build()
        }

        @JvmStatic
        fun logDeviceInfo(deviceClass: String?, cpuCount: Int?, ram: Long?, memClass: Int?, maxFreq: Int?)
        {
            var memGb: Double? = null
            if (ram != null)
            {
                val ramInBytes = ram.toDouble()
                // 1024 * 1024 * 1024 is 1073741824, which still fits in an Int, and the division
                // is done in Double.
                memGb = ramInBytes / (1024 * 1024 * 1024)
            }

            val osVersion = Build.VERSION.SDK_INT
            val message = "OS-Version: $osVersion, RAM: ${
                String.format(
                    "%.1f",
                    memGb
                )
            }GB, CPU-Count: $cpuCount, MaxFreq: $maxFreq, MemoryClass: $memClass, DeviceClass: $deviceClass"

            CoreLogger.verbose("IBG-Core", message)
        }

        // Matches the hash of the upper-cased manufacturer + device name against the given set
        @JvmStatic
        fun isKnownDevice(devices: Set<Number>): Boolean
        {
            // When Build.DEVICE is null the id is -1, so such a device matches only when the set
            // contains -1.
            val buildId = Build.DEVICE?.let {
                val manufacturer = Build.MANUFACTURER
                (manufacturer + it).uppercase().hashCode()
            } ?: -1

            for (id in devices)
            {
                // Each entry is narrowed with toInt, so a Long element matches when its low 32
                // bits equal the hash.
                if (id.toInt() == buildId)
                {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun getTotalCpuFrequency(): Int
        {
            val availableProcessors = Runtime.getRuntime().availableProcessors()
            var totalFrequency = 0
            for (i in 0 until availableProcessors)
            {
                try
                {
                    val path =
                        String.format(Locale.ENGLISH, "/sys/devices/system/cpu/cpu%d/cpufreq/cpuinfo_max_freq", i)
                    val reader = RandomAccessFile(path, "r")
                    val line = reader.readLine()
                    if (line != null)
                    {
                        // Integer division truncates per core, so 1800500 kHz adds 1800.
                        totalFrequency += line.toInt() / 1000
                    }
                    reader.close()
                } catch (e: Throwable)
                {
                    val message = "Error while getting CPU frequency: $e"
                    CoreLogger.verbose("IBG-Core", message)
                }
            }
            return totalFrequency
        }

        @JvmStatic
        fun buildPlaceholders(count: Int): String
        {
            val sb = StringBuilder("(")
            for (i in 0 until count)
            {
                sb.append("?")
                if (i < count - 1)
                {
                    sb.append(",")
                }
            }
            sb.append(")")
            return sb.toString()
        }

        @JvmStatic
        fun readSessionRecord(cursor: Cursor): SessionRecord
        {
            val idIdx = cursor.getColumnIndex("session_id")
            val coreIdIdx = cursor.getColumnIndex("core_session_id")
            val coreVerIdx = cursor.getColumnIndex("core_session_version")
            val osIdx = cursor.getColumnIndex("os")
            val verIdx = cursor.getColumnIndex("app_version")
            val uuidIdx = cursor.getColumnIndex("uuid")
            val durationIdx = cursor.getColumnIndex("duration")
            val startedIdx = cursor.getColumnIndex("started_at")
            val termIdx = cursor.getColumnIndex("termination_code")
            val syncIdx = cursor.getColumnIndex("sync_status")

            val id: String? = cursor.getString(idIdx)
            val coreId: String? = cursor.getString(coreIdIdx)
            val os: String? = cursor.getString(osIdx)
            val ver: String? = cursor.getString(verIdx)
            val uuid: String? = cursor.getString(uuidIdx)
            val duration: Long = cursor.getLong(durationIdx)
            val startedAt: Long = cursor.getLong(startedIdx)
            val coreVer: String? = cursor.getString(coreVerIdx)
            val termCode: Int = cursor.getInt(termIdx)
            // sync status is read but not used for the record
            cursor.getInt(syncIdx)

            return SessionRecord(
                id, coreId, os, ver, uuid, duration, startedAt,
                0L, coreVer, termCode
            )
        }
    }

    // Wraps c once and passes the same wrapper, as a one-element list, to every program in primary
    // and then to every program in secondary. Both maps are walked in key order, and each lookup
    // uses !!, so a null program throws.
    fun dispatchEvents (m:MultiKindHolder,c:com.google.android.gms.internal.measurement.c_2)
    {
        val eventObject = f3_2(c)
        val cachedKey_0: TreeMap<Int?, p_2?> = (primary as TreeMap<Int?, p_2?> )
        for (cacheddKey_0 in cachedKey_0.keys)
        {
            // Clone of c.b taken before this program runs, so the value can be put back depending
            // on the program's result.
            val copy_0 = c.b.clone() as d_2

            val executionResult =
                cachedKey_0.get(cacheddKey_0)!!.c(m,Collections.singletonList(eventObject))

            // -1 stands for a result that is not of type h. The check below treats it like code 2
            // and restores c.b.
            var succCode = -1
            if (executionResult is com.google.android.gms.internal.measurement.h)
            {
                succCode =
                    W_2.k(executionResult.a_2)
            }

            // restore the event when the program returned code 2 or no code at all
            if (succCode != 2
                && succCode != -1
            )
            {
                continue
            }
            // Restoring here means changes this program made to c.b do not carry into the next
            // program's run.
            c.b = copy_0
        }

        val cachedKey: TreeMap<Int?, p_2?>

        cachedKey = secondary as TreeMap<Int?, p_2?>
        // The second pass never snapshots or restores c.b. Its programs' codes are computed and
        // then dropped.
        for (cacheddKey in cachedKey.keys)
        {
            val executionResult = cachedKey[cacheddKey]!!.c(
                m,
                Collections.singletonList(eventObject)
            )
            if (executionResult is com.google.android.gms.internal.measurement.h)
            {
                W_2.k(executionResult.a_2)
            }
        }
    }

    // Sets the tapped score on the view, then notifies the listener held in view.h, if there is
    // one, with view.e. Finally it logs the same text the accessibility layer reads for that
    // score.
    override fun a(score: Int)
    {
        val view = primary as NpsAbstractView
        view.setScore(score)
        val listener = view.h
        if (listener != null)
        {
            listener.k(view.e)
        }
        ErrorReportBuilder.log(describeScore(score))
    }

    // Returns the host view. For kind 16 it is the same object as primary.
    override fun b(): View
    {
        return secondary as NpsAbstractView
    }

    override fun accept(target: Any?, value: Any?)
    {
        // Kind 13 maps one value into a key and an entry of target: secondary's Mapper makes the
        // key and primary's Mapper makes the value. A later value that maps to an existing key
        // overwrites that entry.
        when (kind)
        {
            13 ->
            {
                (target as MutableMap<Any?, Any?>).put((secondary as Mapper).apply(value), (primary as Mapper).apply(value))
                return
            }
            else ->
            {
                // The location library's own step: its client registers the listener for the request.
                val source = value as com.google.android.gms.tasks.TaskCompletionSource<Void>
                (target as LocationClient).zzs(primary as LocationListenerKey, secondary as LocationRequest, source)
                return
            }
        }
    }

    // Intentionally empty: stopping needs no cleanup in this role.
    override fun onStop() {}

    // Gives the virtual accessibility node for score cell index its spoken text and bounds. The
    // bounds start as a copy of the view's stored rect, so that rect is never changed, or as all
    // zeros if the slot is null. The top is then moved to floor(view.r / 1.7), so r = 170 gives a
    // top of 100.
    override fun e(index: Int, info: AccessibilityNodeInfoCompat)
    {
        info.setText(describeScore(index))
        val view = primary as NpsAbstractView
        val top = Math.floor(view.r / 1.7).toInt()
        val rect = Rect(view.i[index] as Rect?)
        rect.top = top
        info.setBoundsInParent(rect)
    }

    // Arrays of at most 1024 frames are returned untouched. Longer ones go through the strategies
    // in primary in order, and the loop stops as soon as the current result has at most 1024
    // frames. For example, 3000 frames that the first strategy cuts to 900 return those 900
    // without running the others. If every strategy leaves more than 1024, the default strategy in
    // secondary has the final say.
    override fun trim(elements: Array<StackTraceElement>): Array<StackTraceElement>
    {
        if (elements.size <= 1024)
        {
            return elements
        }
        val strategies = primary as Array<TrimmingStrategy>
        var trimmed = elements
        for (strategy in strategies)
        {
            if (trimmed.size <= 1024)
            {
                break
            }
            trimmed = strategy.trim(elements)
        }
        return if (trimmed.size > 1024) (secondary as DefaultTrimmingStrategy).trim(trimmed) else trimmed
    }

    // Hit test over the view's cell rects. The float point is truncated toward zero first, so
    // (12.9, 40.2) is tested as (12, 40). The index of the first non-null rect containing it is
    // returned, and Int.MIN_VALUE means no cell was hit.
    override fun g(x: Float, y: Float): Int
    {
        var index = 0
        while (true)
        {
            val bounds = (primary as NpsAbstractView).i
            if (index >= bounds.size)
            {
                return Int.MIN_VALUE
            }
            // Rect.contains includes the left and top edges but excludes the right and bottom
            // edges, so a point on a shared border belongs to the cell that starts there.
            val rect = bounds[index] as Rect?
            if (rect != null && rect.contains(x.toInt(), y.toInt()))
            {
                break
            }
            index++
        }
        return index
    }

    override fun serializerFor(kClass: KClass<*>): Serializer
    {
        // Looks up the cache entry for the Java class. When its reference yields null, getOrSet
        // builds and stores the serializer through a Thunk that captures this helper and the
        // class. Otherwise the cached wrapper is reused.
        val entry = (secondary as ClassCache).get(kClass.java) as CacheEntry
        val cached = entry.ref.get()
        return ((if (cached == null) entry.getOrSet(Thunk(15, this, kClass)) else cached) as CachedSerializer).serializer
    }

    // Intentionally empty: I/O errors on the stream are not reported from this role.
    override fun onIoException(e: IOException) {}

    // Splits incoming bytes into lines ended by byte 10 ('\n'). The newline itself is not part of
    // the line. Bytes before the first newline are added to the pending chunks in primary, and all
    // pending chunks are decoded together and passed to the LineCallback in secondary. The method
    // returns right after one line, leaving any later bytes in data. With no newline, the
    // collected bytes are saved as another pending chunk for a later call.
    override fun onData(emitter: Emitter, data: BufferList)
    {
        // Sized to everything still unread, so it can hold the bytes even when no newline arrives.
        val buffer = ByteBuffer.allocate(data.remaining)
        while (data.remaining > 0)
        {
            val value = data.read(1).get()
            data.remaining--
            // a newline completes the pending line, which is decoded and handed to the line callback
            if (value.toInt() == 10)
            {
                (buffer as Buffer).flip()
                (primary as BufferList).add(buffer)
                val lineCallback = secondary as LineCallback
                val pending = primary as BufferList
                val charset = BufferCharsets.DEFAULT
                val builder = StringBuilder()
                val queue = pending.buffers
                // Walks the pending queue's circular array from head to tail. The mask wraps the
                // index, assuming a power-of-two array length: with 16 slots, head 15 becomes 16
                // and 16 and 15 gives 0.
                var head = queue.head
                val tail = queue.tail
                while (true)
                {
                    var offset = 0
                    if (head == tail)
                    {
                        break
                    }
                    if (head == tail)
                    {
                        throw NoSuchElementException()
                    }
                    val elements = queue.elements
                    val element = elements[head]
                    // A moved tail or an empty slot means the queue changed while it was being
                    // read.
                    if (queue.tail != tail || element == null)
                    {
                        throw ConcurrentModificationException()
                    }
                    head++
                    head = head and (elements.size - 1)
                    val chunk = element as ByteBuffer
                    val bytes: ByteArray
                    val length: Int
                    // A direct buffer has no backing array, so its bytes are copied out, which
                    // also advances its position. A heap buffer is decoded in place from
                    // arrayOffset() + position(): with offset 4 and position 2, decoding starts at
                    // array index 6.
                    if (chunk.isDirect)
                    {
                        bytes = ByteArray(chunk.remaining())
                        length = chunk.remaining()
                        chunk.get(bytes)
                    } else
                    {
                        bytes = chunk.array()
                        offset = chunk.arrayOffset() + chunk.position()
                        length = chunk.remaining()
                    }
                    builder.append(String(bytes, offset, length, charset))
                }
                val line = builder.toString()
                pending.recycle()
                lineCallback.onLine(line)
                // A fresh list replaces the recycled one, so the next line starts with no pending
                // chunks.
                primary = BufferList()
                return
            }
            buffer.put(value)
        }
        (buffer as Buffer).flip()
        (primary as BufferList).add(buffer)
    }

    override fun onFailed(o: Any?)
    {
        // The argument must be a Throwable. Anything else fails the cast before logging.
        val error = o as Throwable
        CoreLogger.error("IBG-CR", "Failed to send Fatal hang logs request", error)
    }

    // Turns every remaining row of cursor into an ExecutionTrace, starting from the cursor's
    // current position. For each trace it runs a second query for that trace's attribute rows. A
    // null cursor yields an empty list, and the outer cursor is not closed here, so the caller
    // still owns it.
    fun readExecutionTraces(db: DatabaseManager, cursor: Cursor?): ArrayList<Any?>
    {
        val traces = ArrayList<Any?>()

        if (cursor != null)
        {
            while (cursor.moveToNext())
            {
                val trace = ExecutionTrace()
                trace.id = cursor.getLong(cursor.getColumnIndex("trace_id"))
                trace.name = cursor.getString(cursor.getColumnIndex("name"))
                trace.startTime = cursor.getLong(cursor.getColumnIndex("start_time"))
                trace.duration = cursor.getLong(cursor.getColumnIndex("duration"))
                // Only a stored 1 counts as true. 0 or any other value gives false.
                trace.startedInBackground = cursor.getInt(cursor.getColumnIndex("started_on_background")) == 1
                trace.endedInBackground = cursor.getInt(cursor.getColumnIndex("ended_on_background")) == 1

                val attrsSql = "select* from execution_traces_attributes where trace_id = " + trace.id
                var attrsCursor: Cursor? = null
                try
                {
                    attrsCursor = db.getDatabase().rawQuery(attrsSql, null)
                    if (attrsCursor != null)
                    {
                        val attrs = ArrayMap<String, String>()
                        while (attrsCursor.moveToNext())
                        {
                            val key = attrsCursor.getString(attrsCursor.getColumnIndex("attribute_key"))
                            val value = attrsCursor.getString(attrsCursor.getColumnIndex("attribute_value"))
                            // When a key repeats among a trace's attribute rows, the last row read
                            // wins.
                            attrs.put(key, value)
                        }
                        trace.attributes = attrs
                    }
                } catch (e: Exception)
                {
                    (secondary as ApmLogger).logError("DB execution a sql failed: " + e.message, e)
                    ValraLin.report(
                        0,
                        "DB execution a sql failed: " + e.message,
                        e
                    )
                } finally
                {
                    // Runs on success and on failure, so every per-trace attribute cursor is
                    // closed.
                    attrsCursor?.close()
                }
                traces.add(trace)
            }
        }
        return traces
    }

    // Runs whatever the task's outcome. It drops this helper's completion source from the
    // manager's pending set while holding the manager's lock, which keeps it from racing with
    // other users of that set.
    override fun onComplete(task: Task<Any?>)
    {
        val manager = primary as ApiManager
        val source = secondary as CompletionSource
        synchronized(manager.lock) {
            manager.pendingSources.remove(source)
        }
    }

    // Reads the system property debug.instabug.apm.app through reflection. It returns true only
    // when the property equals this app's non-empty package name. A null Context gives an empty
    // name and therefore false, and any reflection failure is logged and leaves the property null,
    // which also gives false.
    fun isApmEnabled(): Boolean
    {
        var packageName = ""
        if (primary != null)
        {
            packageName = (primary as Context).applicationContext.packageName
        }
        var propValue: String? = null
        val logger = secondary as ApmLogger
        try
        {
            val cls = Class.forName("android.os.SystemProperties")
            try
            {
                val method = cls.getDeclaredMethod("get", String::class.java)
                try
                {
                    propValue = method.invoke(null, "debug.instabug.apm.app") as String?
                } catch (e: IllegalAccessException)
                {
                    // Exceptions without a message are logged with an empty string, so the
                    // non-null assertion that follows always holds.
                    val msg = if (e.message != null) e.message else ""
                    logger.logError(msg!!, e)
                } catch (e: InvocationTargetException)
                {
                    val msg = if (e.message != null) e.message else ""
                    logger.logError(msg!!, e)
                }
            } catch (e: NoSuchMethodException)
            {
                val msg = if (e.message != null) e.message else ""
                logger.logError(msg!!, e)
            }
        } catch (e: ClassNotFoundException)
        {
            val msg = if (e.message != null) e.message else ""
            logger.logError(msg!!, e)
        }
        return packageName.isNotEmpty() && packageName == propValue
    }

    override fun onSucceeded(o: Any?)
    {
        // Marks the hang with state 3 and writes it to the database before calling the sender's
        // onSynced, so the stored record is updated by the time the sender hears about it.
        val fatalHang = primary as FatalHang
        fatalHang.state = 3
        val syncer = secondary as FatalHangSender
        FatalHangsDb.update(fatalHang)
        syncer.onSynced(fatalHang)
    }

    // Adds a file attachment only when both the uri and the file name are non-null. It also needs
    // the extra attachments map to exist and AttachmentFiles.isWithinSizeLimit to pass with a
    // limit of 5.0. The debug line is logged whether or not the file was kept.
    override fun run()
    {
        val fileUri = primary as Uri?
        if (fileUri == null)
        {
            CoreLogger.warn("IBG-Core", "fileUri object passed to Instabug.addFileAttachment() is null")
            return
        }
        val fileName = secondary as String?
        if (fileName == null)
        {
            CoreLogger.warn("IBG-Core", "fileNameWithExtension passed to Instabug.addFileAttachment() is null")
            return
        }
        SettingsManager.getInstance()
        val attachments = SettingsStore.getInstance().extraAttachmentFiles
        if (attachments != null && AttachmentFiles.isWithinSizeLimit(fileUri, 5.0))
        {
            // at most three attachments are kept; the oldest one makes room for a new file
            if (attachments.size == 3 && !attachments.containsKey(fileUri))
            {
                // The map's first key is the one removed, so which entry counts as oldest depends
                // on the iteration order of the map SettingsStore returns.
                attachments.remove(attachments.keys.iterator().next())
            }
            // Putting a uri that is already present only replaces its file name, so no entry is
            // evicted in that case.
            attachments.put(fileUri, fileName)
        }
        CoreLogger.debug("IBG-Core", "addFileAttachment file uri: $fileUri")
    }

    // Only valid for kind 17, where primary is the list toString prints. A null value is rendered
    // as "null", because toString on Any? accepts null.
    fun addParam(value: Any?, key: String?)
    {
        val param = com.telvavia.phone.advice.utils.WindowAndTextHelpers.D(key, "=", value.toString())
        (primary as MutableList<String?>).add(param)
    }

    // Passes the task through unchanged unless it succeeded and returned a Bundle containing
    // "google.messenger". In that case it invokes the Rpc's zza by reflection with the Bundle
    // stored in secondary, and returns the Task it produces. Reflection errors propagate to the
    // caller.
    override fun then(task: Task<*>): Any?
    {
        val rpc = primary as MessengerRpc
        var result: Task<*> = task
        if (task.isSuccessful)
        {
            val bundle = task.result as Bundle?
            if (bundle != null && bundle.containsKey("google.messenger"))
            {
                // The library's own resend step (Rpc's package-private zza(Bundle, Task)).
                result = MessengerRpc::class.java.getDeclaredMethod("zza", Bundle::class.java, Task::class.java)
                    .apply { isAccessible = true }.invoke(rpc, secondary as Bundle, task) as Task<*>
            }
        }
        return result
    }

    override fun toString(): String
    {
        // Kind 17 renders the secondary's simple class name followed by the parameters in
        // insertion order, for example "Query{a=1, b=2}". Any other kind uses Object's default
        // toString.
        when (kind)
        {
            17 ->
            {
                val builder = StringBuilder(100)
                builder.append(secondary!!.javaClass.simpleName)
                builder.append('{')
                val params = primary as ArrayList<*>
                val size = params.size
                for (i in 0 until size)
                {
                    builder.append(params[i] as String?)
                    if (i < size - 1)
                    {
                        builder.append(", ")
                    }
                }
                return builder.append('}').toString()
            }
            else -> return super.toString()
        }
    }

    // Produces the number followed by a space and the selection text. The flag is true only when
    // score equals the view's current score, so with a current score of 7, describeScore(7) says
    // selected and describeScore(6) does not.
    fun describeScore(score: Int): String
    {
        val view = primary as NpsAbstractView
        val roundedBg = score == view.score
        return score.toString() + " " + AccessibilityTexts.getSelectionDescription(view.resources, roundedBg)
    }

    // Returns 0 (LOW) when there are two CPUs or fewer, or at most 2 GiB of RAM. It returns 1
    // (AVERAGE) when the OS is below N, memoryClass is at most 160, there are fewer than 8 CPUs,
    // or the summed frequency is at most 2055. Otherwise it returns 2 (HIGH). Any caught exception
    // or OutOfMemoryError is logged and falls through to 2, with whatever values were gathered so
    // far.
    fun measureDevicePerformanceClass(): Int
    {
        val cpuCount = Runtime.getRuntime().availableProcessors()
        var ramBytes: Long? = null
        var memClass: Int? = null
        var freq: Int? = null
        try
        {
            val osVersion = Build.VERSION.SDK_INT
            val totalRamMB: Long = DeviceMemory.getTotalRamMb(primary as Context?)
            // Megabytes are turned into bytes in Long arithmetic: 3072 MB gives 3221225472 bytes,
            // which is above the 2147483648 threshold. An unknown size of -1 is kept as it is, and
            // because -1 is at most 2 GiB it classifies the device as LOW.
            val ram = if (totalRamMB > -1) totalRamMB * 1024 * 1024 else totalRamMB
            ramBytes = ram

            if (cpuCount <= 2 || ram <= 2 * 1024 * 1024 * 1024L)
            {
                val deviceClass = "LOW"
                logDeviceInfo(deviceClass, cpuCount, ramBytes, null, null)
                return 0
            }

            // The CPU-frequency scan is only done for devices that passed the LOW check, which
            // saves the sysfs reads on weak devices.
            val memoryClass = (secondary as ActivityManager).memoryClass
            memClass = memoryClass
            val totalFreq = getTotalCpuFrequency()
            freq = totalFreq

            if (osVersion < Build.VERSION_CODES.N ||
                memoryClass <= 160 || cpuCount < 8 || totalFreq <= 2055)
            {
                val deviceClass = "AVERAGE"
                logDeviceInfo(deviceClass, cpuCount, ramBytes, memClass, freq)
                return 1
            }
        } catch (e: OutOfMemoryError)
        {
            val errMsg = "OOM error while measuring device performance class"
            CoreLogger.error("IBG-Core", errMsg, e)
        } catch (e: Exception)
        {
            val errMsg = "Error while measuring device performance class"
            CoreLogger.error("IBG-Core", errMsg, e)
        }
        logDeviceInfo("HIGH", cpuCount, ramBytes, memClass, freq)
        return 2
    }

    // The first two classes are required and throw on null, while the third may be null. The put
    // holds the ArrayMap's own monitor, because ArrayMap is not thread-safe. A repeated class
    // triple replaces the stored list.
    fun putClassList(firstClass: Class<*>?, secondClass: Class<*>?, thirdClass: Class<*>?, list: List<*>?)
    {
        synchronized(secondary as ArrayMap<Any?, Any?>) {
            (secondary as ArrayMap<Any?, Any?>).put(ClassKey(firstClass!!, secondClass!!, thirdClass), list)
        }
    }

    // Drops one interested thread from the lock registered under key while holding this helper's
    // monitor. A missing entry fails checkNotNull, and a count below 1 throws. When the count
    // reaches 0, the entry is removed and handed back to the pool: a count of 2 becomes 1 and the
    // lock stays, while 1 becomes 0 and it is pooled. The actual unlock happens after the monitor
    // is released.
    fun releaseLock(key: String?)
    {
        val cl = synchronized(this) {
            val mt = primary as HashMap<String?, WriteLock>
            val entry: Any? = mt[key]
            Arguments.checkNotNull(entry, "Argument must not be null")
            val held = entry as WriteLock
            val t = held.interestedThreads
            if (t < 1)
            {
                throw IllegalStateException(
                    "Cannot release a lock that is not held, safeKey: " +
                            key + ", interestedThreads: " + held.interestedThreads
                )
            }
            held.interestedThreads = (t - 1)
            if (held.interestedThreads == 0)
            {
                val kp = mt.remove(key)
                // Checks that the removed entry is the same object that was just decremented, and
                // throws otherwise.
                if (kp != held)
                {
                    throw IllegalStateException(
                        "Removed the wrong lock, expected to remove: " +
                                held + ", but actually removed: " + kp + ", safeKey: " +
                                key
                    )
                }
                (secondary as LockPool).release(kp)
            }
            held
        }
        cl.lock.unlock()
    }

    // Accepts an attribute only if every check passes. The flow name must pass the Validator in
    // primary. The key must be non-blank after trimming and at most 30 characters long. The value
    // may be null, but if present its trimmed form must be non-empty and at most 60 characters.
    // Each rejection is logged as a warning through the ApmLogger in secondary.
    override fun isValid(o: Any?): Boolean
    {
        val attribute = o as FlowAttribute
        val flowValidator = primary as Validator
        val flowName = attribute.flowName
        val flowNameValid = flowValidator.isValid(flowName)
        var valid = false
        if (flowNameValid)
        {
            val logger = secondary as ApmLogger
            val key = attribute.key
            val keyValid: Boolean
            if (key != null && TextTrimmer.trim(key).toString().isNotEmpty())
            {
                // The length limit uses the untrimmed key, while the emptiness test above uses the
                // trimmed one. A key of 31 characters is rejected even if some of them are spaces.
                keyValid = key.length <= 30
                if (!keyValid)
                {
                    logger.logWarning(TextReplacer.replace(TextReplacer.replace("Flow attribute \"%R1\" wasn't added to \"%R2\" as it was too long. Please limit attribute key names to 30 characters.",
                        "%R1", key), "%R2", flowName ?: ""))
                }
            } else
            {
                logger.logWarning(TextReplacer.replace("Flow attribute wasn't added to \"%R\". Flow attribute key can't be null or empty string.",
                    "%R", flowName ?: ""))
                keyValid = false
            }
            if (keyValid)
            {
                val value = attribute.value
                val valueValid: Boolean
                if (value != null)
                {
                    val trimmedValue = TextTrimmer.trim(value).toString()
                    val notEmpty = trimmedValue.length > 0
                    if (!notEmpty)
                    {
                        logger.logWarning(TextReplacer.replace(TextReplacer.replace("Flow attribute \"%R1\" wasn't added to \"%R2\". Flow attribute value can't be empty string.",
                            "%R1", key ?: ""), "%R2", flowName ?: ""))
                    }
                    if (notEmpty)
                    {
                        // The limit uses the trimmed value, so "  abc  " counts as 3 characters.
                        val withinLimit = trimmedValue.length <= 60
                        if (!withinLimit)
                        {
                            logger.logWarning(TextReplacer.replace(TextReplacer.replace("Flow attribute \"%R1\" wasn't added to \"%R2\" as it was too long. Please limit attribute value names to 60 characters.",
                                "%R1", key ?: ""), "%R2", flowName ?: ""))
                        }
                        valueValid = withinLimit
                    } else
                    {
                        valueValid = false
                    }
                } else
                {
                    valueValid = true
                }
                if (valueValid)
                {
                    valid = true
                }
            }
        }
        return valid
    }

    // Expects a non-null Boolean and throws on null. False deletes the report files under the root
    // directory that match the filter, empties the reports, priority and native report
    // directories, resolves the unsent-reports source and returns an already completed task. True
    // resolves the collection token, then chains a continuation onto the Task in primary that runs
    // on the background executor.
    override fun then(o: Any?): Task<*>
    {
        val enabled = o as Boolean
        val controller = secondary as CrashController
        if (!enabled)
        {
            // Levels 2 and 3 are Log.VERBOSE and Log.DEBUG, so these messages appear only when the
            // tag is enabled at that level.
            if (Log.isLoggable("FirebaseCrashlytics", 2))
            {
                Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null)
            }
            val filter = CrashController.REPORT_FILE_FILTER
            for (file in ReportFileStore.asList((controller.fileStore.rootDir as File).listFiles(filter)) as List<File>)
            {
                file.delete()
            }
            val store = controller.reportManager.persistence.fileStore
            ReportPersistence.deleteFiles(ReportFileStore.asList((store.reportsDir as File).listFiles()))
            ReportPersistence.deleteFiles(ReportFileStore.asList((store.priorityReportsDir as File).listFiles()))
            ReportPersistence.deleteFiles(ReportFileStore.asList((store.nativeReportsDir as File).listFiles()))
            controller.unsentReportsSource.trySetResult(null)
            return TaskResults.completed(null)
        } else
        {
            if (Log.isLoggable("FirebaseCrashlytics", 3))
            {
                Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null)
            }
            val arbiter = controller.collectionArbiter
            if (!enabled)
            {
                throw IllegalStateException("An invalid data collection token was used.")
            }
            (arbiter.tokenSource as CompletionSource).trySetResult(null)
            val executor = controller.backgroundWorker.executor
            // The continuation receives this helper, so the code that runs after the Task in
            // primary completes can reach the same slots.
            val continuation = ReportContinuation(this, 1)
            return (primary as Task<Any?>).onSuccessTask(executor, continuation)
        }
    }

    // Obtains the service from the provider in primary and casts it before touching anything else,
    // so a wrong type fails before any component state changes. The two asset-pack extraction
    // components in this package are then passed to enableComponentIfNeeded, and checkProvided
    // runs before the service is returned.
    override fun get(): Any?
    {
        val provided = (primary as InstanceProvider).get()
        val context = (secondary as ContextProvider).getContext()
        val service = provided as AssetPackService
        enableComponentIfNeeded(context.packageManager,
            ComponentName(context.packageName,
                "com.google.android.play.core.assetpacks.AssetPackExtractionService"))
        enableComponentIfNeeded(context.packageManager,
            ComponentName(context.packageName,
                "com.google.android.play.core.assetpacks.ExtractionForegroundService"))
        ProvisionChecks.checkProvided(service)
        return service
    }

    override fun a(): List<*>
    {
        // IntRange(0, 10) includes both ends, so the range covers the eleven values from 0 through
        // 10.
        return CollectionHelpers.toList(IntRange(0, 10))
    }

}
