/*
 * Bundles three tasks as no-argument functions: each constructor stores its arguments in the four
 * untyped fields and sets kind to choose the branch in invoke. Kind 0 deletes a channel's messages
 * by id and adds the counts to a shared counter. Kind 1 removes unsent copies of a message by
 * request id, then inserts or updates its row. Kind 2 posts a runnable built from every list item
 * but the first.
 */
package app.message.send

import android.app.Activity
import android.content.ContentValues
import android.database.SQLException
import kotlin.jvm.internal.Ref
import app.action.ActionRunnable
import app.database.AppConfig
import app.threads.ExecutorHandle
import app.logging2.LogTag
import app.logging2.Logger2 as Logger
import app.message.BaseMessage2
import app.message.SendStatus
import app.task.CompletionCallback

internal class MessageDbLambda : kotlin.jvm.internal.Lambda<Any?>, kotlin.jvm.functions.Function0<Any?> {

    /**
     * The four fields hold different things per kind, so their names do not describe their
     * contents; invoke casts each according to kind.
     */
    val channelUrl: Any?
    val counter: Any?
    val items: Any?
    val store: Any?

    val kind: Int

    constructor(dao: ChannelDatabase, url: String, message: BaseMessage2, values: ContentValues) : super(0) {
        kind = 1

        store = dao
        channelUrl = url
        items = message
        counter = values
    }

    constructor(callback: CompletionCallback, config: AppConfig, activity: Activity, list: List<*>) : super(0) {
        kind = 2

        counter = config
        channelUrl = activity
        items = list
        store = callback
    }

    constructor(list: List<*>, ref: Ref.IntRef, url: String, dao: ChannelDatabase) : super(0) {
        kind = 0

        items = list
        counter = ref
        channelUrl = url
        store = dao
    }

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // The IntRef comes from the caller, so a count it already holds is included in the
                // returned total.
                val deletedCount = counter as Ref.IntRef

                (items as List<*>).forEach {
                    val ids = (it as Number).toLong()
                    val gtId = ids.toString()

                    // Each id is deleted in its own statement and bound as text; an empty list
                    // deletes nothing and returns the counter unchanged.
                    val affectedRows = (store as ChannelDatabase).writableDb.delete("sendbird_message_table", "channel_url = ? AND message_id = ?", arrayOf(channelUrl as String, gtId))
                    Logger.logDebug(LogTag.DB, "deleteAllByIds(). [${ids.toString()}] affectedRows : $affectedRows")
                    deletedCount.element += affectedRows
                }

                return deletedCount.element
            }

            1 -> {
                val dao = store as ChannelDatabase
                val message = items as BaseMessage2
                val url = channelUrl as String
                val requestId = message.requestId

                // Rows with the same request id that have not succeeded are removed first, so a
                // pending or failed copy does not remain beside the new row.
                dao.writableDb.delete("sendbird_message_table", "channel_url = ? AND request_id = ? AND NOT sending_status = ?", arrayOf(url, requestId, SendStatus.SUCCEEDED.value))

                // If the insert throws a SQLException, the message is written through
                // updateMessage instead and that result is returned.
                return try {
                    dao.writableDb.insertOrThrow("sendbird_message_table", null, (counter as ContentValues))
                } catch (e: SQLException) {
                    dao.updateMessage(url, message)
                }
            }

            else -> {
                // subList(1, size) drops the first item; on an empty list it throws
                // IndexOutOfBoundsException.
                val list = (items as List<*>).subList(1, items.size)
                ExecutorHandle.post(ActionRunnable(store as CompletionCallback, counter as AppConfig, channelUrl as Activity, list))

                return Unit
            }
        }
    }
}
