/*
 * Persists chat channels in the channel table and rebuilds them from it. Each row keeps the
 * channel's serialized data plus columns. fromCursor turns a row back into a channel, restores its
 * synced message range and copies the SQLite rowid into lastUpdatedAt, the same value upsert
 * stores after an insert. Single-row reads and writes go straight to the readable or writable
 * database. Bulk fetch, upsert and delete run inside DbTransactions with ChannelDbAction or
 * DeleteAllLambda as the transaction body, and those helpers call back into fromCursor and upsert.
 * Open channels are never written.
 */
package app.groupchannel

import android.content.ContentValues
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import chat.channel.BaseChannel
import chat.channel.ChannelType
import chat.channel.FeedChannel
import chat.channel.GroupChannel
import chat.channel.MessageType
import chat.channel.OpenChannel
import chatcore.DeleteAllLambda
import sendbird.chat.ChatInitializer
import com.telvavia.phone.advice.baseclass.ContentValuesAction
import dao.BaseDao
import app.storage.ChannelCallback
import app.utils.AndroidFileUtils as ChannelActions
import app.util2.AppUtils as JsonObjectExtensions
import kotlin.jvm.internal.Ref
import app.channel.GroupChannelAction
import app.logging2.LogTag
import app.logging2.Logger2
import app.message.AdminMessage
import app.message.BaseMessage
import app.message.BaseMessage2
import app.message.FileMessage
import app.message.MultipleFilesMessage
import app.message.UserMessage
import schema.ChannelTable
import serialization.CursorUtils
import transaction.DbTransactions
import app.participant.GroupMember
import app.participant.Participant
import app.participant.Sender as RoleRequest
import app.participant.User

/**
 * Both handles are passed to BaseDao untyped; every method here casts them to SQLiteDatabase, so
 * they must be SQLite databases.
 */
class BaseChannelDaoImpl(writable: Any?, readable: Any?) :
    BaseDao(writable, readable), ChannelCallback {
    override fun clear() {
        clear(null, "sendbird_channel_table", null)
    }

    /**
     * Returns null when the blob can't be parsed as JSON or has no channel_type string; otherwise
     * the sync range and rowid are applied to the decoded channel before it is returned.
     */
    fun fromCursor(cursor: Cursor): BaseChannel? {
        val blob =
            cursor.getBlob(
                cursor.getColumnIndexOrThrow("serialized_data")
            )
        // Fixed to BaseChannel, which the first branch lists, so the blob is always read as
        // channel JSON and the channel manager builds the concrete type named by its channel_type.
        val targetClass = BaseChannel::class
        var channel: BaseChannel? = null
        when (targetClass) {
            GroupChannel::class, FeedChannel::class, BaseChannel::class -> {
                val json = CursorUtils.parseJson(blob, true)
                channel = if (json != null) {
                    val typeName = JsonObjectExtensions.getStringOrNull("channel_type", json)
                    if (typeName != null) {
                        ChatInitializer.getChatMain(false).channelManager().createChannel(
                            ChannelType.Companion.from(typeName),
                            json
                        )
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
            UserMessage::class, FileMessage::class, AdminMessage::class, BaseMessage2::class -> {
                CursorUtils.parseBlob(BaseMessage2.SERIALIZER, blob) as BaseMessage2?
            }
            User::class, RoleRequest::class, GroupMember::class, Participant::class -> {
                CursorUtils.parseJson(blob, true)?.let {
                    User(
                        ChatInitializer.getChatMain(true).context,
                        it
                    )
                }
            }
            else -> {
                null
            }
        }

        return if (channel != null) {
            // rangeLatest holds the synced_range_oldest column and rangePrev the
            // synced_range_latest column; they are passed in that order to GroupChannelAction
            // below.
            val rangeLatest =
                cursor.getLong(
                    cursor.getColumnIndexOrThrow("synced_range_oldest")
                )
            val rangePrev =
                cursor.getLong(
                    cursor.getColumnIndexOrThrow("synced_range_latest")
                )
            var localSyncedRefKey2: Long?
            if (rangeLatest <= 0L || rangePrev <= 0L) {
                when (channel.type) {
                    ChannelType.GROUP ->
                        (channel as GroupChannel).resetMessageChunk(null)
                    ChannelType.FEED ->
                        (channel as FeedChannel).groupChannel.resetMessageChunk(null)
                    else -> {}
                }
            } else {
                // The prev-done column maps 1 to true and any other value to false.
                ChannelActions.applyToItem(
                    channel,
                    GroupChannelAction(
                        rangeLatest,
                        cursor.getInt(
                            cursor.getColumnIndexOrThrow("synced_range_prev_done")
                        ) == 1,
                        rangePrev
                    )
                )
            }
            // If reading the rowid throws IllegalStateException, the error is logged and
            // lastUpdatedAt keeps the value decoded from the blob.
            try {
                localSyncedRefKey2 = cursor.getLong(
                    cursor.getColumnIndexOrThrow("rowid")
                )
            } catch (exception: IllegalStateException) {
                Logger2.logFormatted(
                    "Failed to get rowId from cursor: ${Log.getStackTraceString(exception)}"
                )
                localSyncedRefKey2 = null
            }
            if (localSyncedRefKey2 != null) {
                // The row id doubles as lastUpdatedAt, matching what upsert stores after a
                // successful insert.
                channel.lastUpdatedAt = localSyncedRefKey2
            }
            channel
        } else {
            null
        }
    }

    /**
     * An empty list returns 0 without opening a transaction. Otherwise DeleteAllLambda runs as the
     * transaction body on the writable database with the list, a fresh IntRef and this DAO, and
     * its result, read as a Number, is the returned count.
     */
    fun deleteAll(localChannels: List<BaseChannel>): Int {
        Logger2.d(
            LogTag.DB,
            ">> BaseChannelDaoImpl::deleteAll(), size=${localChannels.size}"
        )
        if (localChannels.isEmpty()) {
            return 0
        } else {
            val deleted = Ref.IntRef()
            return (DbTransactions.runInTransaction(
                writableDb as SQLiteDatabase,
                DeleteAllLambda(localChannels, deleted, this, 11)
            ) as Number).toInt()
        }
    }

    /**
     * A fresh list is passed to ChannelDbAction kind 0, which fills it with every row that
     * fromCursor can decode; rows that decode to null are skipped, and an empty table gives an
     * empty list.
     */
    fun fetchAll(): List<BaseChannel> {
        Logger2.d(
            LogTag.DB,
            ">> BaseChannelDaoImpl::fetchAll()"
        )
        val list = ArrayList<BaseChannel>()
        return DbTransactions.runInTransaction(
            readableDb as SQLiteDatabase,
            ChannelDbAction(0, this, list)
        ) as List<BaseChannel>
    }

    /**
     * Only the first row matching channelUrl is decoded. The loop returns on its first pass and
     * use closes the cursor on that return; no match or a null cursor gives null.
     */
    fun get(channelUrl: String): BaseChannel? {
        Logger2.d(
            LogTag.DB,
            ">> BaseChannelDaoImpl::get(), channelUrl=$channelUrl"
        )
        val localReadableDatabase2 = readableDb as SQLiteDatabase
        val localProjection = ChannelTable.COLUMNS
        val localQuery =
            localReadableDatabase2.query(
                "sendbird_channel_table",
                localProjection,
                "channel_url = ?",
                arrayOf(channelUrl),
                null,
                null,
                null
            )
        return localQuery?.use {
            baseChannel@ while (it.moveToFirst()) {
                return fromCursor(it)
            }
            return null
        }
    }

    /**
     * Queries every column only to count matching rows; a null cursor counts as absent.
     */
    fun hasChannel(channelUrl: String): Boolean {
        Logger2.d(
            LogTag.DB,
            ">> BaseChannelDaoImpl::hasChannel(), channelUrl=$channelUrl"
        )
        val localReadableDatabase2 = readableDb as SQLiteDatabase
        val localQuery2 =
            localReadableDatabase2.query(
                "sendbird_channel_table",
                null,
                "channel_url = ?",
                arrayOf(channelUrl),
                null,
                null,
                null
            )

        localQuery2?.use {
            val cnt = it.count
            // any matching row means the channel is cached
            return cnt > 0
        }

        return false
    }

    /**
     * Inserts the channel, or updates it when the insert fails, and returns a row id. Open
     * channels are skipped and return 0 with nothing written.
     */
    fun upsert(thisChannel: BaseChannel): Long {
        Logger2.d(
            LogTag.DB,
            ">> BaseChannelDaoImpl::upsert() ${thisChannel.url}"
        )
        if (thisChannel is OpenChannel) {
            return 0L
        } else {
            val localContentValues = ContentValues()
            // As in fromCursor, the fixed BaseChannel class selects the first branch, so only the
            // channel columns are filled here.
            when (BaseChannel::class) {
                GroupChannel::class, FeedChannel::class, BaseChannel::class -> {
                    // ContentValuesAction fills the per-channel columns into localContentValues
                    // before the blob and type are added.
                    ChannelActions.applyToItem(
                        thisChannel,
                        ContentValuesAction(localContentValues, 25)
                    )
                    // fromCursor rebuilds the channel from this column alone and reads the
                    // concrete type from the JSON it holds, so this value must be enough to
                    // recreate the channel.
                    localContentValues.put(
                        "serialized_data",
                        BaseChannel.serialize(thisChannel)
                    )
                    localContentValues.put(
                        "channel_type",
                        thisChannel.type.value
                    )
                }
                UserMessage::class, FileMessage::class,
                MultipleFilesMessage::class, AdminMessage::class, BaseMessage2::class -> {
                    val localMessage = thisChannel as BaseMessage2
                    localContentValues.put(
                        "channel_url",
                        localMessage.channelUrl
                    )
                    localContentValues.put(
                        "channel_type",
                        localMessage.channelType.value
                    )
                    localContentValues.put(
                        "message_id",
                        localMessage.messageId
                    )
                    localContentValues.put(
                        "request_id",
                        localMessage.requestId
                    )
                    localContentValues.put(
                        "created_at",
                        localMessage.createdAt
                    )
                    localContentValues.put(
                        "updated_at",
                        localMessage.updatedAt
                    )
                    localContentValues.put(
                        "sending_status",
                        localMessage.sendingStatus.value
                    )
                    localContentValues.put(
                        "notification_message_status",
                        localMessage.notificationMessageStatus.value
                    )
                    localContentValues.put(
                        "custom_type",
                        localMessage.customType
                    )
                    localContentValues.put(
                        "sender_user_id",
                        localMessage.sender?.userId ?: ""
                    )
                    localContentValues.put(
                        "message_type",
                        when (localMessage) {
                            is UserMessage -> MessageType.USER.value
                            is BaseMessage -> MessageType.FILE.value
                            is AdminMessage -> MessageType.ADMIN.value
                            else -> ""
                        }
                    )
                    localContentValues.put(
                        "parent_message_id",
                        localMessage.parentMessageId
                    )
                    localContentValues.put(
                        "is_reply_to_channel",
                        localMessage.isReplyToChannel
                    )
                    localContentValues.put(
                        "poll_id", localMessage.poll?.id ?: 0L
                    )
                    localContentValues.put(
                        "serialized_data",
                        BaseMessage2.SERIALIZER.serialize(localMessage)
                    )
                    localContentValues.put(
                        "auto_resend_registered",
                        localMessage.autoResendRegistered
                    )
                }
                User::class, RoleRequest::class, GroupMember::class, Participant::class -> {
                    val localUser = thisChannel as User
                    localContentValues.put(
                        "user_id",
                        localUser.userId
                    )
                    localContentValues.put(
                        "user_nickname",
                        localUser.nickname
                    )
                    localContentValues.put(
                        "user_plain_profile_url",
                        localUser.profileUrl
                    )
                    localContentValues.put(
                        "user_require_auth",
                        localUser.requireAuth
                    )
                    localContentValues.put(
                        "user_updated_at",
                        0L
                    )
                    localContentValues.put(
                        "user_hash",
                        localUser.hash()
                    )
                    localContentValues.put(
                        "serialized_data",
                        localUser.serialize()
                    )
                }
            }
            // On success the new row id is written into lastUpdatedAt and returned, which is what
            // fromCursor restores later. Any SQLException from the insert switches to updating the
            // row whose channel_url matches, with CONFLICT_IGNORE. The return value is then the
            // channel's current lastUpdatedAt, or 0 when it is null, not the number of rows
            // updated. For example, a first upsert returning 7 sets lastUpdatedAt to 7, and a
            // later upsert whose insert throws returns 7 again.
            return try {
                val localLongValue1 = (writableDb as SQLiteDatabase).insertOrThrow(
                    "sendbird_channel_table",
                    null,
                    localContentValues
                )
                thisChannel.lastUpdatedAt = localLongValue1
                localLongValue1
            } catch (e: SQLException) {
                (writableDb as SQLiteDatabase).updateWithOnConflict(
                    "sendbird_channel_table",
                    localContentValues,
                    "channel_url = ?",
                    arrayOf(thisChannel.url),
                    SQLiteDatabase.CONFLICT_IGNORE
                )
                thisChannel.lastUpdatedAt ?: 0L
            }
        }

    }

    /**
     * An empty list returns false without a transaction. Otherwise ChannelDbAction kind 1 upserts
     * every channel in one transaction on the writable database and returns true, whatever the
     * individual row ids were.
     */
    fun upsertAll(channels: ArrayList<BaseChannel>): Boolean {
        if (channels.isEmpty()) {
            return false
        } else {
            Logger2.d(
                LogTag.DB,
                ">> BaseChannelDaoImpl::upsertAll(). channels: ${channels.size}"
            )
            return DbTransactions.runInTransaction(
                writableDb as SQLiteDatabase,
                ChannelDbAction(channels, this)
            ) as Boolean
        }
    }
}
