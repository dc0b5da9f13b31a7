/*
 * Several unrelated roles share one class, chosen by the constructor and recorded in variant: a
 * legacy identity repository, a versioned key-value cache guarded by a lock object, network-log
 * persistence over a database manager, response callbacks for a features request and a termination
 * upload, a settings-cache writer and a scoped-context provider. The untyped fields source and
 * monitor hold whatever the chosen role needs. Most methods cast those fields to the types they
 * expect, so a method called on an instance built for another role throws a ClassCastException or
 * NullPointerException. onSuccess2, onResponse and toString branch on variant, so that value must
 * match the objects stored in the two fields.
 */
package app.core2

import android.content.Context
import android.database.Cursor
import android.util.Log
import android.view.View
import androidx.collection.ArrayMap
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.support3.DatabaseManager
import apmlog.ApmLogger
import app.timing.NetworkLog
import appfeatures.FeaturesCache
import cachemode.CacheExecMode
import cachestore.CacheHandler
import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.clevertap.android.sdk.DeviceInfo
import com.clevertap.android.sdk.cryption.CryptHandler
import com.google.android.gms.internal.measurement.C_2
import com.google.android.gms.internal.measurement.o_2
import com.google.android.gms.tasks.Task
import app.misc.MultiKindHolder
import com.instabug.library.networkv2.RequestResponse
import common.FetchTask
import common.IoUtils
import common.PrefsUtils
import contextprovider.ContextFactory
import contextprovider.ContextScope
import contextprovider.ScopeConfig
import continuation.SettingsContinuation
import continuation.SettingsResultSink
import events.CoreEventBus as CoreEvents
import coroutine.Completion
import ctstore.DbAdapter
import dispatch.DispatchCallable
import featurestates.FeaturesFetchState
import identity.IdentityRepo
import identity.IdentitySet
import inject.InstanceFactory
import keyedtasks.KeyedRunnable
import keys.KeyArrays
import keys.KeyDefaults
import org.json.JSONException
import org.json.JSONObject
import reporting.CrashReporter as ErrorReporter
import net.ellazo.RequestCallback
import events.CoreEventBus as SdkEventBus
import sdkevent.SdkEvent
import sdkevents.SdkEvents
import sdklog.SdkLog
import selectors.SelectorFunction
import settingsfile.SettingsCacheFile
import settingsmanager.SettingsManager
import settingsmodel.SettingsRequest
import settingsparse.SettingsParser
import settingsstore.SettingsStore
import taskresults.TaskResults
import terminations.Termination
import terminationcache.TerminationsCache
import terminationdb.TerminationsDao
import terminationsync.TerminationSyncHandler
import versioning.PendingEntry
import versioning.PendingExpiry
import versioning.ValueEntry
import versioning.VersionedEntry
import worker.BackgroundWorker
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.util.LinkedHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

open class LocalDataStore : IdentityRepo, SettingsContinuation, ViewBinding, InstanceFactory, RequestCallback, C_2,
    CacheHandler {
    /**
     * Selects the role. The callbacks treat 5 as the termination upload and any other value as the
     * features request, toString treats 10 as the versioning cache, the identity constructor sets
     * 1 and getInstance builds 0.
     */
    @JvmField
    val variant: Int

    /**
     * Role-specific payload, such as the IdentitySet, the versioned map, the DatabaseManager, the
     * Termination or the downstream RequestCallback, depending on variant.
     */
    @JvmField
    var source: Any? = null

    /**
     * Role-specific companion to source, such as the config used for logging, the lock object for
     * the versioned map, the ExecutorService or the ApmLogger.
     */
    @JvmField
    var monitor: Any? = null

    /**
     * first goes to monitor and second goes to source; the four-argument overload below stores
     * them the other way round, so callers must pick the overload that matches their argument
     * order.
     */
    constructor(variant: Int, first: Any?, second: Any?) {
        this.variant = variant
        monitor = first
        source = second
    }

    /**
     * Same as the three-argument constructor but with the slots swapped: first becomes source and
     * second becomes monitor.
     */
    constructor(variant: Int, first: Any?, second: Any?, flag: Boolean) {
        this.variant = variant
        source = first
        monitor = second
    }

    constructor(variant: Int, flag: Boolean) {
        this.variant = variant
    }

    constructor(flag: Boolean) {
        variant = 6
    }

    /**
     * Variant 10 sets up the versioning cache, with an insertion-ordered map in source and a plain
     * object in monitor that every synchronized block on the map locks. Any other value stores
     * false in source and leaves monitor null.
     */
    constructor(variant: Int) {
        this.variant = variant
        when (variant) {
            10 -> {
                source = LinkedHashMap<Any?, Any?>()
                monitor = Any()
            }
            else -> {
                this.source = false
            }
        }
    }

    /**
     * Identity-repository role: the config is kept in monitor for logging, and source starts as an
     * IdentitySet built from the default keys.
     */
    constructor(cleverTapInstanceConfig: CleverTapInstanceConfig) {
        variant = 1
        monitor = cleverTapInstanceConfig
        source = IdentitySet(KeyDefaults.DEFAULT_KEYS)
        cleverTapInstanceConfig.log(
            "ON_USER_LOGIN",
            "LegacyIdentityRepo Setting the default IdentitySet[${source as IdentitySet}]"
        )
    }

    private fun doNothing() {
    }

    private fun idle() {
    }

    private fun handleWriteError(e: IOException) {
    }

    private fun handleReadError(e: IOException) {
    }

    /**
     * Checks whether key is one of the identity keys in the current set and logs the answer under
     * the login tag before returning it.
     */
    override fun isIdentity(key: String): Boolean {
        val containsKey = KeyArrays.contains(
            (source as IdentitySet).keys,
            key
        )
        ((monitor as CleverTapInstanceConfig)).log(
            "ON_USER_LOGIN",
            "isIdentity [Key: $key , Value: $containsKey]"
        )
        return containsKey
    }

    override fun getIdentitySet(): IdentitySet {
        return (source as IdentitySet)
    }

    /**
     * Wraps the request in a DispatchCallable, which receives this instance and the fixed
     * arguments 5 and false, and runs it on the ExecutorService held in monitor. The returned
     * Future lets the caller wait for the result, so monitor must hold an executor in this role.
     */
    override fun handle(
        id: String,
        jsonObject: JSONObject,
        cacheExecMode: CacheExecMode,
        completion: Completion?
    ): Any {
        val task = DispatchCallable(this, id, jsonObject, cacheExecMode, completion, 5, false)
        val future = (monitor as ExecutorService).submit(task)
        return future
    }

    override fun onStart() {
        val currentVariant = variant
    }

    /**
     * Keeps only the newest limit rows of one session and deletes that session's older rows. The
     * args bind in order to the two session_id placeholders and then the LIMIT placeholder. For
     * example, a session with log_ids 1 to 10 and limit 3 keeps 8, 9 and 10 and returns 7. Returns
     * -1 without touching the database when no manager is set.
     */
    fun deleteOldSessionLogs(limit: Long, sessionId: String?): Int {
        if ((source as DatabaseManager?) != null) {
            val args = arrayOf(
                sessionId,
                sessionId,
                limit.toString()
            )
            val db = (source as DatabaseManager).openDatabase()
            val conditionClause =
                "session_id = ? AND log_id NOT IN (SELECT log_id FROM apm_network_log where session_id = ? ORDER BY log_id DESC LIMIT ?)"
            val deleted = db.delete(args, "apm_network_log", conditionClause)
            // Waits for any thread currently holding the database lock.
            synchronized(db) {}
            return deleted
        }
        return -1
    }

    /**
     * Builds a NetworkLog from the current cursor row and then runs a second query on the
     * attributes table for that log's id. The cursor must already be positioned on a row, and the
     * caller still owns it and must close it.
     */
    fun mapNetworkLog(cursor: Cursor): NetworkLog {
        val networkLog = NetworkLog()
        networkLog.id = cursor.getInt(cursor.getColumnIndex("log_id")).toLong()
        networkLog.method = cursor.getString(cursor.getColumnIndex("method"))
        networkLog.carrier = cursor.getString(cursor.getColumnIndex("carrier"))
        networkLog.errorMessage = cursor.getString(cursor.getColumnIndex("error_message"))
        networkLog.radio = cursor.getString(cursor.getColumnIndex("radio"))
        networkLog.requestBodySize = cursor.getInt(cursor.getColumnIndex("request_body_size")).toLong()
        networkLog.requestContentType = cursor.getString(cursor.getColumnIndex("request_content_type"))
        networkLog.requestHeaders = cursor.getString(cursor.getColumnIndex("request_headers"))
        networkLog.responseBodySize = cursor.getInt(cursor.getColumnIndex("response_body_size")).toLong()
        networkLog.responseCode = cursor.getInt(cursor.getColumnIndex("response_code"))
        networkLog.clientSideErrorCode = cursor.getInt(cursor.getColumnIndex("client_side_error_code"))
        networkLog.responseContentType = cursor.getString(cursor.getColumnIndex("response_content_type"))
        networkLog.responseHeaders = cursor.getString(cursor.getColumnIndex("response_headers"))
        networkLog.startTime = cursor.getLong(cursor.getColumnIndex("start_time"))
        val networkLogDuration = cursor.getInt(cursor.getColumnIndex("duration")).toLong()
        // Duration only replaces totalDuration when it is larger, so a stored value never lowers
        // what the object already holds.
        if (networkLogDuration > networkLog.totalDuration) {
            networkLog.totalDuration = networkLogDuration
        }
        networkLog.url = cursor.getString(cursor.getColumnIndex("url"))
        networkLog.executedInBackground =
            cursor.getInt(cursor.getColumnIndex("executed_on_background")) == 1
        networkLog.userModified = cursor.getInt(cursor.getColumnIndex("user_modified")) == 1
        networkLog.graphQlQueryName = cursor.getString(cursor.getColumnIndex("graph_ql_query_name"))
        networkLog.grpcMethodName = cursor.getString(cursor.getColumnIndex("grpc_method_name"))
        networkLog.serverSideErrorMessage = cursor.getString(cursor.getColumnIndex("server_side_error_message"))
        networkLog.networkLatencySpans = cursor.getString(cursor.getColumnIndex("network_latency_spans"))

        val externalTraceIdCol = cursor.getColumnIndex("external_trace_id")
        // A missing column, a SQL NULL and a stored 0 all end up as null. After the range check,
        // 4294967295 is kept, while 4294967296 or -1 becomes null.
        val externalTraceId = if (externalTraceIdCol != -1 && !cursor.isNull(externalTraceIdCol)) {
            cursor.getLong(externalTraceIdCol).let { if (it == 0L) null else it }
        } else {
            null
        }
        // Only ids in the unsigned 32-bit range are kept.
        if (externalTraceId != null && externalTraceId > 4294967295L || externalTraceId != null && externalTraceId < 0L) {
            networkLog.externalTraceId = null
        } else {
            networkLog.externalTraceId = externalTraceId
        }

        val externalTraceStartTimeMillisCol =
            cursor.getColumnIndex("external_trace_start_time_millis")
        // Same tolerant handling as the trace id: a missing column, NULL or 0 gives null. No range
        // check applies here.
        val externalTraceStartTimeMillis =
            if (externalTraceStartTimeMillisCol != -1 && !cursor.isNull(
                    externalTraceStartTimeMillisCol
                )
            ) {
                cursor.getLong(externalTraceStartTimeMillisCol).let { if (it == 0L) null else it }
            } else {
                null
            }
        networkLog.externalTraceStartTimeMillis = externalTraceStartTimeMillis

        // Unlike the external trace columns, the W3C columns use getColumnIndexOrThrow, so a table
        // without them makes this method throw IllegalArgumentException instead of yielding null.
        val isW3cTraceIdCapturedCol =
            cursor.getColumnIndexOrThrow("is_w3c_trace_id_captured")
        networkLog.isW3cTraceIdCaptured = if (cursor.isNull(isW3cTraceIdCapturedCol)) {
            null
        } else {
            cursor.getInt(isW3cTraceIdCapturedCol) != 0
        }

        val w3cTraceIdPidCol = cursor.getColumnIndexOrThrow("w3c_trace_id_pid")
        networkLog.w3cTraceIdPid = if (cursor.isNull(w3cTraceIdPidCol)) {
            null
        } else {
            cursor.getLong(w3cTraceIdPidCol)
        }

        val w3cTraceIdTimestampCol = cursor.getColumnIndexOrThrow("w3c_trace_id_timestamp")
        networkLog.w3cTraceIdTimestamp = if (cursor.isNull(w3cTraceIdTimestampCol)) {
            null
        } else {
            cursor.getLong(w3cTraceIdTimestampCol)
        }

        val generatedW3cTraceIdCol =
            cursor.getColumnIndexOrThrow("generated_w3c_trace_id")
        networkLog.generatedW3cTraceId = if (cursor.isNull(generatedW3cTraceIdCol)) {
            null
        } else {
            cursor.getString(generatedW3cTraceIdCol)
        }

        val capturedW3cTraceIdCol =
            cursor.getColumnIndexOrThrow("captured_w3c_trace_id")
        networkLog.capturedW3cTraceId = if (cursor.isNull(capturedW3cTraceIdCol)) {
            null
        } else {
            cursor.getString(capturedW3cTraceIdCol)
        }

        // The id comes from the row's own numeric log_id, so the query matches the attribute rows
        // stored under that trace id.
        val attributesQuery = "select* from apm_network_traces_attributes where trace_id = ${networkLog.id}"
        val databaseManager = source as DatabaseManager?
        if (databaseManager != null) {
            val db = databaseManager.openDatabase()
            var attrCursor: Cursor? = null
            try {
                attrCursor = db.rawQuery(attributesQuery, null)
                if (attrCursor != null) {
                    // The map is created lazily, so a log with no attribute rows gets null
                    // attributes rather than an empty map.
                    var attributes: ArrayMap<String, String>? = null
                    while (attrCursor.moveToNext()) {
                        if (attributes == null) {
                            attributes = ArrayMap()
                        }
                        attributes.put(
                            attrCursor.getString(attrCursor.getColumnIndex("attribute_key")),
                            attrCursor.getString(attrCursor.getColumnIndex("attribute_value"))
                        )
                    }
                    networkLog.attributes = attributes
                }
            } catch (t: Throwable) {
                (monitor as ApmLogger).logError("Failed to read attributes of a trace", t)
                // A failing attribute query is logged and reported but does not propagate. The log
                // is still returned, only without attributes, and the finally block closes the
                // attribute cursor on every path.
                ErrorReporter.report(0, "DB execution a sql failed: ${t.message}", t)
            } finally {
                attrCursor?.close()
            }
        }
        return networkLog
    }

    /**
     * Requires source to be a MultiKindHolder and monitor a String. It calls M on the holder,
     * passes the string and payload to N on the result and returns that result.
     */
    override fun g(payload: o_2): MultiKindHolder {
        val l = (source as MultiKindHolder).M()
        l.N(monitor as String, payload)
        return l
    }

    /**
     * View-binding role: source must already hold the root ConstraintLayout.
     */
    override fun getRoot(): View {
        return source as ConstraintLayout
    }

    override fun onError2(e: IOException) {
        val currentVariant = variant
    }

    /**
     * Copies only settled values into a new map while holding the lock. Keys whose entry is
     * pending are skipped, so a key with a write in flight is absent from the copy rather than
     * shown with its stale value.
     */
    fun snapshotValues(): LinkedHashMap<Any?, Any?> {
        val snapshot = LinkedHashMap<Any?, Any?>()
        synchronized(monitor!!) {
            for ((key, value) in source as LinkedHashMap<Any?, Any?>) {
                val entry = value as VersionedEntry?
                if (entry is PendingEntry) continue
                if (entry is ValueEntry) {
                    snapshot[key] = entry.value
                }
            }
        }
        return snapshot
    }

    /**
     * Trims the whole table to the newest limit rows across all sessions. For example, 150 rows
     * with limit 100 deletes the 50 with the lowest log_ids. The limit is inserted as a number
     * into the SQL text.
     */
    fun trimNetworkLogs(limit: Long) {
        if ((source as DatabaseManager?) != null) {
            val sql =
                "delete from apm_network_log where log_id not in ( select log_id from apm_network_log order by log_id desc limit $limit )"
            val db = (source as DatabaseManager).openDatabase()
            db.execSQL(sql)
            synchronized(db) {}
        }
    }

    /**
     * In the termination role a null argument is tolerated and nothing is logged. In the features
     * role the error is logged and then forwarded to the RequestCallback held in source.
     */
    override fun onSuccess2(t: Any?) {
        when (variant) {
            5 -> {
                val throwable = t as Throwable?
                if (throwable != null) {
                    SdkLog.errorWithCause("IBG-CR", "Failed to upload termination logs", throwable)
                }
            }

            else -> {
                val throwable = t as Throwable?
                SdkLog.error("IBG-Core", "getAppFeatures request got error: ${throwable!!.message}")
                diagnostics.ReportLineHelpers.y(
                    throwable,
                    StringBuilder("Failed to cache features settings due to: "),
                    throwable,
                    0
                )
                (source as RequestCallback).onSuccess2(throwable)
            }
        }
    }

    /**
     * Termination role: the synced termination is saved with state 4 after the cache is
     * invalidated, the sync handler in monitor is told, and a synced event is posted on the bus.
     * Features role: the response is handled as described below.
     */
    override fun onResponse(t: Any?) {
        when (variant) {
            5 -> {
                val termination = source as Termination
                termination.state = 4
                TerminationsCache.INSTANCE.invalidate()
                TerminationsDao.update(termination)
                (monitor as TerminationSyncHandler).onSynced(termination)
                SdkEvents.getBus()
                val event = SdkEvent(SelectorFunction(29), "synced", "sdk")
                SdkEventBus.post(event)
            }

            else -> {
                val response = t as RequestResponse?
                if (response == null) {
                    return
                }

                var body: String? = null
                val responseCode = response.responseCode

                // Only 200 sets body. A 304 posts NOT_MODIFIED and leaves body null, so the
                // downstream callback is not invoked, and any other code is only logged.
                when (responseCode) {
                    200 -> {
                        body = response.responseBody as String?
                        var cacheTtl = 0L
                        var isAppFeatureActive = true
                        // An empty or missing body still saves a cache entry with ttl 0 and
                        // is_active true. For example, the body {"ttl":3600} gives ttl 3600 and
                        // active true.
                        try {
                            if (body != null) {
                                JSONObject(body).also {
                                    cacheTtl = it.optLong("ttl", 0L)
                                    isAppFeatureActive = it.optBoolean("is_active", true)
                                }
                            }
                            // The value of the response's If-Match header is stored as the cache
                            // hash, and it is null when the header is absent.
                            val appFeatureHash = response.headers["If-Match"] as String?
                            val featuresCache = FeaturesCache().apply {
                                ttl = cacheTtl
                                isActive = isAppFeatureActive
                                sdkVersion = "13.4.1"
                                hash = appFeatureHash
                            }
                            SettingsStore.getInstance()
                            SettingsStore.saveFeaturesCache(featuresCache)
                        } catch (e: JSONException) {
                            // A malformed body skips saving the cache, but body is already set, so
                            // the callback below still receives the raw text.
                            SdkLog.error("IBG-Core", "Failed to cache features settings due to: ${e.message}")
                        }
                    }

                    304 -> {
                        SdkLog.debug("IBG-Core", "Features list did not get modified. Moving on...")
                        CoreEvents.post(FeaturesFetchState.NOT_MODIFIED)
                    }

                    else -> {
                        SdkLog.debug("IBG-Core", "Caught unhandled case with code ($responseCode)")
                    }
                }

                // Reached with a non-null body only for a 200 response that had a body, whether or
                // not parsing succeeded.
                if (body != null) {
                    SdkLog.debug("IBG-Core", "getAppFeatures request completed")
                    SdkLog.verbose("IBG-Core", "Features response: $response")
                    (source as RequestCallback).onResponse(body)
                }
            }
        }
    }

    /**
     * Takes the lock only for the lookup. A pending entry or an absent key both give null, so
     * callers cannot tell the two apart.
     */
    fun peekValue(key: Any?): Any? {
        return synchronized(monitor!!) {
            (source as LinkedHashMap<Any?, Any?>)[key]
        }.let {
            it as? ValueEntry
        }?.value
    }

    /**
     * Writes only when no entry exists or the stored version is older than ts, and returns whether
     * the visible value changed. With ValueEntry("a", 10): ts 12 with "b" stores it and returns
     * true, ts 12 with "a" bumps the version and returns false, and ts 9 changes nothing and
     * returns false. Replacing a pending entry returns true only for a non-null value.
     */
    fun putIfNewer(ts: Long, key: Any?, value: Any?): Boolean {
        return synchronized(monitor!!) {
            val current = (source as LinkedHashMap<Any?, Any?>)[key] as VersionedEntry?
            when {
                current == null -> {
                    (source as LinkedHashMap<Any?, Any?>)[key] = ValueEntry(value, ts)
                    value != null
                }
                current.version < ts -> {
                    (source as LinkedHashMap<Any?, Any?>)[key] = ValueEntry(value, ts)
                    current is PendingEntry && value != null || (current is ValueEntry && value != current.value)
                }
                else -> false
            }
        }
    }

    /**
     * Claims the key for a write at version ts when no newer entry exists, and schedules the
     * marker's expiry. With ValueEntry("a", 5), ts 7 stores PendingEntry(7) and returns "a", while
     * ts 3 leaves the entry alone and returns null.
     */
    fun markPending(key: Any?, ts: Long): Any? {
        var isNewer = false
        val previous: Any? = synchronized(monitor!!) {
            val current = (source as LinkedHashMap<Any?, Any?>)[key]
            val entry = current as VersionedEntry?
            isNewer = entry == null || entry.version < ts
            if (isNewer) {
                (source as LinkedHashMap<Any?, Any?>)[key] =
                    PendingEntry(ts)
                // The pending marker expires after a fixed delay.
                PendingExpiry.scheduler.schedule(
                    KeyedRunnable(12, this, key),
                    PendingExpiry.DELAY_MS,
                    TimeUnit.MILLISECONDS
                )
            }
            current
        }
        // The old value is returned only when this call replaced a settled value. A pending or
        // absent previous entry, or a call that did not win, gives null.
        return if (isNewer && previous is ValueEntry) previous.value else null
    }

    /**
     * Blocks on the background executor until FetchTask returns the settings JSON, so this must
     * not run on a thread that executor needs. A null result skips every step, and the task
     * completes with null either way.
     */
    override fun then(result: Any?): Task<*> {
        val settingsData = (source as BackgroundWorker).executors.executor.submit(
            FetchTask(
                this,
                2
            )
        ).get() as JSONObject?
        var fileWriter: FileWriter? = null
        // The parsed settings drive the cache write, the instance identifier preference, the
        // shared settings reference and the pending result sink, in that order.
        if (settingsData != null) {
            val manager = monitor as SettingsManager
            val settings = (manager.parser as SettingsParser).parse(settingsData)
            val expiresAt = settings.expiresAtMillis
            val cache = manager.cacheFile as SettingsCacheFile

            // Level 2 is Log.VERBOSE, so this message appears only when verbose logging is enabled
            // for the tag.
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v(
                    "FirebaseCrashlytics",
                    "Writing settings to cache file...",
                    null
                )
            }

            try {
                // The expiry is added to the JSON before it is written, so the cache file records
                // when its content expires.
                settingsData.put("expires_at", expiresAt)
                fileWriter = FileWriter(cache.file as File)
                fileWriter.write(settingsData.toString())
                fileWriter.flush()
            } catch (exception: Exception) {
                // A failed write is only logged. The preference update and the delivery to the
                // pending sink below still happen, so the in-memory settings can be newer than the
                // file.
                Log.e("FirebaseCrashlytics", "Failed to cache settings", exception)
            } finally {
                IoUtils.closeQuietly(fileWriter, "Failed to close settings writer.")
            }

            SettingsManager.logSettings("Loaded settings: ", settingsData)
            val instanceId =
                (manager.request as SettingsRequest).instanceId
            // Stores the request's instance id in the shared preferences file under
            // existing_instance_identifier.
            PrefsUtils.putString(
                manager.context as Context,
                "com.google.firebase.crashlytics",
                0,
                "existing_instance_identifier",
                instanceId
            )
            (manager.settings as AtomicReference<Any?>).set(settings)
            ((manager.pendingSettings as AtomicReference<*>).get() as SettingsResultSink).deliver(settings)
        }
        // The returned task carries no value, and callers get the settings through the sink
        // instead.
        return TaskResults.completed(null)
    }

    /**
     * For the versioning cache the text shows only settled values and takes the map lock through
     * snapshotValues.
     */
    override fun toString(): String {
        return when (variant) {
            10 -> {
                "VersioningCache(delegate=${snapshotValues()})"
            }

            else -> {
                super.toString()
            }
        }
    }

    /**
     * source must be a ContextFactory whose module has a context, otherwise this throws
     * NullPointerException. monitor must be another InstanceFactory whose result becomes the scope
     * configuration.
     */
    override fun provide(): Any {
        val appContext = (source as ContextFactory).module.context
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        val scopeConfig = (monitor as InstanceFactory).provide()
        return ContextScope(
            appContext,
            scopeConfig as ScopeConfig?
        )
    }

    companion object {
        @JvmField
        var instance: LocalDataStore? = null

        /**
         * Lazily creates a variant-0 instance under the class lock. Because instance is a public
         * var, getInstance returns whatever another caller assigned to it.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): LocalDataStore {
            if (instance == null) {
                instance = LocalDataStore(0, false)
            }
            return instance!!
        }

    }

    // The profile store role: the user profile held in memory, how its personal fields are encrypted, and where it is saved.
    @JvmField val localProfile = HashMap<String, Any?>()
    @JvmField var cryptHandler: CryptHandler? = null
    @JvmField var context: Context? = null
    @JvmField var config: CleverTapInstanceConfig? = null
    @JvmField var dbAdapter: DbAdapter? = null
    @JvmField var deviceInfo: DeviceInfo? = null
}
