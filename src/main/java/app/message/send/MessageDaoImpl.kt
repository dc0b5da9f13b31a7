/*
 * Stores chat messages in sendbird_message_table and reads them back. Writes go through the
 * database handle, and reads go through readableDatabase. toContentValues flattens a message into
 * query columns plus a serialized_data blob. Cursor.toMessage rebuilds the message from that blob.
 * Multi-row work runs inside runInTransaction, so a batch commits together. Status-based loads
 * build a SQLiteQueryBuilder with buildStatusQuery and hand it to loadMessages, which walks the
 * cursor. Upserts try a guarded update first and fall back to an insert that ignores conflicts.
 */
package app.message.send

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQueryBuilder
import android.util.Log
import db.DaoBase as BaseDao
import app.storage.ChannelCallback
import app.channel.GroupChannelAction
import app.channel.UserDataCursorReader
import app.database.runInTransaction
import app.enums.DbColumns
import app.extension.applyOnce
import app.util2.AppUtils.getStringOrNull
import app.logging2.LogTag
import app.logging2.Logger2
import app.message.AdminMessage
import app.message.BaseMessage as BaseFileMessage
import app.message.BaseMessage2
import app.message.FileMessage
import app.message.MessageStatus
import app.message.MultipleFilesMessage
import app.message.SendStatus
import app.message.UserMessage
import app.participant.GroupMember
import app.participant.Participant
import app.participant.Sender as RoleRequest
import app.participant.User
import poll.PollData
import poll.PollEvent
import app.serialization.deserialize
import app.serialization.parseJson
import chat.channel.BaseChannel
import chat.channel.ChannelType
import chat.channel.FeedChannel
import chat.channel.GroupChannel
import chat.channel.MessageType
import com.telvavia.phone.advice.baseclass.ContentValuesAction
import kotlin.reflect.KClass
import sendbird.chat.ChatInitializer

/**
 * Every method casts the base class's database or readableDatabase to SQLiteDatabase at the point
 * of use. Both must therefore be SQLiteDatabase instances at runtime, or the call throws
 * ClassCastException.
 */
class MessageDaoImpl internal constructor (context: Any, database: Any) :
    BaseDao(
        context,
        database
    ), ChannelCallback {
    /**
     * Counts the rows of one channel, optionally narrowed to one sending status. A null cursor or
     * a cursor with no first row yields 0.
     */
    fun countMessages(channelUrl: String, sendingStatus: SendStatus?): Int {
        Logger2.d(LogTag.DB, ">> MessageDaoImpl::count(). channelUrl: $channelUrl, sendingStatus: $sendingStatus")
        var where = "channel_url = ?"
        var selectionArgs: Array<String> = arrayOf(channelUrl)
        if (sendingStatus != null) {
            where += " AND sending_status = ?"
            // Rebuilds the argument array so its order follows the placeholders: channel first,
            // then status. When the status is null, the clause and the array both keep a single
            // placeholder.
            selectionArgs = arrayOf(channelUrl, sendingStatus.value)
        }
        val query = "SELECT COUNT(*) FROM sendbird_message_table WHERE $where"
        val count = (readableDatabase as SQLiteDatabase)
            .rawQuery(query, selectionArgs)?.use {
            if (it.moveToFirst()) {
                it.getInt(0)
            } else 0
        } ?: 0
        Logger2.d(LogTag.DB, ">> MessageDaoImpl::count(). count: $count")
        return count
    }

    fun deleteInvalidAndLoadPending(autoResendEnabled: Boolean): List<BaseMessage2> {
        Logger2.d(LogTag.DB, "deleteInvalidAndLoadAllPendingMessages. autoResendEnabled=$autoResendEnabled")
        // Loads the pending messages of every channel, oldest first, inside one transaction.
        return (database as SQLiteDatabase).runInTransaction {
            loadAllPendingMessages()
        }
    }

    fun deleteAllBefore2(timestamp: Long, channelUrl: String): Int {
        Logger2.d(LogTag.DB, "deleteAllBefore in channel: $channelUrl, ts: $timestamp")
        // The bound is inclusive. For example, a timestamp of 1000 removes a row created at 1000
        // as well as older rows. The return value is the number of deleted rows.
        val affectedRows = (database as SQLiteDatabase).delete(
            "sendbird_message_table",
            "channel_url = ? AND created_at <= ?",
            arrayOf(channelUrl, timestamp.toString())
        )
        Logger2.d(LogTag.DB, "deleteAllBefore(). affectedRows: $affectedRows")
        return affectedRows
    }

    /**
     * Looks up one message by channel and id. With includeUserData, the message table is
     * left-joined to sendbird_user_table on the sender id. The message is still returned when no
     * user row matches; the user columns are then NULL.
     */
    fun getMessage2(
        messageId: Long,
        channelUrl: String,
        includeUserData: Boolean
    ): BaseMessage2? {
        Logger2.d(LogTag.DB, ">> MessageDaoImpl::getMessage()")
        val table: String = if (includeUserData) {
            "sendbird_message_table LEFT OUTER JOIN sendbird_user_table" +
                    " ON sendbird_message_table.sender_user_id = sendbird_user_table.user_id"
        } else {
            "sendbird_message_table"
        }
        // The column list must match the table expression, because the user columns exist only in
        // the joined form.
        val columns =
            if (includeUserData) DbColumns.MESSAGE_WITH_USER_COLUMNS else DbColumns.MESSAGE_COLUMNS
        return (readableDatabase as SQLiteDatabase)
            .query(
                table,
                columns,
                "channel_url = ? AND message_id = ?",
                arrayOf(channelUrl, messageId.toString()),
                null,
                null,
                null
            )?.use { cursor ->
                if (cursor.isAfterLast) {
                    // A cursor with no rows reports isAfterLast as true, so an empty result gives
                    // null.
                    return@use null
                } else {
                    // A fresh cursor sits before the first row, so it must be moved onto the row
                    // before reading. Only the first match is used.
                    cursor.moveToFirst()
                    return@use cursor.toMessage(includeUserData)
                }
            }
    }

    /**
     * Deletes the ids one row at a time inside a single transaction and sums the per-row counts.
     * An id that is not stored adds 0, and a repeated id counts once because its second delete
     * finds nothing. An empty list returns 0 without opening a transaction.
     */
    fun deleteAllByIds2(channelUrl: String, messageIds: List<String>): Int {
        Logger2.d(LogTag.DB, ">> MessageDaoImpl::deleteAllByIds(), url: $channelUrl, size=${messageIds.size}")
        if (messageIds.isNullOrEmpty()) {
            return 0
        }

        val count = (database as SQLiteDatabase).runInTransaction {
            var count = 0
            for (messageId in messageIds) {
                count += (database as SQLiteDatabase).delete(
                    "sendbird_message_table",
                    "channel_url = ? AND message_id = ?",
                    arrayOf(channelUrl, messageId)
                )
            }
            count
        }
        return count
    }

    /**
     * The outcome depends on the inputs. A non-empty list deletes per channel, filtered by status
     * when one is given. An empty list with a status deletes that status across all channels. An
     * empty list with no status deletes nothing. The count is returned twice, as Int and as Long.
     */
    fun deleteAllMessages (channelUrls: List<String>, sendingStatus: SendStatus?): Pair<Int, Long> {
        Logger2.d(LogTag.DB, ">> MessageDaoImpl::deleteAll(), channelUrl size=${channelUrls.size}, sendingStatus=$sendingStatus")
        var count = 0
        return (database as SQLiteDatabase).runInTransaction {
            if (channelUrls.isNullOrEmpty() && sendingStatus == null) {
                return@runInTransaction Pair(0, 0L)
            }
            if (channelUrls.isNotEmpty()) {
                if (sendingStatus != null) {
                    for (channelUrl in channelUrls) {
                        count += (database as SQLiteDatabase).delete(
                            "sendbird_message_table",
                            "channel_url = ? AND sending_status = ?",
                            arrayOf(channelUrl, sendingStatus.value)
                        )
                    }
                } else {
                    for (channelUrl in channelUrls) {
                        count += (database as SQLiteDatabase).delete("sendbird_message_table", "channel_url = ?", arrayOf(channelUrl))
                    }
                }
            }

            // This branch assigns instead of adding because it runs only when the channel loop
            // above did nothing.
            if (channelUrls.isEmpty() && sendingStatus != null) {
                count = (database as SQLiteDatabase).delete(
                    "sendbird_message_table",
                    "sending_status = ?",
                    arrayOf(sendingStatus.value)
                )
            }
            return@runInTransaction Pair(count, count.toLong())
        }
    }
    fun loadAllFailedMessages(): ArrayList<BaseMessage2> {
        Logger2.d(LogTag.DB, "loadAllFailedMessages")

        // A null channel means the query is not filtered by channel, so failed messages of every
        // channel are included.
        val builder = buildStatusQuery(null, SendStatus.FAILED)

        // A limit of -1 means no limit, and created_at ASC returns the oldest messages first.
        return loadMessages(builder, "created_at ASC", -1)
    }

    fun loadAllPendingMessages(): ArrayList<BaseMessage2> {
        Logger2.d(LogTag.DB, "loadAllPendingMessages")

        val builder = buildStatusQuery(null, SendStatus.PENDING)

        return loadMessages(builder, "created_at ASC", -1)
    }

    /**
     * Runs a builder whose table and WHERE clause are already set, reading only MESSAGE_COLUMNS. A
     * negative limit becomes a null limit string, which adds no LIMIT clause.
     */
    fun loadMessages(
        builder: SQLiteQueryBuilder,
        sortOrder: String? = null,
        limit: Int = -1
    ): ArrayList<BaseMessage2> {
        Logger2.d(LogTag.DB, "loadMessage(), query builder: $builder, order: $sortOrder, limit: $limit")
        val result = ArrayList<BaseMessage2>()
        val columns = DbColumns.MESSAGE_COLUMNS
        val limitStr = if (limit >= 0) limit.toString() else null
        builder.query(
            readableDatabase as SQLiteDatabase,
            columns,
            null,
            null,
            null,
            null,
            sortOrder,
            limitStr
        )?.use { cursor ->
            if (!cursor.isAfterLast) {
                // Moving to the first row only when rows exist keeps the loop below from reading
                // at position -1.
                cursor.moveToFirst()
            }
            while (!cursor.isAfterLast) {
                val message = cursor.toMessage()
                // Rows whose blob yields no message are skipped, so the result can be shorter than
                // the number of rows.
                if (message != null) {
                    result.add(message)
                }
                cursor.moveToNext()
            }
        }
        Logger2.d(LogTag.DB, "++ total fetched message size=${result.size}")
        return result
    }

    fun deleteLocalMessages2(channelUrl: String, guestMessageIds: List<String>): List<BaseMessage2> {
        Logger2.d(LogTag.DB, ">> MessageDaoImpl::deleteLocalMessages()")
        return (database as SQLiteDatabase).runInTransaction {
            // Selects only the pending rows of this one channel.
            val statusQuery = buildStatusQuery(channelUrl, SendStatus.PENDING)

            loadMessages(statusQuery, null, -1)
        }
    }

    /**
     * A null where clause matches every row, so the whole message table is emptied.
     */
    override fun clear() {
        Logger2.d(LogTag.DB, ">> MessageDaoImpl::clear()")
        (database as SQLiteDatabase).delete("sendbird_message_table", null, null)
    }

    /**
     * Tries an update first. The guard keeps a stored row whose updated_at is newer than the
     * message. Example: the stored row has updated_at 200 and the message has 150. Then 200 <= 150
     * fails, the update changes 0 rows, and control falls through to the insert.
     */
    fun upsert2(channelUrl: String, message: BaseMessage2): Long {
        Logger2.d(LogTag.DB, ">> MessageDaoImpl::upsert() messageId:[${message.messageId}], requestId: [${message.requestId}]")

        toContentValues(message).let { values ->
            return (database as SQLiteDatabase).runInTransaction {
                val updated = (database as SQLiteDatabase).update(
                    "sendbird_message_table",
                    values,
                    "channel_url = ? AND updated_at <= ? AND message_id = ?",
                    arrayOf(channelUrl, message.updatedAt.toString(), message.messageId.toString())
                )
                // When the insert conflicts, CONFLICT_IGNORE skips it and returns -1. Otherwise it
                // returns the new row id. An update returns the number of changed rows instead.
                if (updated == 0) {
                    (database as SQLiteDatabase).insertWithOnConflict(
                        "sendbird_message_table",
                        null,
                        values,
                        SQLiteDatabase.CONFLICT_IGNORE
                    )
                } else {
                    updated.toLong()
                }
            }
        }
    }

    /**
     * Returns false for an empty list. Otherwise it upserts each message in one outer transaction
     * and returns true. Each upsert2 call opens its own runInTransaction inside this one.
     */
    fun upsertAll2(channelUrl: String, messages: List<BaseMessage2>) = when {
        messages.isNullOrEmpty() -> false
        else -> {
            Logger2.d(LogTag.DB, ">> MessageDaoImpl::upsertAll() count: ${messages.size}")
            (database as SQLiteDatabase).runInTransaction {
                for (message in messages) {
                    upsert2(channelUrl, message)
                }
                true
            }
        }
    }

    /**
     * VACUUM rebuilds the database file to reclaim free pages. SQLite rejects it inside an open
     * transaction, so it must not be called from a runInTransaction block.
     */
    fun vacuum2() {
        Logger2.d(LogTag.DB, ">> MessageDaoImpl::vacuum()")
        (database as SQLiteDatabase).execSQL("VACUUM")
    }

    /**
     * Builds the row written by upsert2 and updateMessage. Their WHERE guards rely on channel_url,
     * message_id and updated_at being set here.
     */
    fun toContentValues(content: BaseMessage2): ContentValues {
        val values = ContentValues()
        // The target type is fixed to BaseMessage2, so only the message branch applies at runtime.
        val type: KClass<*> = BaseMessage2::class
        when (type) {
            GroupChannel::class,
            FeedChannel::class,
            BaseChannel::class -> {
                val channel = content as BaseChannel
                channel.applyOnce(ContentValuesAction(values, 25))
                values.put("serialized_data", BaseChannel.serialize(channel))
                values.put("channel_type", channel.type.value)
            }

            UserMessage::class,
            FileMessage::class,
            MultipleFilesMessage::class,
            AdminMessage::class,
            BaseMessage2::class -> {
                values.put("channel_url", content.channelUrl)
                values.put("channel_type", content.channelType.value)
                values.put("message_id", content.messageId)
                values.put("request_id", content.requestId)
                values.put("created_at", content.createdAt)
                values.put("updated_at", content.updatedAt)
                values.put("sending_status", content.sendingStatus.value)
                values.put("notification_message_status", content.notificationMessageStatus.value)
                values.put("custom_type", content.customType)
                // A message without a sender stores an empty string, not NULL, as the sender id.
                values.put("sender_user_id", content.sender?.userId ?: "")
                // The checks run in order, so a UserMessage is stored as USER before the
                // BaseFileMessage check is reached. Any other subclass of BaseFileMessage is
                // stored as FILE, and an unmatched type gets an empty string.
                val messageType = when (content) {
                    is UserMessage -> MessageType.USER.value
                    is BaseFileMessage -> MessageType.FILE.value
                    is AdminMessage -> MessageType.ADMIN.value
                    else -> ""
                }
                values.put("message_type", messageType)
                values.put("parent_message_id", content.parentMessageId)
                values.put("is_reply_to_channel", content.isReplyToChannel)
                // A message without a poll stores 0 as its poll id.
                values.put("poll_id", content.poll?.id ?: 0L)
                // toMessage reads back only this blob; the separate columns exist for queries and
                // joins.
                values.put("serialized_data", BaseMessage2.serialize(content))
                values.put("auto_resend_registered", content.autoResendRegistered)
            }

            User::class,
            RoleRequest::class,
            GroupMember::class,
            Participant::class -> {
                val user = content as User
                values.put("user_id", user.userId)
                values.put("user_nickname", user.nickname)
                values.put("user_plain_profile_url", user.plainProfileUrl)
                values.put("user_require_auth", user.requireAuth)
                values.put("user_updated_at", 0L)
                values.put("user_hash", user.userHash)
                values.put("serialized_data", user.serialize())
            }
        }
        return values
    }

    /**
     * Only updates, under the same updated_at guard as upsert2. When the row is missing or newer,
     * nothing is inserted and 0 is returned.
     */
    fun updateMessage(channelUrl: String, message: BaseMessage2): Long =
        update(
            "sendbird_message_table",
            toContentValues(message),
            "channel_url = ? AND updated_at <= ? AND message_id = ?",
            arrayOf(channelUrl, message.updatedAt.toString(), message.messageId.toString())
        )

    fun updateAllNotificationStatusBefore(
        channelUrl: String,
        messageId: Long,
        messageStatus: MessageStatus,
    ): Boolean {
        Logger2.d(LogTag.DB, "updateAllNotificationStatusBefore in channel: $channelUrl, ts: $messageId, messageStatus: $messageStatus")
        return (database as SQLiteDatabase).runInTransaction {
            true
        }
    }

    fun updateChannelData(channelUrl: String, channel: PollData?) {
        (database as SQLiteDatabase).runInTransaction {
        }
    }

    fun refreshChannelData(channelUrl: String, channel: PollData?) {
        (database as SQLiteDatabase).runInTransaction {
        }
    }

    // Handles and shorter names used by the DAO's job lambdas
    val writableDb: SQLiteDatabase
        get() = database as SQLiteDatabase
    val readableDb: SQLiteDatabase
        get() = readableDatabase as SQLiteDatabase

    fun upsertMessage(channelUrl: String, message: BaseMessage2): Long = upsert2(channelUrl, message)

    fun getMessage(messageId: Long, channelUrl: String, includeUserData: Boolean): BaseMessage2? =
        getMessage2(messageId, channelUrl, includeUserData)

    fun loadPendingMessages(): ArrayList<BaseMessage2> = loadAllPendingMessages()

    /**
     * Widens SQLite's Int row count to Long to match updateMessage's return type.
     */
    fun update(table: String, values: ContentValues, whereClause: String, whereArgs: Array<String>): Long =
        (database as SQLiteDatabase).update(table, values, whereClause, whereArgs).toLong()

    // Row operations of the message cache's event jobs
    fun upsert(channelUrl: String, message: BaseMessage2): Long = upsert2(channelUrl, message)

    /**
     * Runs one COUNT query per channel and sums the results. An empty list gives 0 without
     * touching the database.
     */
    fun countMessagesInChannels(channelUrls: List<String>, sendingStatus: SendStatus?): Int =
        channelUrls.sumOf { countMessages(it, sendingStatus) }

    /**
     * Converts the ids to strings for the selection arguments and defers to deleteAllByIds2. An
     * empty list therefore returns 0.
     */
    fun removeMessages(channelUrl: String, messageIds: List<Long>): Int =
        deleteAllByIds2(channelUrl, messageIds.map { it.toString() })

    /** Applies a poll update to the stored message carrying the poll (event's message id). */
    fun updatePoll(channelUrl: String, event: PollEvent) {
        // The event's timestamp is what is passed as the message id. If no message is stored under
        // it, there is nothing to update.
        val message = getMessage(event.timestamp, channelUrl, false) ?: return
        val poll = message.poll ?: return
        // Skips the event when the stored message carries a different poll than the one the event
        // names.
        if (poll.id != event.pollId) return
        poll.applyUpdateEvent(event)
        // The message was just read, so its updatedAt equals the stored value. The guard's <=
        // passes, and the row is updated in place rather than inserted.
        upsert2(channelUrl, message)
    }

    /** Applies a poll vote to the stored message carrying the poll (event's message id). */
    fun updatePollVote(channelUrl: String, event: PollEvent) {
        val message = getMessage(event.timestamp, channelUrl, false) ?: return
        val poll = message.poll ?: return
        // Applies the same lookup and poll-id check as updatePoll, but for vote events.
        if (poll.id != event.pollId) return
        poll.applyVoteEvent(event)
        upsert2(channelUrl, message)
    }

    internal companion object {
        fun buildStatusQuery(dao: MessageDaoImpl, channelUrl: String?, status: SendStatus) =
            buildStatusQuery(channelUrl, status)

        /**
         * Reads the blob with getColumnIndexOrThrow, which throws IllegalArgumentException when
         * the cursor has no serialized_data column.
         */
        private fun Cursor.toMessage(
            includeUserData: Boolean = false
        ): BaseMessage2? {
            val json = getBlob(getColumnIndexOrThrow("serialized_data"))
            var result: BaseMessage2? = null
            // The target type is fixed to BaseMessage2, so only the message branch yields a result.
            val type: KClass<*> = BaseMessage2::class
            when (type) {
                GroupChannel::class,
                FeedChannel::class,
                BaseChannel::class -> {
                    result = null
                    val data = json.parseJson(true)
                    val channel = if (data != null) {
                        getStringOrNull("channel_type", data)?.let {
                            ChatInitializer.getChatMain(false).channelManager()
                                .createChannel(ChannelType.from(it), data)
                        }
                    } else null
                    if (channel != null) {
                        val min = getLong( getColumnIndexOrThrow("synced_range_oldest"))
                        val max = getLong( getColumnIndexOrThrow("synced_range_latest"))

                        if (min > 0 && max > 0) {
                            val isRangePrevDone = getInt(getColumnIndexOrThrow("synced_range_prev_done")) == 1
                            channel.applyOnce(GroupChannelAction(
                                min,
                                isRangePrevDone,
                                max
                            ))
                        }
                        else {
                            when (channel.type) {
                                ChannelType.GROUP -> {
                                    (channel as GroupChannel).resetMessageChunk(null)
                                }
                                ChannelType.FEED -> {
                                    (channel as FeedChannel).groupChannel.resetMessageChunk(null)
                                }
                                else -> {}
                            }
                        }

                        val rowIdColumn = "rowid"
                        var rowId: Long? = null
                        try {
                            rowId = getLong(getColumnIndexOrThrow(rowIdColumn))
                        } catch (e: IllegalStateException) {
                            Logger2.logFormatted("Failed to get rowId from cursor: ${Log.getStackTraceString(e)}")
                        }
                        if (rowId != null) {
                            channel.lastUpdatedAt = rowId
                        }
                    }
                }

                UserMessage::class,
                FileMessage::class,
                AdminMessage::class,
                BaseMessage2::class -> {
                    // Any null result is passed back to the caller, so loadMessages can skip the
                    // row.
                    result = BaseMessage2.deserialize(json)
                    // This step reads sender fields from the joined user columns, which exist only
                    // in getMessage2's joined query. It must be requested only together with that
                    // join.
                    if (includeUserData && result != null) {
                        UserDataCursorReader.readUserData(this, result)
                    }
                }

                User::class,
                RoleRequest::class,
                GroupMember::class,
                Participant::class -> {
                    result = null
                    json.parseJson(true)?.let {
                        User(ChatInitializer.getChatMain(true).context, it)
                    }
                }
            }

            return result
        }

        /**
         * Writes the values as escaped literals instead of bound arguments, because loadMessages
         * passes null selection arguments. appendWhereEscapeString quotes each value and doubles
         * any quote inside it. For example, the channel url a'b becomes 'a''b'.
         */
        private fun buildStatusQuery(channelUrl: String?, status: SendStatus) =
            SQLiteQueryBuilder().apply {
                tables = "sendbird_message_table"
                appendWhere("sending_status = ")
                appendWhereEscapeString(status.value)
                if (channelUrl != null) {
                    appendWhere(" AND ")
                    appendWhere("channel_url = ")
                    appendWhereEscapeString(channelUrl)
                }
            }
    }

}
