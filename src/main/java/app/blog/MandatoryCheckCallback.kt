package app.blog

import android.database.sqlite.SQLiteDatabase
import app.channel.ModelMapper
import app.helpers2.OtpDialogFragment
import app.message.BaseMessage2
import app.message.send.MessageDaoImpl
import app.pinfield.OnOtpChangedListener
import app.storage.ChannelCallback
import app.groupchannel.ChannelManager
import app.message.send.BroadcastHandler
import response.ResponseListener

/**
 * A callback whose kind says what its target is. Kind 5: the target is the report screen whose
 * mandatory consent checks are watched (the consent rows call it back when one is toggled). Kind
 * 7: the target is the OTP sheet, and each change of the PIN field is kept as its code. Kind 11:
 * the target is a message being cancelled, whose stored row is deleted from the message table.
 * Kind 14: the target is the channel handler, whose typing check runs on each tick of its timer.
 */
class MandatoryCheckCallback(@JvmField val target: Any, @JvmField val kind: Int) : OnOtpChangedListener, ModelMapper, ResponseListener {

    override fun onOtpChanged(text: String) {
        if (kind == 7) {
            // Partial codes are kept too; the submit click checks the length.
            (target as OtpDialogFragment).otpValue = text.trim()
        }
    }

    // The channel handler's typing check (each second): a typing status older than 10 s ends, and
    // the channel's listeners hear of the change.
    override fun onTimeout() {
        if (kind == 14) {
            val manager = target as ChannelManager
            val now = System.currentTimeMillis()
            for (channel in manager.getDb().getAll()) {
                val expired = channel.cachedTypingStatus.filterValues { now - it.first >= 10_000L }.keys
                if (expired.isNotEmpty()) {
                    expired.forEach { channel.cachedTypingStatus.remove(it) }
                    manager.dispatchUpdate(BroadcastHandler(channel, 22))
                }
            }
        }
    }

    // Message table job: deletes the cancelled message's row and answers the rows deleted.
    override fun map2(callback: ChannelCallback): Any? {
        val message = target as BaseMessage2
        val dao = callback as MessageDaoImpl
        return (dao.writableDb as SQLiteDatabase).delete(
            "sendbird_message_table",
            "channel_url = ? AND request_id = ?",
            arrayOf(message.channelUrl, message.requestId)
        )
    }
}
