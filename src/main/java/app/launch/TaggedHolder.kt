package app.launch

import app.resource.PooledMessage
import app.resource.RecyclerCallback
import android.content.BroadcastReceiver
import android.content.ContentValues
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.channel.MessageDataSource
import app.channel.ModelMapper
import app.core.FeatureFlags
import app.core.FeatureState
import app.crypto.ValueCipher
import app.common.CallbackDispatcher
import app.message.BaseMessage2
import app.message.send.MessageDaoImpl
import app.logging2.Logger2
import app.dispatch4.ActionRunnable
import app.state.StateHolder
import app.storage.ChannelCallback
import app.subscription.ConnectionDetector
import app.subscription.Subscription
import emitters.ValueEmitter
import kotlin.Triple
import kotlin.concurrent.withLock

// kind selects which of the holder's roles an instance plays
class TaggedHolder(var value: Any?, val kind: Int) : ChannelCacheApi, ConnectionDetector, ModelMapper {

    var flag: Boolean = true

    companion object {
        @JvmField
        var instance: TaggedHolder? = null

        @JvmStatic
        fun unregisterLocalReceiver(context: Context) {
            // Requires instance to be set.
            instance!!.flag = false

            val broadcastReceiver = (instance!!.value as BroadcastReceiver?)
            if (broadcastReceiver != null) {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastReceiver)
            }

            // Clearing value makes a repeated call skip unregisterReceiver.
            instance!!.value = null
        }

    }

    constructor(flag: Boolean,octoProxy: MessageDataSource) : this(octoProxy,7) {
        this.flag=flag
    }
    constructor(params: ByteArray,mutable: Boolean) : this(params.copyOf(),4){
        this.flag=mutable
    }
    constructor(f:Boolean) : this(LinkedHashMap<String,Subscription>(),6){
        this.flag=f

    }
    /**
     * Kind 8 keeps a string map with the transform gated by the feature state, kind 5 keeps
     * nothing, and any other kind keeps a main-looper Handler.
     */
    constructor(delay:Int) : this(null,delay) {
        flag = false
        if(delay==8) {
            value = HashMap<String, String>()
            FeatureFlags.getInstance()
            val enabled = FeatureFlags.currentState()
            flag = enabled == FeatureState.ENABLED
        }else if(delay==5){
            // kind 5 keeps no value
        } else {
            this.value = Handler(Looper.getMainLooper(), RecyclerCallback(0))
        }


    }
    constructor(value: Any?,condition:Boolean) : this(value,1) {
        this.flag=condition
    }


    override fun map2(availability: ChannelCallback): Any? {
        val rawClient = availability as MessageDaoImpl?

        for (failedMessage in rawClient!!.deleteInvalidAndLoadPending(flag)) {
            val file = this.value as MessageDataSource
            file.lock.withLock {
                val vBExtraHeadersMap = file.pendingMessages
                val chatInfo = failedMessage.channelUrl

                // Creates the channel's list on first use; both loops mutate the maps only while
                // holding file.lock.
                if (vBExtraHeadersMap.get(chatInfo) == null) {
                    val arrayList = ArrayList<BaseMessage2>()
                    vBExtraHeadersMap.put(chatInfo, arrayList)
                }

                val arrayList = vBExtraHeadersMap.get(chatInfo)
                if (arrayList != null) {
                    arrayList.add(failedMessage)
                }
            }
        }

        for (sendableMessage in rawClient!!.loadAllFailedMessages()) {
            val file = this.value as MessageDataSource

            file.lock.withLock {
                val vBExtraHeadersMap = file.failedMessages
                val chatInfo = sendableMessage.channelUrl

                if (vBExtraHeadersMap.get(chatInfo) == null) {
                    val arrayList = ArrayList<BaseMessage2>()
                    vBExtraHeadersMap.put(chatInfo, arrayList)
                }

                val arrayList = vBExtraHeadersMap.get(chatInfo)
                if (arrayList != null) {
                    arrayList.add(sendableMessage)
                }
            }
        }

        Logger2.logFormatted("load all local messages finished()")
        return null
    }
    /**
     * Clears first, then sets state to 1.
     */
    fun reset() {
        (value as StateHolder).clear()
        (value as StateHolder).state = 1
    }
    override fun put2(listener: Any?, key: String, isImmediate: Boolean) {
        synchronized(value as LinkedHashMap<String, Subscription>) {
            val subscription = Subscription(listener, isImmediate)
            (value as LinkedHashMap<String, Subscription>)[key] = subscription
        }
    }

    // A handler subscribed under its identifier, as the SDK's entry point adds connection handlers
    fun subscribe(listener: Any?, key: String, isImmediate: Boolean) = put2(listener, key, isImmediate)

    // Telling every listener of a connection change, as the connection states name it
    fun broadcast(block: (Any?) -> Unit) = forEachValue(block)

    fun forEachValue(block: (Any?) -> Unit) {
        // Listeners are copied under the lock and invoked outside it, so a callback may subscribe
        // or unsubscribe without a concurrent-modification failure.
        val listeners = synchronized(value as LinkedHashMap<String, Subscription>) {
            (value as LinkedHashMap<String, Subscription>).values.toList()
        }

        for (subscription in listeners) {
            // With flag set, each listener gets the block through CallbackDispatcher; otherwise
            // the block runs inline on the calling thread.
            if (flag) {
                CallbackDispatcher.dispatch(
                    subscription.listener, ActionRunnable(2, block)
                )
            } else {
                block.invoke(subscription.listener)
            }
        }
    }

    fun drainEntries(): List<Triple<String, Any?, Boolean>> {


        // Copy and clear happen under one lock, so an entry added concurrently lands either in
        // this batch or in the emptied map, never lost.
        val activeListeners = synchronized(value as LinkedHashMap<String, Subscription>) {
            val register = (value as LinkedHashMap<String, Subscription>)
            val register2 = register.toList()
              (value as LinkedHashMap<String, Subscription>).clear()
            register2
        }

        return activeListeners.map { registerListener ->
            val register = registerListener.second
            Triple(registerListener.first, register.listener, register.isImmediate)
        }
    }
    // values are transformed unless the caller opts out or the feature is disabled
    fun putInt(key: String, number: Int?, skipTransform: Boolean) {
        // A null number is stored as the text "null", not skipped.
        if (!skipTransform) {
            if (flag) {
                val encrypt = ValueCipher.transform(2, number.toString())
                (value as HashMap<String, String?>)[key] = encrypt
            } else {
                (value as HashMap<String, String>)[key] = number.toString()
            }
        } else {
            (value as HashMap<String, String>)[key] = number.toString()
        }
    }
    fun putLong(key: String, number: Long?, skipTransform: Boolean) {
        if (!skipTransform) {
            if (flag) {
                val encrypt = ValueCipher.transform(2, number.toString())
                (value as HashMap<String, String?>)[key] = encrypt
            } else {
                (value as HashMap<String, String>)[key] = number.toString()
            }
        } else {
            (value as HashMap<String, String>)[key] = number.toString()
        }
    }
    fun putString(key: String, text: String?, skipTransform: Boolean) {
        if (!skipTransform) {
            if (flag) {
                val encrypt = ValueCipher.transform(2, text)
                (value as HashMap<String, String?>)[key] = encrypt
            } else {
                (value as HashMap<String, String?>)[key] = text
            }
        } else {
            (value as HashMap<String, String?>)[key] = text
        }
    }
    @Synchronized
    fun recycleOrPost(message: PooledMessage, forcePost: Boolean) {
        // Only the unforced path with flag false recycles inline, and flag is held true while it
        // does, so a nested call from recycle() posts the message instead of recycling again.
        if (!flag && !forcePost) {
            flag = true
            message.recycle()
            flag = false
        } else {
            (value as Handler).obtainMessage(1, message).sendToTarget()
        }
    }
    fun putByIdentity(key: Any?) {
        // The same object always yields the same key, so removeByIdentity finds it; a later put
        // whose identity hash is equal replaces the earlier entry.
        val identityHashCode = System.identityHashCode(key)
        put2(key, identityHashCode.toString(), false)
    }
    fun toContentValues(): ContentValues {
        val contentValues = ContentValues()
        val map = value as HashMap<String, Any?>
        for ((entryKey, entryValue) in map) {
            // Null values are dropped and every other value is stored as its string form.
            if (entryValue != null) {
                contentValues.put(entryKey, entryValue.toString())
            }
        }
        return contentValues
    }

    fun removeByIdentity(key: Any?): Any? {
        val identityHashCode = System.identityHashCode(key).toString()
        return synchronized(value as LinkedHashMap<String, Subscription>) {
            val removed = (value as LinkedHashMap<String, Subscription>).remove(identityHashCode)
            removed?.listener
        }
    }

    override fun unsubscribe(key: String): Any? {
        return synchronized(value as LinkedHashMap<String, Subscription>) {
            val removed = (value as LinkedHashMap<String, Subscription>).remove(key)
            removed?.listener
        }
    }

    override fun appendValue(callback: ValueEmitter, channelId: Int) {
        // flag marks the first append, so the first id gets no separator: ids 3 then 5 give "3,
        // 5".
        if (flag) {
            flag = false
        } else {
            (value as StringBuilder).append(", ")
        }
        (value as StringBuilder).append(channelId)
    }
     override fun toString(): String {
         return when (kind) {
              // With flag set, kind 1 prints a fixed marker instead of its value.
              1 -> if (flag) "FALL_THROUGH" else value.toString()
              else -> super.toString()
         }
     }


}
