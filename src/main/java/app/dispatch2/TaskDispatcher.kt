/*
 * Routes many unrelated callback interfaces through one class. The integer kind picks which branch
 * of a multi-branch method runs, and primary and secondary hold the two values each callback was
 * built with, cast back to concrete types inside the branch. Single-branch methods ignore kind and
 * assume one fixed pair of types, so an instance must be built with the pair its eventual caller
 * expects, or the casts throw ClassCastException. Some branches feed one another: the else branch
 * of apply returns the Bitmap/HashMap pair that requestPixelCopy later reads from primary. No
 * state is kept beyond the three constructor values.
 */
package app.dispatch2

import app.socket.AckMap
import app.socket.AckRequest
import app.socket.CommandCallback
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.os.Handler
import android.util.Pair
import android.view.MenuItem
import android.view.PixelCopy
import androidx.collection.ArrayMap
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import app.support3.DatabaseManager
import apmlog.ApmLogger
import appsettings.SessionData
import apptasks.AppIdTask
import kotlinx.coroutines.Deferred as DeferredValue
import cachepolicy.CachePolicy
import app.ui.callbacks.AstroProfileCallback
import app.ui.callbacks.ChatErrorCallback
import app.ui.callbacks.ChatScreenListener
import callorigin.CallOrigin
import capture.CaptureSource
import chat.channel.BaseChannel
import chat.channel.BroadcastErrorAction
import chat.channel.BroadcastNullAction
import chat.channel.BroadcastValueAction
import chatchannel.ChannelFetchTask as ChannelLoadTask
import chat.channel.ChannelType
import chat.channel.GroupChannel
import chat.channel.OpenChannel
import app.analytics3.Logger2 as ConfigLogger
import app.codec.Codec
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.ReferrerDetails
import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.play.core.review.ReviewInfo
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.EnhancedIntentService
import com.google.gson.JsonObject
import com.telvavia.phone.advice.javaclass.AstroProfile
import com.telvavia.phone.advice.javaclass.ChatScreenActivity
import com.telvavia.phone.advice.main.ui.activity.MainActivity
import com.telvavia.phone.advice.tarotFortuneTeller.activities.MonthlyTarotReadingActivity
import com.sendbird.android.exception.SendbirdAckTimeoutException
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdInvalidArgumentsException
import com.sendbird.android.internal.user.PushDeviceInfo
import components.ComponentFactory
import continuation.TaskContinuation as ContinuationStep
import app.crash7.IgnoredCrashSources as CrashGuard
import com.google.firebase.components.ComponentContainer as DependencyContainer
import instabug.report.InstabugReportUtils
import emitter.CaptureEmitter
import eventcategory.EventCategory
import eventmodel.ScheduledEvent
import eventmodel.ScheduledEventImpl
import eventstore.EventMetadata
import persistence.EventStore.Config as EventQueryParams
import eventstore.EventRecord
import persistence.EventStore
import eventstore.StoreFunction
import experimentcache.ExperimentsRepository
import experimentdb.ExperimentsDao
import filewatch.FileReadyListener
import future.ErrorCallback
import future.ForwardingStep
import future.ResultCallback
import future.ResultListener
import future.TaskContinuation
import callbacks.CompletionHandler
import ignoredviews.IgnoredViewsMasker
import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason as ErrorCode
import mirror.MasterFile
import mirror.SlaveFile
import pixelcopy.CaptureHandlers
import pixelcopy.CopyFinishedListener
import tasks.SuccessListener
import preferences.SharedPreferencesStore
import user.data.PushTokenManager as PushDeviceManager
import referrer.ReferrerConnection
import referrerstate.ReferrerState
import referrerstate.ReferrerWorker
import app.common.CallbackDispatcher
import app.request.CommandResult
import app.request.RequestResult
import response.ResponseListener
import app.request.ResultSuccess
import concurrency.TimeoutLock
import runners.ValueProducer
import app.collections.AppContextHolder
import app.collections.FeatureFlags
import sdkinit.SdkInitializer
import logging.Logger2
import prefs.AppPreferences as LocalPreferences
import app.gson.GsonHolder
import app.di.ServiceProvider
import sessions.SessionStore
import app.callbacks.SwitchingCallback
import sync.GuardedSection
import transform.Mapper
import upload.EventUploader
import versions.VersionEntry
import app.executor.ExecutorHelper as WorkerUtils

// One class for many small callbacks: kind selects which body runs, primary and secondary are the captured values.
class TaskDispatcher(val kind: Int, val primary: Any?, val secondary: Any?) :
    FileReadyListener,
    ResponseListener,
    GuardedSection,
    StoreFunction,
    ResultCallback,
    OnCompleteListener<Any?>,
    CommandCallback,
    NavigationView.OnNavigationItemSelectedListener,
    CallbackToFutureAdapter.Resolver<Any?>,
    CaptureSource,
    Mapper,
    SuccessListener,
    TabLayoutMediator.TabConfigurationStrategy,
    ComponentFactory,
    ValueProducer,
    ContinuationStep {

    /**
     * Takes the same three values in reverse order and requires secondary to be a String; it only
     * forwards to the primary constructor.
     */
    constructor(secondary: String, primary: Any?, kind: Int) : this(kind, primary, secondary)

    /**
     * Links the SlaveFile in primary to the MasterFile in secondary and to the file that became
     * ready, then runs its onReady hook if one is set. Both fields are assigned before the hook
     * runs, so the hook sees the finished link.
     */
    override fun onFileReady(file: File) {
        val slave = primary as SlaveFile
        slave.master = secondary as MasterFile
        slave.file = file
        slave.onReady?.run()
    }

    /**
     * Kind 5 loads one upload batch of stored events with their metadata from the given database.
     * Every other kind treats the argument as a screenshot bitmap and pairs it with the map
     * returned when the activity's ignored views are hidden.
     */
    override fun apply(objectParameter: Any?): Any? {
        when (kind) {
            5 -> {
                val database: SQLiteDatabase = objectParameter as SQLiteDatabase
                val eventStore = primary as EventStore
                val eventQueryParams: EventQueryParams = eventStore.config
                val maxBatchSize: Int = eventQueryParams.maxBatchSize
                val scheduledEvent = secondary as ScheduledEvent
                val scheduledEventImpl = scheduledEvent as ScheduledEventImpl
                // The scheduled event's own category is loaded first with the full maxBatchSize
                // limit, so it gets first claim on the batch and the other categories only fill
                // what is left.
                val eventRecordList: ArrayList<EventRecord> =
                    eventStore.loadEvents(database, scheduledEventImpl, maxBatchSize)
                // Fill the remaining batch room with events of the other categories.
                for (category in EventCategory.values()) {
                    // The scheduled category is skipped here because its events are already in the
                    // list.
                    if (category != scheduledEventImpl.category) {
                        val size: Int = eventRecordList.size
                        // Example: maxBatchSize 100 with 60 events loaded leaves 40 for the next
                        // category. Once the list reaches 100, remaining is 0 and the loop breaks,
                        // so later categories are not queried at all.
                        val remaining: Int = eventQueryParams.maxBatchSize - size
                        if (remaining <= 0) break
                        eventRecordList.addAll(
                            eventStore.loadEvents(
                                database,
                                scheduledEvent.withCategory(category),
                                remaining
                            )
                        )
                    }
                }
                // Maps each event id to its metadata, filled by a single query for the whole batch
                // rather than one query per event.
                val otherEventsDataListMap: HashMap<Long, MutableSet<EventMetadata>> = HashMap()
                val stringBuilder: StringBuilder = StringBuilder("event_id IN (")
                // The ids are written directly into the selection text. For ids 4, 7 and 9 the
                // finished clause reads event_id IN (4,7,9).
                for (index in 0 until eventRecordList.size) {
                    stringBuilder.append(eventRecordList[index].id)
                    // A comma goes only between entries, never after the last one.
                    if (index < eventRecordList.size - 1) {
                        stringBuilder.append(',')
                    }
                }
                // Selects the id, name and value columns, which are read below by position 0, 1
                // and 2. No selection arguments are passed because the ids are already inlined.
                val cursor: Cursor = database.query(
                    "event_metadata",
                    arrayOf("event_id", "name", "value"),
                    stringBuilder.append(')').toString(),
                    null,
                    null,
                    null,
                    null
                )
                // The finally block closes the cursor even when reading a row throws.
                try {
                    while (cursor.moveToNext()) {
                        val eventId: Long = cursor.getLong(0)
                        var set: MutableSet<EventMetadata>? = otherEventsDataListMap[eventId]
                        // The first row seen for an id creates that id's set, and later rows for
                        // the same id are added to it.
                        if (set == null) {
                            set = HashSet()
                            otherEventsDataListMap[eventId] = set
                        }
                        set.add(
                            EventMetadata(
                                cursor.getString(1),
                                cursor.getString(2)
                            )
                        )
                    }
                } finally {
                    cursor.close()
                }
                // A list iterator lets each record be replaced in place, which keeps the batch
                // order from the loading steps.
                val listIterator = eventRecordList.listIterator()
                while (listIterator.hasNext()) {
                    val eventRecord = listIterator.next()
                    // Events with no metadata rows are left exactly as loaded.
                    if (!otherEventsDataListMap.containsKey(eventRecord.id)) continue
                    val eventBuilder = eventRecord.event.toBuilder()
                    val eventId: Long = eventRecord.id
                    for (metadata in otherEventsDataListMap[eventId]!!) {
                        eventBuilder.addMetadata(metadata.name, metadata.value)
                    }
                    // The replacement keeps the original id and context. Only the event is
                    // rebuilt, with every metadata name/value pair added.
                    listIterator.set(
                        EventRecord(
                            eventId,
                            eventRecord.context as ScheduledEventImpl,
                            eventBuilder.build()
                        )
                    )
                }
                return eventRecordList
            }

            else -> {
                val activity: Activity = primary as Activity
                val ignoredViewIds = secondary as IntArray
                // The result Pair is what requestPixelCopy later expects in primary, with the
                // Bitmap first and the HashMap second.
                val bitmap = objectParameter as Bitmap
                val resultPair: Pair<Bitmap, HashMap<*, *>> =
                    try {
                        val sensitiveViews = IgnoredViewsMasker.hideIgnoredViews(activity, ignoredViewIds)
                        Pair(bitmap, sensitiveViews)
                    } catch (runException: OutOfMemoryError) {
                        InstabugReportUtils.reportNonFatal(
                            0,
                            if (runException.message != null) "Something went wrong while hide Ignored Views " else "",
                            runException
                        )
                        Pair(bitmap, HashMap<Any?, Any?>())
                    } catch (runException: Exception) {
                        InstabugReportUtils.reportNonFatal(
                            0,
                            if (runException.message != null) "Something went wrong while hide Ignored Views " else "",
                            runException
                        )
                        Pair(bitmap, HashMap<Any?, Any?>())
                    }
                return resultPair
            }
        }
    }

    /**
     * Resolves the future by reflectively calling the named lambda, passing the Deferred from
     * primary, secondary as the tag, and the completer, in the order the lookup declares. The
     * method is looked up and made accessible on every call. Whatever it returns becomes this
     * resolver's result.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? =
        // The library's own resolver (private in the served CoroutineAdapterKt), called as it is.
        Class.forName("androidx.privacysandbox.ads.adservices.java.internal.CoroutineAdapterKt").getDeclaredMethod("asListenableFuture\$lambda\$0", DeferredValue::class.java, Any::class.java, CallbackToFutureAdapter.Completer::class.java)
            .apply { isAccessible = true }.invoke(null, primary as DeferredValue<*>, secondary, completer)

    /**
     * Chains ResultListener outcomes. Kind 6 runs a continuation on success, kind 7 mirrors one
     * completion into a second listener, kind 8 recovers from an error through an ErrorCallback,
     * and the else branch forwards a success into a ForwardingStep's future before completing
     * secondary.
     */
    override fun onResult(e: Exception?, resultValue: Any?, origin: CallOrigin?) {
        when (kind) {
            6 -> {
                val taskContinuation = secondary as TaskContinuation<Any?, Any?>
                val res = primary as ResultListener<Any?>
                // Kind 6: an incoming error skips the continuation and completes res with that
                // error and a null value.
                if (e != null) {
                    res.setComplete(e, null, origin)
                } else {
                    val nextTask: ResultListener<Any?>
                    try {
                        // If then throws, its exception completes res, and the early return keeps
                        // setCompleteFrom from running with no next task.
                        nextTask = taskContinuation.then(resultValue)
                    } catch (e2: Exception) {
                        res.setComplete(e2, null, origin)
                        return
                    }
                    // Otherwise res takes its outcome from the listener the continuation returned.
                    res.setCompleteFrom(nextTask, origin)
                }
            }

            7 -> {
                // Kind 7: primary is completed first. If its setComplete returns false, secondary
                // receives a CancellationException instead of the original error, still with
                // resultValue. Example: if primary has already been completed and returns false,
                // secondary sees a cancellation even when e was null.
                val error = if ((primary as ResultListener<Any?>).setComplete(e, resultValue, origin)) null else CancellationException()
                (secondary as ResultListener<Any?>).setComplete(error, resultValue, origin)
            }

            8 -> {
                val switchingCallback = secondary as SwitchingCallback
                val res = primary as ResultListener<Any?>
                // Kind 8: on success e is null here, so res completes with the value unchanged.
                if (e == null) {
                    res.setComplete(e, resultValue, origin)
                } else {
                    val nextTask: ResultListener<Any?>
                    try {
                        (switchingCallback.callback as ErrorCallback).onError(e)
                        nextTask = ResultListener(null)
                    } catch (e2: Exception) {
                        res.setComplete(e2, null, origin)
                        return
                    }
                    res.setCompleteFrom(nextTask, origin)
                }
            }

            else -> {
                // Else branch: the ForwardingStep's future is completed only on success. An
                // exception thrown while completing it replaces the missing error, so secondary is
                // always completed once with resultValue and either the original error or the
                // thrown one.
                val step = primary as ForwardingStep
                var error: Exception? = e
                if (error == null) {
                    try {
                        step.future.setComplete(null, resultValue, null)
                    } catch (e2: Exception) {
                        error = e2
                    }
                }
                (secondary as ResultListener<Any?>).setComplete(error, resultValue, origin)
            }
        }
    }

    /**
     * Builds a VersionEntry from the String in secondary and the value primary computes from the
     * container's Context.
     */
    override fun create(container: DependencyContainer): Any? {
        val context = container.get(Context::class.java) as Context
        val version = (primary as androidx.work.impl.model.a).b(context)
        return VersionEntry(secondary as String, version)
    }

    /**
     * Deletes the apm_session_table rows for the session IDs in secondary. It returns without
     * doing anything when no DatabaseManager is available.
     */
    fun deleteSessions() {
        val sessionIds = secondary as List<String>
        val logger = (primary as SessionStore).logger as ApmLogger
        val databaseManager: DatabaseManager = ServiceProvider.getDatabaseManager() ?: return
        val database = databaseManager.openDatabase()
        try {
            // The IN clause is built from the ID count alone, and the IDs go separately into the
            // argument array of the delete call.
            val whereClause = "core_session_id IN " + SessionStore.inClausePlaceholders(sessionIds.size)
            val deletedRows = database.delete(sessionIds.toTypedArray(), "apm_session_table", whereClause)
            val message = "Deleted $deletedRows row/s associated with session IDs: " + sessionIds.joinToString(",")
            ApmLogger.logDebug(message)
        } catch (e: Exception) {
            logger.logError("Error while deleting sessions: " + e.message, e)
            InstabugReportUtils.reportNonFatal(0, "Error while deleting sessions: " + e.message, e)
        }
    }

    /**
     * Fires when an ack does not arrive in time. The request is taken out of the pending map by
     * its id, and only a request still present there is completed with a timeout exception.
     */
    override fun onTimeout() {
        val ackRequest = primary as AckRequest
        val ackMap = secondary as AckMap
        val requestId = ackRequest.requestId
        Logger2.debug(">> AckMap::onTimeout($requestId)")
        // remove returns null when the entry is already gone, for example because a response
        // arrived first, and then nothing is completed. This keeps a request from being completed
        // twice.
        val pending = ackMap.pendingAcks.remove(requestId) as AckRequest?
        pending?.complete(
            CommandResult(SendbirdAckTimeoutException("ack timeout[${ackRequest.requestDescription}]"), false),
            false
        )
    }

    /**
     * Kind 3 deletes uploaded events by id. Every other kind records a dropped-event count for
     * each entry of the map in secondary.
     */
    override fun execute(): Any? {
        when (kind) {
            3 -> {
                val eventStore = (primary as EventUploader).eventStore as EventStore
                val iterable = secondary as Iterable<*>
                // An empty id collection issues no statement at all, so no empty IN list is
                // executed.
                if (iterable.iterator().hasNext()) {
                    eventStore.getDatabase().compileStatement("DELETE FROM events WHERE _id in " + EventStore.toInClause(iterable)).execute()
                }
                return null
            }

            else -> {
                val uploader = primary as EventUploader
                // Each key is a String and each value an Int count, which is widened to Long and
                // recorded with the INVALID_PAYLOD reason.
                for ((key, value) in secondary as Map<*, *>) {
                    (uploader.metricsStore as EventStore).recordLogEventDropped(
                        (value as Int).toLong(),
                        ErrorCode.INVALID_PAYLOD,
                        key as String
                    )
                }
                return null
            }
        }
    }

    /**
     * Starts the AppIdTask for the app id in secondary, at most once per process. It runs only
     * when neither guard disables it, the session data in primary has its feature flag on, and the
     * feature-flag store reports enabled.
     */
    fun initializeSdk() {
        val appId = secondary as String
        if (CrashGuard.isDisabled(SdkInitializer::class.java)) {
            return
        }
        try {
            val sessionData = primary as SessionData?
            var featureFlag = false
            // A null SessionData counts as the flag being off.
            val isVisibilityFlagEnabledInCP = sessionData != null && sessionData.isFeatureEnabled
            // If FeatureFlags is disabled by the crash guard, featureFlag stays false and nothing
            // is started.
            if (!CrashGuard.isDisabled(FeatureFlags::class.java)) {
                try {
                    FeatureFlags.INSTANCE.loadIfNecessary()
                    featureFlag = FeatureFlags.flagStore.isEnabled()
                } catch (th: Throwable) {
                    CrashGuard.report(FeatureFlags::class.java, th)
                }
            }
            if (isVisibilityFlagEnabledInCP && featureFlag) {
                val initializer = SdkInitializer.INSTANCE
                if (CrashGuard.isDisabled(initializer)) {
                    return
                }
                try {
                    // Runs the start-up task only once per process.
                    if (SdkInitializer.initialized) {
                        return
                    }
                    // The flag is set before the task is handed to the executor, so a second call
                    // returns early even while the first task is still queued.
                    SdkInitializer.initialized = true
                    // The task runs on the shared executor rather than on the calling thread.
                    AppContextHolder.getExecutor().execute(AppIdTask(appId, 1))
                } catch (th3: Throwable) {
                    CrashGuard.report(initializer, th3)
                }
            }
        } catch (th4: Throwable) {
            // The outer catch reports any throwable, so no failure reaches the caller of this
            // method.
            CrashGuard.report(SdkInitializer::class.java, th4)
        }
    }

    /**
     * Handles request results. Kind 13 releases a waiting TimeoutLock, kind 24 saves push-device
     * info, kind 25 refreshes a group channel, and the else branch refetches an open channel. In
     * each kind, a RequestResult that is neither a success nor a CommandResult is ignored.
     */
    override fun onResponse(key: RequestResult) {
        when (kind) {
            13 -> {
                val objectRef = primary as Ref.ObjectRef<Any?>
                val timeoutLock = secondary as TimeoutLock
                // Kind 13: only a success stores its value. A failure leaves the element as it was
                // and still releases the lock.
                if (key is ResultSuccess) {
                    objectRef.element = key.value
                }
                Logger2.verbose(">> TimeoutLock::release($timeoutLock)")
                // The value is written before countDown, so a thread waiting on the latch reads
                // the stored element once it wakes.
                timeoutLock.cancelTimer()
                (timeoutLock.latch as CountDownLatch).countDown()
            }

            24 -> {
                val pushDeviceManager = primary as PushDeviceManager
                val updatedPushDeviceInfo = secondary as PushDeviceInfo
                // Kind 24: on success the new info replaces the in-memory value, then it is
                // serialized with Gson and passed to the preferences accessor under
                // KEY_PUSH_DEVICE_INFO. A failure is only logged and the previous info is kept.
                if (key is ResultSuccess) {
                    Logger2.debug("updating device push info succeeded " + key.value)
                    pushDeviceManager.deviceInfo = updatedPushDeviceInfo
                    val preferences = LocalPreferences.instance
                    val json: String = GsonHolder.gson.toJson(updatedPushDeviceInfo)
                    prefs.PreferenceAccessors.q(preferences, "KEY_PUSH_DEVICE_INFO", json)
                } else if (key is CommandResult) {
                    Logger2.debug("updating device push info failed " + key.error)
                }
            }

            25 -> {
                val baseChannel: BaseChannel = primary as GroupChannel
                val handler = secondary as CompletionHandler
                // Kind 25: the returned JSON is turned into a group channel and upserted into both
                // memory and the database before the handler is told of success. A failure passes
                // the CommandResult itself to the handler.
                if (key is ResultSuccess) {
                    val channelObject = key.value as JsonObject
                    val channelManager = baseChannel.channelManager
                    channelManager.upsertChannel(
                        channelManager.getDb().createChannel(ChannelType.GROUP, channelObject, false),
                        app.channel.StorageTarget.MEMORY_AND_DB
                    )
                    CallbackDispatcher.dispatch(handler, BroadcastNullAction(0))
                } else if (key is CommandResult) {
                    CallbackDispatcher.dispatch(handler, BroadcastValueAction(key, 0))
                }
            }

            else -> {
                val openChannel = primary as OpenChannel
                val handler = secondary as CompletionHandler
                // Else branch: on success the channel is cached under its URL only when a user is
                // logged in, then it is fetched again through the channel manager. The handler is
                // wrapped in a ChatErrorCallback for the fetch.
                if (key is ResultSuccess) {
                    if (openChannel.context.currentUser != null) {
                        val map = OpenChannel.cachedChannels
                        // The cache map is shared across instances, so writes to it are made while
                        // holding the map's own lock.
                        synchronized(map) {
                            map.put(openChannel.channelUrl, openChannel)
                        }
                    }
                    val callback = ChatErrorCallback(handler, 5)
                    val channelType = ChannelType.OPEN
                    val channelUrl: String = openChannel.channelUrl
                    // An empty URL is rejected with an invalid-arguments error, and no fetch is
                    // submitted.
                    if (channelUrl.length == 0) {
                        val error = SendbirdInvalidArgumentsException("channelUrl shouldn't be empty.")
                        Logger2.warning(error.message)
                        CallbackDispatcher.dispatch(callback, BroadcastErrorAction(error, 1))
                    } else {
                        val channelManager = openChannel.channelManager
                        // A null from submit means the worker did not take the task, and the
                        // wrapped callback then receives an error carrying the numeric code as
                        // given.
                        if (WorkerUtils.submit(
                                channelManager.executor,
                                ChannelLoadTask(channelManager, channelType, channelUrl, callback, 1)
                            ) == null
                        ) {
                            val error = SendbirdException("Couldn't handle getChannel() in worker.", 800220)
                            CallbackDispatcher.dispatch(callback, BroadcastErrorAction(error, 1))
                        }
                    }
                } else if (key is CommandResult) {
                    CallbackDispatcher.dispatch(handler, BroadcastValueAction(key, 3))
                }
            }
        }
    }

    /**
     * Copies the activity window into the bitmap from the Pair built by apply's else branch. The
     * sensitive-view map goes with it to CopyFinishedListener, whose callback runs on the shared
     * capture handler.
     */
    override fun requestPixelCopy(emitter: CaptureEmitter) {
        val activity = secondary as Activity
        val bitmapHashMapPair = primary as Pair<*, *>
        val bitmap = bitmapHashMapPair.first as Bitmap
        val sensitiveViews = bitmapHashMapPair.second as HashMap<*, *>
        try {
            PixelCopy.request(
                activity.window,
                bitmap,
                CopyFinishedListener(activity, bitmap, emitter, sensitiveViews),
                CaptureHandlers.handler.value as Handler
            )
        } catch (runException: OutOfMemoryError) {
            InstabugReportUtils.reportNonFatal(
                0,
                if (runException.message != null) "Something went wrong while capturing " else "",
                runException
            )
            emitter.onError(runException)
        } catch (runException: Exception) {
            InstabugReportUtils.reportNonFatal(
                0,
                if (runException.message != null) "Something went wrong while capturing " else "",
                runException
            )
            emitter.onError(runException)
        }
    }

    override fun onComplete(task: Task<Any?>) {
        // These two locals are only the raw captured values, and each branch casts them to its own
        // types.
        val activity2 = secondary
        val activity1 = primary
        when (kind) {
            // Kinds 10 and 11 do the same work for different screens. A successful task with
            // non-null ReviewInfo launches the review flow on the screen, attaches completion and
            // failure listeners, and logs in_play_review. A null result does nothing. A failed
            // task only logs in_play_error. Logging is skipped whenever the screen has no
            // analytics instance.
            10 -> {
                val profile = activity1 as AstroProfile
                if (task.isSuccessful) {
                    val reviewInfo = task.result as ReviewInfo?
                    if (reviewInfo != null) {
                        val reviewFlow = (activity2 as com.google.android.play.core.review.ReviewManager).launchReviewFlow(profile, reviewInfo)
                        reviewFlow.addOnCompleteListener(AstroProfileCallback(profile, 12) as OnCompleteListener<Void>)
                        reviewFlow.addOnFailureListener(AstroProfileCallback(profile, 13))
                        val analytics: FirebaseAnalytics? = profile.firebaseAnalytics
                        if (analytics != null) {
                            com.instabug.bug.SharedHelpers.logEvent(analytics, "in_play_review")
                        }
                    }
                } else {
                    val analytics: FirebaseAnalytics? = profile.firebaseAnalytics
                    if (analytics != null) {
                        com.instabug.bug.SharedHelpers.logEvent(analytics, "in_play_error")
                    }
                }
            }

            11 -> {
                val activity = activity1 as ChatScreenActivity
                if (task.isSuccessful) {
                    val reviewInfo = task.result as ReviewInfo?
                    if (reviewInfo != null) {
                        val reviewFlow = (activity2 as com.google.android.play.core.review.ReviewManager).launchReviewFlow(activity, reviewInfo)
                        reviewFlow.addOnCompleteListener(ChatScreenListener(activity, 6) as OnCompleteListener<Void>)
                        reviewFlow.addOnFailureListener(ChatScreenListener(activity, 7))
                        val analytics: FirebaseAnalytics? = activity.firebaseAnalytics
                        if (analytics != null) {
                            com.instabug.bug.SharedHelpers.logEvent(analytics, "in_play_review")
                        }
                    }
                } else {
                    val analytics: FirebaseAnalytics? = activity.firebaseAnalytics
                    if (analytics != null) {
                        com.instabug.bug.SharedHelpers.logEvent(analytics, "in_play_error")
                    }
                }
            }

            // Kind 18 passes the Intent in secondary to the service in primary. The else branch
            // hands the ObjectRef, the MainActivity and the task to MainActivity.handleTaskResult.
            18 -> (activity1 as EnhancedIntentService).a(activity2 as Intent)
            else -> MainActivity.handleTaskResult(activity1 as Ref.ObjectRef<*>, activity2 as MainActivity, task)
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Delegates to configureTab with the String from secondary and the activity from primary
        // for each tab position.
        MonthlyTarotReadingActivity.configureTab(secondary as String, primary as MonthlyTarotReadingActivity, tab, position)
    }

    /**
     * Navigates to the item's destination and returns whether that worked. The NavigationView's
     * parent is closed only on success, and only when that parent implements Openable.
     */
    override fun onNavigationItemSelected(menuItemArgument: MenuItem): Boolean =
        NavigationUI.onNavDestinationSelected(menuItemArgument, primary as NavController)
            .also { if (it) ((secondary as NavigationView).parent as? androidx.customview.widget.Openable)?.close() }

    /**
     * Stores the install referrer details in the worker's state and pushes the referrer URL to
     * analytics.
     */
    override fun onSuccess(installReferralData: Any?) {
        val details: ReferrerDetails = installReferralData as ReferrerDetails
        val referrerWorker = (primary as ReferrerConnection).worker as ReferrerWorker
        try {
            val installReferrerUrl: String = details.installReferrer
            val referrerState: ReferrerState = referrerWorker.referrerState
            val cleverTapInstanceConfig: CleverTapInstanceConfig = referrerWorker.config
            referrerState.referrerClickTime = details.referrerClickTimestampSeconds
            referrerState.installBeginTime = details.installBeginTimestampSeconds
            referrerWorker.analyticsManager.pushInstallReferrer(installReferrerUrl)
            // The sent flag is set only after pushInstallReferrer returns.
            referrerState.installReferrerDataSent = true
            cleverTapInstanceConfig.logger
            ConfigLogger.verbose(cleverTapInstanceConfig.accountId, "Install Referrer data set [Referrer URL-" + installReferrerUrl + "]")
        } catch (e: NullPointerException) {
            val cleverTapInstanceConfig2: CleverTapInstanceConfig = referrerWorker.config
            cleverTapInstanceConfig2.logger
            ConfigLogger.verbose(
                cleverTapInstanceConfig2.accountId,
                "Install referrer client null pointer exception caused by Google Play Install Referrer library - " + e.message
            )
            (secondary as InstallReferrerClient).endConnection()
            referrerWorker.referrerState.installReferrerDataSent = false
        }
    }

    /**
     * Kind 0 reads the stored experiments for the session id in secondary. The else branch wraps
     * the SharedPreferences file named by secondary in a SharedPreferencesStore.
     */
    override fun compute(): Any? {
        when (kind) {
            0 -> {
                val repository = primary as ExperimentsRepository
                val selectionArgs = arrayOf(secondary as String)
                val dao = repository.dao as ExperimentsDao
                val collection: Collection<*> = try {
                    val cursor: Cursor? = (dao.databaseManager as DatabaseManager).openDatabase()
                        .query("apm_experiment", arrayOf("experiment_array"), "session_id = ?", selectionArgs, null)
                    // A null cursor, no matching row and a query or decode failure all end as an
                    // empty list.
                    if (cursor != null) {
                        try {
                            // Only the first matching row is decoded, and its blob goes through
                            // the dao's codec into a List.
                            if (cursor.moveToFirst()) {
                                val experimentsByteArray = cursor.getBlob(cursor.getColumnIndex("experiment_array"))
                                (dao.mapper as Codec<*, ByteArray>).decode(experimentsByteArray) as List<*>
                            } else {
                                emptyList<Any>()
                            }
                        } finally {
                            cursor.close()
                        }
                    } else {
                        emptyList<Any>()
                    }
                } catch (e2: Exception) {
                    (dao.logger as ApmLogger).logError("DB execution a sql failed", e2)
                    InstabugReportUtils.reportNonFatal(0, "DB execution a sql failed", e2)
                    emptyList<Any>()
                }
                // An empty result is returned as null rather than as an empty collection, so
                // callers cannot tell no data apart from a failed read.
                return if (collection.isEmpty()) null else collection
            }

            else -> {
                val context = primary as Context
                val fileName = secondary as String
                // Mode 0 is Context.MODE_PRIVATE. A null SharedPreferences yields null instead of
                // a store.
                val sharedPreferences: SharedPreferences? = context.getSharedPreferences(fileName, 0)
                return if (sharedPreferences != null) SharedPreferencesStore(sharedPreferences) else null
            }
        }
    }

    /**
     * Removes requestKey from the ArrayMap held by primary while holding primary's lock, then
     * returns the task unchanged, so later continuations see the same outcome.
     */
    override fun then(task: Task<*>): Any? {
        val deduplicator = primary as com.google.firebase.messaging.g_2
        val requestKey = secondary as String
        synchronized(deduplicator) {
            (deduplicator.b as ArrayMap<String, Any?>).remove(requestKey)
            return task
        }
    }
}
