/*
 * A single callback object that implements many listener interfaces, where the constructor's kind
 * value picks the branch that map2, then and call run, and owner and payload carry the two objects
 * each branch casts to the types it needs. The branches edit the local message store (upserts,
 * counts, reaction and thread-info merges, poll updates, removals), drive a backoff timer, trace
 * component creation, and handle remote-config fetch and connection tasks. Other branches page
 * user lists and keep channel changelog sync bookkeeping. Every method casts owner and payload
 * without checking, so callers must pair each kind with matching object types or a
 * ClassCastException is thrown. No state is kept beyond the three constructor values.
 */
package app.channel.sync

import android.content.Context
import android.os.Trace
import android.util.Log
import app.annotation.AnnotationCallback
import app.callback.SyncCallbacks
import chat.channel.BaseChannel
import chat.channel.GroupChannel
import app.channelsync.ChannelChangeLogsResult
import app.chat.ChannelOrder
import app.ui.callbacks.ChatStatusHandler
import app.classify.ChannelSyncClassifier
import app.components.ComponentDeclaration
import app.components.ResultListener
import app.consumer.ItemConsumer
import app.crashes.CrashReportTask
import app.storage.ChannelCallback
import app.dispatch.DispatchTarget
import components.Provider2
import app.eventlog.ReportHelper
import app.functional2.Consumer
import app.groupchannel.ChannelSyncManager
import app.groupchannel.SurveyUtilsInput
import app.image2.ImageCollector
import app.image2.ImagePickerFragment
import app.json.getAsJsonObjectOrNull
import app.logging2.LogTag
import app.logging2.Logger2
import app.channel.ModelMapper
import app.message.BaseMessage2
import app.message.MessageQuery
import app.message.ReactionOperation
import app.message.SendStatus
import app.message.ThreadInfo
import app.message.ViewAnimationListener
import app.message.send.MessageDaoImpl
import app.participant.User
import poll.PollEvent
import prefs.AppPreferences
import app.query.UserListQuery
import app.reconnect.BackoffTimer
import app.common.CallbackDispatcher
import app.request.CommandResult
import app.request.RequestResult
import app.request.ResponseListener
import app.request.ResultSuccess
import app.socket.CommandCallback
import stats.MeasuredOn as CacheEventType
import stats.StatEvent as CacheResult
import app.sync.SyncAction
import app.tab.TabListener
import app.thread.ThreadInfoUpdateEvent
import app.timer.TimerListener
import app.util2.AppUtils
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.instabug.chat.annotation.AnnotationLayout
import com.sendbird.android.internal.stats.LocalCacheEventStat
import java.io.IOException
import java.net.HttpURLConnection
import java.util.Date

/**
 * Shared callback object; [kind] selects which behaviour the overridden methods run.
 */
class SyncTask(
    val kind: Int,
    val owner: Any?,
    val payload: Any?,
) :
    ItemConsumer, CommandCallback, TabListener, DispatchTarget, ResponseListener, Consumer,
    AnnotationCallback, TimerListener,
    ModelMapper,
    ResultListener, java.util.concurrent.Callable<Any> {
    /**
     * Fixes kind at 9 with a null payload; onComplete reads payload as a nullable Runnable, so the
     * null passes through.
     */
    constructor(c1: AnnotationLayout) : this(
        kind = 9,
        owner = c1,
        payload = null,
    )

    /**
     * The string becomes payload, which map2 branches 12, 13, 15, 16, 17 and the else branch read
     * as a String, while i1 selects the branch.
     */
    constructor(s: String, o: Any?, i1: Int) : this(
        kind = i1,
        owner = o,
        payload = s,
    )

    /**
     * Forwards the same provider to owner first and then payload; both must be DispatchTarget
     * instances.
     */
    override fun dispatch(b_: Provider2) {
        val c1 = owner as DispatchTarget
        c1.dispatch(b_)
        val b1 = payload as DispatchTarget
        b1.dispatch(b_)
    }

    /**
     * Stores the received list on the collector before showing it, so both hold the same list
     * instance.
     */
    override fun accept(o: Any?) {
        val list = o as ArrayList<*>
        val c1 = owner as ImageCollector
        c1.images = list
        val b1 = payload as ImagePickerFragment
        // The progress dialog is dismissed only while the fragment still has a live, non-finishing
        // activity and the dialog is showing; the images are shown in every case.
        if (b1.activity != null && !b1.activity!!.isFinishing) {
            val j = b1.progressDialog
            if (j != null && j.isShowing()) {
                b1.progressDialog!!.dismiss()
            }
        }
        b1.showImages(list)
    }

    /**
     * Runs one store operation on a1, which every branch casts to MessageDaoImpl, and returns that
     * branch's result (a message, a count, Unit or null).
     */
    override fun map2(a1: ChannelCallback): Any? {
        when (kind) {
            // Upserts the payload message list under the url of the owner channel.
            11 -> {
                val r = a1 as MessageDaoImpl
                val c1 = owner as BaseChannel
                val b1 = payload as List<BaseMessage2>
                return r.upsertAll2(c1.url, b1)
            }

            12 -> {
                val r = a1 as MessageDaoImpl
                val b1 = payload as String
                return r.countMessages(b1, owner as SendStatus)
            }

            // Applies a reaction event to a cached message; the result is null when the message is
            // missing, its id differs, or the event is not applied, and otherwise is the updated
            // message after it has been upserted.
            13 -> {
                val b1 = payload as String
                val c1 = owner as MessageQuery
                val r = a1 as MessageDaoImpl
                var f1: BaseMessage2? = r.getMessage(c1.messageId, b1, false)
                if (f1 != null) {
                    if (f1.messageId != c1.messageId) {
                        f1 = null
                    } else {
                        val d1 = c1.key
                        // The lookup holds the reactions list's lock so the search does not
                        // overlap other edits made under that lock.
                        val j_ = synchronized(f1.reactions) {
                            f1.reactions.firstOrNull {
                                it.key == d1
                            }

                        }
                        val e1 = c1.userId
                        val j = f1.context.currentUser
                        // b2 marks whether the event came from the current user; it decides the
                        // selected flag of a new reaction and is passed to merge.
                        val b2 = e1 == (j?.userId)
                        if (c1.hasFullState) {
                            // Full-state events apply only if they are not older than the stored
                            // reaction (a missing one counts as 0). Example: stored updatedAt 500
                            // and event 400 gives null and no write, while event 500 or later is
                            // applied.
                            if ((j_?.updatedAt ?: 0L) <= c1.updatedAt) {
                                // Selected becomes true for the current user's own ADD; for other
                                // users' events the existing reaction's flag is kept, or false if
                                // there is none.
                                val j_1 = ViewAnimationListener(
                                    c1,
                                    if (b2) c1.operation == ReactionOperation.ADD else j_?.isSelected ?: false
                                )
                                when (c1.operation) {
                                    ReactionOperation.ADD -> {
                                        if (j_ != null) f1.updateReaction(j_1)
                                        else f1.addReaction(j_1)
                                    }

                                    ReactionOperation.DELETE -> {
                                        if (j_ != null) {
                                            // A DELETE that leaves a count of 0 drops the reaction
                                            // entirely; any other count replaces it with the new
                                            // state.
                                            if (c1.count == 0L) {
                                                f1.removeReaction(j_)
                                            } else {
                                                f1.updateReaction(j_1)
                                            }
                                        } else {
                                            // A DELETE for a reaction the message never had
                                            // changes nothing, so null signals that nothing is
                                            // stored.
                                            f1 = null
                                        }
                                    }
                                }
                            } else {
                                f1 = null
                            }
                        } else if (j_ != null && j_.merge(c1, b2)) {
                            if (c1.operation == ReactionOperation.DELETE && j_.userIds().isEmpty()) {
                                f1.removeReaction(j_)
                            }
                        } else if (j_ == null && c1.operation == ReactionOperation.ADD) {
                            val j_2 = ViewAnimationListener(
                                c1,
                                b2
                            )
                            f1.addReaction(j_2)
                        } else {
                            f1 = null
                        }
                    }
                    // Only an applied change reaches the store.
                    if (f1 != null) {
                        r.upsert(b1, f1)
                    }
                }
                return f1
            }

            // Counts messages with the payload status across every channel in the owner list.
            14 -> {
                val r = a1 as MessageDaoImpl
                val c1 = owner as List<String>
                return r.countMessagesInChannels(c1, payload as SendStatus)
            }

            // Returns Unit because the store update yields no value; branch 17 does the same for
            // the poll itself.
            15 -> {
                val r = a1 as MessageDaoImpl
                val b1 = payload as String
                val c1 = owner as PollEvent
                r.updatePollVote(b1, c1)
                return Unit
            }

            // Merges thread info into a cached thread-parent message, upserting and returning it
            // on success; it returns null if the message is missing, is not a thread parent with
            // the event's id, or the event is older.
            16 -> {
                val b1 = payload as String
                val c1 = owner as ThreadInfoUpdateEvent
                val r = a1 as MessageDaoImpl

                val e1 = c1.threadInfo
                val f1 = r.getMessage(c1.messageId, b1, false)
                return if (f1 == null) null
                else {
                    Logger2.logDebug("messageId: ${f1.messageId}, eventMessageId: ${c1.messageId}")
                    // When the event has no thread info, b_ is true and the message is upserted
                    // again without changes.
                    val b_ = if (c1.messageId == f1.messageId && f1.isThreadParent()) {
                        if (e1 != null) {
                            // A message with no thread info gets an empty one first, so the merge
                            // below always has a target.
                            if (f1.threadInfo == null) {
                                f1.threadInfo = ThreadInfo(f1.context, JsonObject())
                            }
                            f1.threadInfo?.let {
                                synchronized(it) {
                                    Logger2.logFormatted("merge. currentUpdatedAt: ${it.updatedAt}, targetUpdatedAt: ${e1.updatedAt}")
                                    // Ties are accepted: with stored updatedAt 100, an event at
                                    // 100 or 120 overwrites the replied users, reply count and
                                    // last-reply time, while an event at 90 leaves everything
                                    // unchanged and returns null.
                                    if (e1.updatedAt >= it.updatedAt) {
                                        it.repliedUsers.clear()
                                        it.repliedUsers.addAll(e1.repliedUsers.toList())
                                        it.replyCount = e1.replyCount
                                        it.lastRepliedAt = e1.lastRepliedAt
                                        it.updatedAt = e1.updatedAt
                                        true
                                    } else false
                                }
                            } ?: false
                        } else true
                    } else false
                    if (!b_) null
                    else {
                        r.upsert(b1, f1)
                        f1
                    }
                }
            }

            17 -> {
                val r = a1 as MessageDaoImpl
                val b1 = payload as String
                val c1 = owner as PollEvent
                r.updatePoll(b1, c1)
                return Unit
            }

            else -> {
                val r = a1 as MessageDaoImpl
                val b1 = payload as String
                val c1 = owner as List<Long>
                return r.removeMessages(b1, c1)
            }
        }
    }

    /**
     * Wraps the factory call in a trace section named by payload; the finally block closes the
     * section even when the factory throws, so begin and end stay paired.
     */
    override fun create(d_: CrashReportTask): Any? {
        val b1 = payload as String
        val c1 = owner as ComponentDeclaration
        try {
            Trace.beginSection(b1)
            return c1.factory.create(d_)
        } finally {
            Trace.endSection()
        }
    }

    override fun onComplete() {
        AnnotationLayout.a(owner as AnnotationLayout, payload as Runnable?)
    }

    /**
     * Each tick either ends the timer or grows the delay by a fixed step and reschedules. Example:
     * delay 1000 with step 500 gives 1500, then 2000.
     */
    override fun onTimer() {
        val c1 = owner as BackoffTimer
        val b1 = payload as Context
        if (c1.stopped) {
            // When stopped, the pending task is cancelled with interruption and cleared, and no
            // new tick is scheduled.
            val e1 = c1.task
            e1?.cancel(true)
            c1.task = null
        } else {
            c1.delay += c1.step
            c1.schedule(b1)
        }
    }

    /**
     * Kind 3 records fetch status, kind 4 delegates to owner with a zero value and the payload
     * map, and any other kind processes the connection task held in payload.
     */
    override fun then(task: Task<*>): Any {
        when (kind) {
            3 -> {
                recordFetchResult(task)
                return task
            }

            4 -> {
                val b1 = payload as HashMap<String, Any?>
                return (owner as t4.h).c(task, 0L, b1)
            }

            else -> {
                val c1 = owner as t4.m_2
                val b1 = payload as Task<*>
                var connection: HttpURLConnection? = null
                var integer: Int? = null
                try {
                    // A failed task is turned into an IOException so it takes the same logged path
                    // as a failed connection.
                    if (!b1.isSuccessful) {
                        throw IOException(b1.exception)
                    }
                    c1.i(true)
                    connection = b1.result as HttpURLConnection?
                    val responseCode = connection!!.responseCode
                    integer = responseCode
                    // Only a 200 response updates the state under owner's lock and calls G on what
                    // k returns for the connection.
                    if (responseCode == 200) {
                        synchronized(c1) { c1.c = 8 }
                        c1.o.e(0, t4.k.f)
                        c1.k(connection).G()
                    }
                } catch (e2: IOException) {
                    Log.d(
                        "FirebaseRemoteConfig",
                        "Exception connecting to real-time RC backend. Retrying the connection...",
                        e2
                    )
                } finally {
                    // Runs on success, after a logged IOException and before any other error is rethrown
                    t4.m_2.b(connection)
                    c1.i(false)
                    // If no status code was read, integer stays null and i1 is true, so the
                    // current time is passed to l.
                    val i1 = integer == null || t4.m_2.d(integer)
                    if (i1) {
                        c1.l(Date(System.currentTimeMillis()))
                    }
                    // integer is non-null here, because a null value would have made i1 true.
                    // Throwing from finally replaces any exception already in flight; for 403 the
                    // message is read from the connection's error stream.
                    if (!i1 && integer != 200) {
                        val str =
                            String.format(
                                "Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                                integer,
                            )
                        val str2 = if (integer == 403) t4.m_2.f(connection!!.errorStream) else str
                        val c_ = s4.c_2.UNKNOWN
                        c1.g()
                        throw FirebaseRemoteConfigServerException(integer!!, str2, c_)
                    } else {
                        c1.h()
                    }
                }
                return Tasks.forResult(null as Void?)
            }
        }
    }

    /**
     * On success a single preferences edit stores status -1 and the fetch time from payload, under
     * the lock held in g.b. On failure, throttling and other errors call different methods on g,
     * and a failure with a null exception records nothing.
     */
    private fun recordFetchResult(task: Task<*>): Any {
        val c1 = owner as t4.h
        val b1 = payload as Date
        if (task.isSuccessful) {
            val g = c1.g
            synchronized(g.b) {
                g.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", b1.time).apply()
            }
        } else {
            val e1 = task.exception
            if (e1 != null) {
                if (e1 is FirebaseRemoteConfigFetchThrottledException) {
                    c1.g.g()
                } else {
                    c1.g.f()
                }
            }
        }
        return task
    }

    override fun onResponse(response: RequestResult) = onUsersResponse(response)

    /**
     * Parses one page of users and reports it through the handler; a response that is neither
     * success nor CommandResult leaves isLoading unchanged and sends no callback.
     */
    override fun onUsersResponse(s_: RequestResult) {
        val c1 = owner as UserListQuery
        val b1 = payload as ChatStatusHandler
        val isSuccess = s_ is ResultSuccess
        if (isSuccess) {
            val a1 = (s_ as ResultSuccess).value as JsonObject
            // A missing or empty "next" token ends paging by clearing hasNext; a non-empty token
            // keeps hasNext as it was.
            c1.token = AppUtils.optString("next", "", a1)
            if (c1.token.isEmpty()) {
                c1.hasNext = false
            }
            val iterable = AppUtils.optJsonArray(a1, "users", JsonArray())
            val list = ArrayList<JsonObject>()
            // Entries of the users array that are not JSON objects are skipped, so the user list
            // can be shorter than the array.
            for (element in iterable) {
                val obj = element.getAsJsonObjectOrNull()
                if (obj != null) {
                    list.add(obj)
                }
            }
            val list1 = ArrayList<User>(list.size)
            for (obj in list) {
                list1.add(User(c1.context, obj))
            }
            // isLoading is cleared before the callback is dispatched, on both the success and
            // error paths.
            c1.isLoading = false
            CallbackDispatcher.dispatch(b1) {
                it.onOnlineStatusFetched(list1, null)
            }
        } else if (s_ is CommandResult) {
            c1.isLoading = false
            CallbackDispatcher.dispatch(b1) {
                it.onOnlineStatusFetched(null, s_.rethrowError())
            }
        }
    }

    /**
     * Saves the changelog token, updates the synced-url set for this order while sync is
     * unfinished, and then logs a cache statistic. A null token leaves the saved token unchanged.
     */
    override fun onChangelogResult(o: Any?) {
        val c1 = owner as ChannelSyncManager
        val b1 = payload as ChannelOrder
        val b_ = o as ChannelChangeLogsResult
        val h1 = LogTag.CHANNEL_SYNC
        Logger2.logDebugWithTag(h1, "channel changelogs callback. result: $b_")
        b_.token?.also {
            prefs.PreferenceAccessors.q(
                AppPreferences,
                when (b1) {
                    ChannelOrder.LATEST_LAST_MESSAGE -> "KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_LASTMESSAGE"
                    ChannelOrder.CHANNEL_NAME_ALPHABETICAL -> "KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_ALPHABETICAL"
                    else -> "KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_CHRONOLOGICAL"
                },
                it
            )
        }
        // isSyncDone is checked before taking the manager's lock and again inside it, so a sync
        // that finishes while this thread waits skips the update.
        if (!ChannelSyncManager.isSyncDone()) synchronized(c1) {
            val f1 = ChannelSyncManager.isSyncDone()
            Logger2.logDebugWithTag(
                h1,
                "syncDone: $f1, order : $b1, updated: ${b_.updatedChannelUrls.size}, deleted: ${b_.deletedChannelUrls.size}"
            )
            if (b_.updatedChannelUrls.isEmpty().not() || b_.deletedChannelUrls.isEmpty().not()) {
                if (!f1) {
                    val b2 = b_.updatedChannelUrls
                    val list = ArrayList<GroupChannel>()
                    for (s in b2) {
                        // Urls missing from the cache, or cached as other channel types, are left
                        // out of classification.
                        val d_ = c1.channelCache.findChannel(s)
                        val w_ = if (d_ == null) null else
                            (if (d_ is GroupChannel) d_ else null)
                        if (w_ != null) list.add(w_)
                    }
                    val z_ = c1.createSyncParams(b1)
                    val map = list.groupBy {
                        ChannelSyncClassifier.classify(
                            SurveyUtilsInput(
                                b1,
                                it,
                                z_,
                                !ChannelSyncManager.isSyncDone(),
                                prefs.PreferenceAccessors.k(
                                    AppPreferences,
                                    ReportHelper.getSyncTokenKey(
                                        b1
                                    )
                                )
                                    .isNullOrEmpty(),
                                SyncCallbacks(
                                    27,
                                    c1,
                                    b1
                                )
                            )
                        )
                    }
                    // Only channels classified as ADD join the synced set; other classifications
                    // are ignored here.
                    val list1 = map[SyncAction.ADD] ?: emptyList()
                    val set = c1.syncedChannelUrls[b1]
                    val set1: MutableSet<String> =
                        if (set != null) set.toMutableSet()
                        else LinkedHashSet<String>()
                    set1.addAll(list1.map { it.channelUrl })
                    // Deletions are applied after additions, so a url in both lists ends up
                    // removed. Example: stored {a, b}, ADD [c], deleted [b] gives {a, c}, saved as
                    // "a,c".
                    set1.removeAll(b_.deletedChannelUrls.toSet())
                    c1.syncedChannelUrls[b1] = set1
                    prefs.PreferenceAccessors.q(
                        AppPreferences,
                        when (b1) {
                            ChannelOrder.LATEST_LAST_MESSAGE -> "KEY_SYNCED_CHANNEL_URLS_BY_LASTMESSAGE"
                            ChannelOrder.CHANNEL_NAME_ALPHABETICAL -> "KEY_SYNCED_CHANNEL_URLS_BY_ALPHABETICAL"
                            else -> "KEY_SYNCED_CHANNEL_URLS_BY_CHRONOLOGICAL"
                        },
                        set1.toList().joinToString(",")
                    )
                    // The order-specific lock from orderLocks is held while the manager is
                    // notified.
                    synchronized(c1.orderLocks.get(b1.numValue)) {
                        c1.onChannelsSynced(b1)
                    }
                }
            }
        }

        // The statistic is recorded on every call, even when sync is done; zero updated and
        // deleted urls counts as a cache hit and anything else as a miss.
        val size = b_.updatedChannelUrls.size
        val size1 = b_.deletedChannelUrls.size
        Logger2.logFormatted("appendChannelChangelogSyncLocalCacheEventStat(updated: $size, deleted: $size1)")
        val a_2 = c1.context
        // No statistic is recorded without a current user and user id.
        a_2.currentUser?.also { j ->
            j.userId?.also { b2 ->
                LocalCacheEventStat(
                    "",
                    0L,
                    CacheEventType.CHANNEL_CHANGE_LOG_SYNC,
                    if (b_.updatedChannelUrls.size + b_.deletedChannelUrls.size == 0) CacheResult.CACHE_HIT else CacheResult.CACHE_MISS,
                    b_.updatedChannelUrls.size.toLong(),
                    size1.toString(),
                    a_2.useLocalCaching.get(),
                    b2,
                ).also(c1.statCollector::append)
            }
        }
    }

    /**
     * Kind 0 removes the payload key from the listener and returns the listener; any other kind
     * returns whether the preference entries contain the payload string.
     */
    override fun call(): Any {
        when (kind) {
            0 -> {
                val c1 = owner as ActivityTabListener

                c1.keys.remove(payload as String)
                return c1
            }
            else -> {
                val c1 = owner as CountPreference
                return c1.entries.contains(payload as String)
            }
        }
    }
}
