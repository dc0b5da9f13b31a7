/*
 * Stores cached users in the local user table. updateAll and upsertAll each run a
 * UserDaoBatchAction inside one database transaction, using kind 0 for update-only and kind 1 for
 * an insert with an update fallback. Both return only the users whose rows changed. The
 * companion's toContentValues turns a channel, message or user into the column values for those
 * writes, choosing the columns by its reified type argument.
 */
package user.data

import android.content.ContentValues
import app.channel.UserCacheParams
import app.logging2.LogTag
import app.logging2.Logger2
import app.message.AdminMessage
import app.message.BaseMessage as BaseFileMessage
import app.message.BaseMessage
import app.message.FileMessage
import app.message.MultipleFilesMessage
import app.message.UserMessage
import app.participant.GroupMember
import app.participant.Participant
import app.participant.Sender as RoleRequest
import app.participant.User
import chat.channel.BaseChannel
import chat.channel.FeedChannel
import chat.channel.GroupChannel
import chat.channel.MessageType
import dao.ChannelCallback
import db.DaoBase
import extension.applyToItem
import sqlite.runInTransaction

internal class UserDao(dbAdapter: Any, dbQueueLock: Any) : DaoBase(dbAdapter, dbQueueLock), ChannelCallback.User {
    override fun clear() {
        Logger2.dev(LogTag.DB, ">> UserDaoImpl::clear()")
        // A null where clause deletes every row in the table.
        database.delete("sendbird_user_table", null, null)
    }

    fun updateAll(users: ArrayList<UserCacheParams>): List<User> {
        // An empty batch returns at once, without logging or opening a transaction.
        if (users.isEmpty()) {
            return listOf()
        }
        Logger2.dev(LogTag.DB, ">> UserDaoImpl::updateAll() count: ${users.size}")

        val results = mutableListOf<User>()
        // Kind 0 makes the action update existing rows only; runInTransaction hands back the list
        // that the action fills.
        return database.runInTransaction(UserDaoBatchAction(users, results, this, 0))
    }

    fun upsertAll(users: ArrayList<UserCacheParams>): List<User> {
        if (users.isEmpty()) {
            return listOf()
        }
        Logger2.dev(LogTag.DB, ">> UserDaoImpl::upsertAll() count: ${users.size}")

        val results = mutableListOf<User>()
        // Kind 1 tries an insert for each user and falls back to a conditional update when the
        // insert throws.
        return database.runInTransaction(UserDaoBatchAction(users, results, this, 1))
    }

    companion object {
        /**
         * The branch is picked by the compile-time type T, not by the runtime class of target, so
         * a call whose T is not one of the listed types returns empty ContentValues;
         * UserDaoBatchAction passes a User, which takes the user branch.
         */
        inline fun <reified T : Any> UserDao.toContentValues(target: T, updatedAt: Long): ContentValues {
            return ContentValues().apply {
                when (T::class) {
                    GroupChannel::class, FeedChannel::class, BaseChannel::class -> {
                        val channel = target as BaseChannel
                        channel.applyToItem { put("channel_url", it.url) }
                        put(
                            "serialized_data",
                            BaseChannel.DEFAULT_INSTANCE.serialize(channel)
                        )
                        put("channel_type", channel.type.value)
                    }

                    UserMessage::class, FileMessage::class, MultipleFilesMessage::class, AdminMessage::class, BaseMessage::class -> {
                        (target as app.message.BaseMessage2).run {
                            put("channel_url", channelUrl)
                            put("channel_type", channelType.value)
                            put("message_id", messageId)
                            put("request_id", requestId)
                            put("created_at", createdAt)
                            // Uses the message's own updatedAt, so the updatedAt parameter has no
                            // effect on messages.
                            put("updated_at", this.updatedAt)
                            put("sending_status", sendingStatus.value)
                            put("notification_message_status", notificationMessageStatus.value)
                            put("custom_type", customType)
                            // A message without a sender is stored with an empty sender_user_id.
                            put("sender_user_id", sender?.userId ?: "")
                            put(
                                "message_type", when (this) {
                                    is UserMessage -> MessageType.USER.value
                                    is BaseFileMessage -> MessageType.FILE.value
                                    is AdminMessage -> MessageType.ADMIN.value
                                    else -> ""
                                }
                            )
                            put("parent_message_id", parentMessageId)
                            put("is_reply_to_channel", isReplyToChannel)
                            // A message without a poll is stored with poll_id 0.
                            put("poll_id", poll?.id ?: 0L)
                            put("serialized_data", app.message.BaseMessage2.serialize(this@run))
                            put("auto_resend_registered", autoResendRegistered)
                        }
                    }

                    User::class, RoleRequest::class, Participant::class, GroupMember::class -> {
                        (target as User).also {
                            put("user_id", it.userId)
                            put("user_nickname", it.nickname)
                            put("user_plain_profile_url", it.profileUrl)
                            put("user_require_auth", it.requireAuth)
                            // Taken from the updatedAt argument rather than from a field of the
                            // user; UserDaoBatchAction compares this column before it overwrites a
                            // row.
                            put("user_updated_at", updatedAt)
                            put("user_hash", it.hash)
                            put("serialized_data", it.serialize())
                        }
                    }

                    else -> {
                    }
                }
            }
        }
    }
}
