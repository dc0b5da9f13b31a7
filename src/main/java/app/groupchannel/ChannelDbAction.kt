/*
 * Serves as the body passed to DbTransactions.runInTransaction, with kind choosing the work. Kind
 * 0 reads every channel row into the given list, kind 1 upserts each channel in the given
 * collection, and any other value builds a ChannelManager from a session and a database helper.
 * dao and payload are untyped and cast per kind, so a caller must pair each kind with the matching
 * objects.
 */
package app.groupchannel

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import chat.channel.BaseChannel
import app.channel.ChannelManager
import app.groupchannel.ChannelManager as ChatSession
import kotlin.jvm.internal.Lambda
import app.channel.DatabaseHelper
import schema.ChannelTable

class ChannelDbAction(val kind: Int, val dao: Any, val payload: Any) :
    Lambda<Any?>(0), Function0<Any?> {

    /**
     * Shorthand for kind 1, with the channels as the payload.
     */
    constructor(channels: ArrayList<*>, dao: BaseChannelDaoImpl) : this(1, dao, channels)

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val daoImpl = dao as BaseChannelDaoImpl;
                val channels = payload as MutableList<BaseChannel?>
                val projection = ChannelTable.COLUMNS
                val queried = (daoImpl.readableDb as SQLiteDatabase).query(
                    "sendbird_channel_table",
                    projection,
                    null,
                    null,
                    null,
                    null,
                    null
                )
                // A null cursor counts as zero rows; with no rows the cursor is closed and a new
                // empty list is returned instead of the caller's list.
                val rowCount =
                    (queried?.count
                        ?: 0)
                if (rowCount == 0) {
                    if (queried != null) {
                        queried.close()
                    }
                    return emptyList<Any?>()
                }
                val channelDao = daoImpl
                val target = channels
                val openCursor: Cursor? = queried
                val owner = channelDao
                // The cursor is moved to the first row unless it is already past the end. Each row
                // is then decoded and added only when fromCursor returns a channel, and use closes
                // the cursor afterwards.
                openCursor?.use { cursor ->
                    if (!cursor.isAfterLast) {
                        cursor.moveToFirst()
                    }
                    while (!cursor.isAfterLast) {
                        owner.fromCursor(cursor)?.let {
                            target.add(it)
                        }
                        cursor.moveToNext()
                    }
                }
                return channels
            }
            1 -> {
                val channelDaoImpl = dao as BaseChannelDaoImpl
                (payload as Collection<BaseChannel>).toList().forEach {
                    channelDaoImpl.upsert(it)
                }
                return true
            }
            else -> {
                // Any other kind treats dao as the session and payload as its DatabaseHelper; the
                // manager's event callback forwards each event to the session's broadcast with
                // false.
                val thiz = dao as ChatSession
                return ChannelManager(
                    thiz.context,
                    thiz,
                    payload as DatabaseHelper,
                    thiz.statsCollector,
                    { event -> thiz.broadcast(false, event) }
                )
            }

        }

    }
}
