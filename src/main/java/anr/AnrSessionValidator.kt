/*
 * Unrelated callbacks are packed into one class, and the three constructor values are cast to
 * different types in each variant, so a wrong combination fails with a ClassCastException when
 * called, not when built. Variants 1 and 2 report an element as undelivered, 3 posts a list
 * presentation task to the UI thread, 4 logs and passes a user or error to a handler, 5 deletes
 * database rows, and the default applies an invitation to a cached group channel. Variant 0
 * returns a SessionRecord and renames the session's baseline trace to mark the outcome.
 */
package anr

import android.app.Activity
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import app.files.renameFile
import app.model2.Logger2
import app.model2.getOrLogError
import app.model2.logOnFailure
import channels.ChannelCore
import channels.ChannelMarkers
import chat.channel.GroupChannel as CachedGroupChannel
import app.chat.channel.HiddenState
import chatcontext.ChatContext
import chatcontext.InviteCommand
import chatlogging.ChatLogger
import app.participant.GroupMember as ChannelMember
import app.participant.User as ChatUser
import app.participant.MemberState
import com.sendbird.android.exception.SendbirdException
import coroutinesupport.notifyUndelivered
import dbutils.SqlArgs
import handlers.UserHandler
import listactions.PresenterAction
import listdisplay.ListPresenter
import listevents.ListListener
import listtasks.PresentListTask
import locking.Locks
import selection.SelectionHandle
import threading.UiThread
import tracefiles.TraceStreamConsumer
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

// Shared one-argument callback; variant 0 validates a background ANR session
// against the exit infos recorded since the session started.
class AnrSessionValidator(
    private val receiver: Any?,
    private val context: Any?,
    private val extra: Any?,
    private val variant: Int
) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        return when (variant) {
            // The pair holds the session directory and its start timestamp, which may be null.
            0 -> validateSession(input as Pair<File, Long?>)
            1 -> {
                // The NO_ELEMENT marker means there is nothing to report, so the handler is
                // skipped.
                if (receiver != ChannelMarkers.NO_ELEMENT) {
                    (context as ChannelCore).undeliveredElementHandler
                        .notifyUndelivered(receiver, (extra as SelectionHandle).context)
                }

                Unit
            }
            2 -> {
                (receiver as (Any?) -> Unit).notifyUndelivered(context, extra as CoroutineContext)
                Unit
            }
            3 -> {
                val items = input as List<*>
                val listener = extra as ListListener
                val presenter = receiver as ListPresenter
                val activity = context as Activity
                val action = PresenterAction(presenter, activity, listener, 3)
                UiThread.post(PresentListTask(action, presenter, activity, items))
                Unit
            }
            4 -> {
                val handler = input as UserHandler
                val requestId = receiver as String
                val user = context as ChatUser?
                val exception = extra as SendbirdException?

                ChatLogger.debug("[$requestId] handler is called $user $exception")

                // The user and the exception may each be null and are passed on unchanged.
                handler.onResult(user, exception)
                Unit
            }
            // Returns SQLiteDatabase.delete's count of removed rows; a null where clause removes
            // every row of the table.
            5 -> (input as SQLiteDatabase).delete(
                receiver as String,
                context as String?,
                SqlArgs.toSelectionArgs(extra as List<*>)
            )
            else -> {
                val cachedChannel = input as CachedGroupChannel
                val userId = (this.receiver as ChannelMember).userId
                val currentUser = (context as ChatContext).session.currentUser

                // Only when the invited member is the current user does the channel become
                // unhidden and, unless already joined, move to INVITED; invitedAt is copied only
                // when present.
                if (currentUser?.userId == userId) {
                    cachedChannel.hiddenState = HiddenState.UNHIDDEN
                    if (cachedChannel.myMemberState != MemberState.JOINED) {
                        cachedChannel.myMemberState = MemberState.INVITED
                    }
                    (extra as InviteCommand).invitedAt
                        ?.let { cachedChannel.invitedAt = it }
                }

                // Membership is read while holding both the channel's monitor and its member lock.
                val contains = synchronized(cachedChannel) {
                    Locks.runLocked(cachedChannel.memberLock) {
                        cachedChannel.containsMember(userId)
                    }
                }
                // A member not found on a non-super channel goes to updateMember with the invite's
                // update time; otherwise a found member in state NONE is raised to INVITED.
                if (!contains && !cachedChannel.isSuper) {
                    cachedChannel.updateMember(
                        this.receiver as ChannelMember,
                        (extra as InviteCommand).updatedAt
                    )
                } else {
                    val member = cachedChannel.findMemberById(userId)
                    if (member != null) {
                        if (member.memberState == MemberState.NONE) {
                            member.memberState = MemberState.INVITED
                        }
                    }
                }

                // Returns the channel's stored member when one is found, and falls back to the
                // receiver.
                cachedChannel.findMemberById(userId) ?: this.receiver as ChannelMember
            }
        }
    }

    /**
     * Looks for bg_anr/trace-bl.txt in the session. It reads exit infos from the session start
     * until now and takes the last one in list order that is older than lastValidSessionTimestamp.
     * That info is an incident only when internalReason is 6 and it yields a trace stream. An
     * incident copies the stream with the baseline file, renames the baseline trace-vld.txt and
     * returns a MigratableRecord; no incident, or any failure, renames it trace-mig.txt and
     * returns an InvalidRecord.
     */
    private fun validateSession(sessionRecord: Pair<File, Long?>): SessionRecord {
        val context = context as Context
        val lastValidSessionTimestamp = (this.extra as Ref.LongRef).element
        val validator = receiver as BackgroundAnrValidator
        val session = sessionRecord.first
        val sessionTimestamp = sessionRecord.second

        // An exception during the lookup is logged and treated as no baseline.
        val baseLineFile = runCatching {
            session
                .listFiles(AnrFileFilter(2))?.firstOrNull()
                ?.listFiles(AnrFileFilter(0))?.firstOrNull()
        }.getOrLogError("ANRs-V2 -> Error while searching for baseline file", null)
        // This return sits outside runCatching, so a null session timestamp throws
        // IllegalArgumentException here.
        val trace = baseLineFile ?: return InvalidRecord(
            requireNotNull(sessionTimestamp),
            null
        )
        var timestamp: Long? = null
        val runCatching = runCatching<SessionRecord> {
            val exitInfos = validator.exitInfoExtractor.extract(
                context,
                requireNotNull(sessionTimestamp),
                System.currentTimeMillis()
            )
            val reasonableInfos = exitInfos.infoList
            Logger2.debug("ANRs-V2 -> Reasonable Info for session ${session.name} $reasonableInfos")
            // Example: infos at 10, 20 and 30 with lastValidSessionTimestamp 25 give 20. The
            // result is the newest qualifying info only if infoList is in time order.
            val prominentInfo = reasonableInfos.filter { it.timestamp < lastValidSessionTimestamp }
                .lastOrNull()

            Logger2.debug("ANRs-V2 -> Prominent info for session ${session.name} $prominentInfo")

            val incidentExitInfo = prominentInfo?.takeIf { it.internalReason == 6 }
            // traceStream is called only for an incident, and its result is cast to a nullable
            // InputStream.
            val traceInputStream = incidentExitInfo?.traceStream?.invoke() as java.io.InputStream?

            if (incidentExitInfo == null || traceInputStream == null) {
                Logger2.debug("ANRs-V2 -> No incidents detected for session ${session.name}")

                trace.renameFile("trace-mig.txt")
                // This returns from the runCatching block, not from validateSession, so the block
                // succeeds with an InvalidRecord that has no incident timestamp.
                return@runCatching InvalidRecord(sessionTimestamp, null)
            }

            // use closes the stream even if the consumer throws.
            traceInputStream.use { TraceStreamConsumer(trace, 5).invoke(it) }
            // Set before the rename so that, if a later step fails, the fallback InvalidRecord
            // still carries the incident time.
            timestamp = incidentExitInfo.timestamp

            Logger2.debug("ANRs-V2 -> An incident detected for session ${session.name}")

            trace.renameFile("trace-vld.txt")
            // The third argument is true whenever the exit info's importance is not 100.
            MigratableRecord(
                session,
                sessionTimestamp,
                incidentExitInfo.importance != 100,
                timestamp
            )
        }
        runCatching.logOnFailure("ANRs-V2 -> Couldn't validate session", false)

        /*A failed validation marks the baseline for migration*/
        if (runCatching.isFailure) trace.renameFile("trace-mig.txt")

        // Only used when the block failed. Together with the check above, a null session timestamp
        // ends in an exception from validateSession on every path.
        val noLastIncident = InvalidRecord(requireNotNull(sessionTimestamp), timestamp)
        return runCatching.getOrElse { noLastIncident }
    }
}
