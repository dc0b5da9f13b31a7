/*
 * Acts as a bound two-argument function reference: kind picks which method of the receiver is
 * called, with both arguments cast to that method's types. Kinds 0 and 1 pass a DeleteResult and a
 * Boolean to handleResult, kind 2 passes a Context to execute, and any other kind creates a
 * channel from a ChannelType and a JsonObject.
 */
package app.message.send

import android.content.Context
import com.google.gson.JsonObject
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.functions.Function2
import app.groupchannel.ChannelManager
import app.result.DeleteResult
import app.velranix.SessionHookHandler
import chat.channel.ChannelType

internal class ReceiverFunction(arity: Int, boundReceiver: Any?, owner: Class<*>?, name: String, signature: String, flags: Int, val kind: Int) :
               FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> (receiver as FileUploadRequest).handleResult(p1 as DeleteResult, p2 as Boolean)
        1 -> (receiver as MyRole).handleResult(p1 as DeleteResult, p2 as Boolean)
        2 -> (receiver as SessionHookHandler).execute(p1 as Context, p2)
        else -> (receiver as ChannelManager).createChannel(p1 as ChannelType, p2 as JsonObject)
    }
}
