package chatcore

import android.database.sqlite.SQLiteDatabase
import app.groupchannel.BaseChannelDaoImpl
import chat.channel.BaseChannel
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Transaction body of BaseChannelDaoImpl.deleteAll: deletes the row of each channel from
 * sendbird_channel_table, adds up the deleted rows in [deleted] and answers the total.
 */
class DeleteAllLambda(
    val channels: List<BaseChannel>,
    val deleted: Ref.IntRef,
    val dao: BaseChannelDaoImpl,
    val kind: Int
) : Lambda<Int>(0), Function0<Int> {

    override fun invoke(): Int {
        val db = dao.writableDb as SQLiteDatabase
        for (channel in channels) {
            deleted.element += db.delete("sendbird_channel_table", "channel_url = ?", arrayOf(channel.url))
        }
        return deleted.element
    }
}
