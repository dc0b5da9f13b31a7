/*
 * Adapts a bound method reference on a MessageSender into a four-argument function. Kind chooses
 * which sender method gets the channel, the message, the third argument and the handler. Kinds 0
 * and 2 cast the third argument to Boolean and call MessageSender.completeSend. Kind 1 and every
 * other value cast it to SendbirdException and call failSend. Each path casts receiver to
 * MessageSender, so any other bound receiver throws ClassCastException, and each path returns
 * Unit.
 */
package app.message.send

import chat.channel.BaseChannel as ChatChannel
import app.message.BaseMessage2 as ChatMessage
import com.sendbird.android.exception.SendbirdException
import kotlin.jvm.internal.FunctionReferenceImpl

class MethodRefAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                val sender = receiver as MessageSender
                val channel = p1 as ChatChannel;
                val message = p2 as ChatMessage;
                // Boolean is non-null here, so a null third argument makes this cast throw.
                val flag = p3 as Boolean;
                val handler = p4;

                // completeSend takes its arguments in a different order from invoke: sender,
                // handler, message, channel, flag.
                MessageSender.completeSend(sender, handler, message, channel, flag)
            }
            1 -> {
                val sender = receiver as MessageSender
                val channel = p1 as ChatChannel;
                val message = p2 as ChatMessage;
                val e = p3 as SendbirdException;
                val handler = p4;

                sender.failSend(channel, message, e, handler)
            }
            2 -> {
                val sender = receiver as MessageSender
                val channel = p1 as ChatChannel;
                val message = p2 as ChatMessage;
                val flag = p3 as Boolean;
                val handler = p4;

                MessageSender.completeSend(sender, handler, message, channel, flag);
            }
            else -> {
                val sender = receiver as MessageSender
                val channel = p1 as ChatChannel;
                val message = p2 as ChatMessage;
                val e = p3 as SendbirdException;
                val handler = p4;

                sender.failSend(channel, message, e, handler)
            }
        }
        return Unit
    }
}
