/*
 * Adds participant count, custom type and an operator list to the base channel, all loaded by
 * fromJson in the constructor and written by toJson with the open channel type. The operator list
 * is guarded by the channel's own lock: fromJson, updateOperators and getOperators all synchronize
 * on the instance, and readers get a copy. myRole scans that copy for the current user's id. A
 * companion map holds channels keyed by url.
 */
package chat.channel

import app.groupchannel.ChannelManager
import app.json.JsonArrayUtils
import app.lambda.SessionContext
import app.media.MediaUtils
import app.message.send.MessageSender
import app.participant.User
import app.util2.AppUtils
import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap

class OpenChannel : BaseChannel {

    var participantCount = 0
        internal set
    var customType: String? = null
        private set

    /**
     * Returns the user role in this open channel.
     */
    override val myRole: MyRole
        get() {
            // With no current user or no user id the scan is skipped and NONE is returned;
            // otherwise the first operator whose id matches gives OPERATOR.
            context.currentUser?.userId?.let { currentUserId ->
                for (user in getOperators()) {
                    if (user.userId == currentUserId) {
                        return MyRole.OPERATOR
                    }
                }
            }
            return MyRole.NONE
        }

    /**
     * Changed only while holding the channel's lock; readers should go through getOperators.
     */
    internal var operators: ArrayList<User> = ArrayList()
    internal constructor(
        context: SessionContext,
        messageManager: MessageSender,
        obj: JsonObject,
        channelManager: ChannelManager
    ) : super(context, messageManager, obj, channelManager) {
        // The base constructor does not parse obj, so this call is what loads both base and
        // open-channel fields.
        fromJson(obj)
    }

    // region BaseChannel
    override fun describe(): String {
        return super.describe() + "\nOpenChannel{" +
            "participantCount=" + participantCount +
            ", operators=" + getOperators() +
            ", customType='" + customType + '\'' +
            '}'
    }

    override fun toJson(obj: JsonObject): JsonObject {
        super.toJson(obj)
        obj.addProperty("channel_type", ChannelType.OPEN.value)
        obj.addProperty("participant_count", participantCount)
        AppUtils.addIfNonNull(obj, "custom_type", customType)
        val operatorJsons = getOperators().map { it.toJson() }
        obj.add("operators", JsonArrayUtils.toJsonArray(operatorJsons))
        return obj
    }

    override fun fromJson(obj: JsonObject) {
        super.fromJson(obj)
        synchronized(this) {
            // Absent keys keep their values; a present operators array replaces the list, and
            // elements that are not JSON objects are dropped.
            AppUtils.getIntOrNull("participant_count", obj)?.let { participantCount = it }
            AppUtils.getJsonArrayOrNull("operators", obj)?.let { operatorArray ->
                val operatorJsons = operatorArray.mapNotNull { MediaUtils.asJsonObjectOrNull(it) }
                val operators = operatorJsons.map { User(context, it) }
                this.operators.clear()
                this.operators.addAll(operators)
            }
            AppUtils.getStringOrNull("custom_type", obj)?.let { customType = it }
        }
    }

    @Synchronized
    override fun updateOperators(operators: List<User>, ts: Long): Boolean {
        // A ts not newer than the last one returns false and leaves the list as it is.
        if (!super.updateOperators(operators, ts)) return false
        this.operators.clear()
        this.operators.addAll(operators)
        return true
    }

    override fun toString(): String {
        return super.toString() +
            "\nOpenChannel{" +
            "participantCount=" + participantCount +
            ", operators=" + getOperators() +
            ", customType='" + customType + '\'' +
            '}'
    }

    // endregion
    @Synchronized
    fun getOperators(): List<User> {
        // Returns a copy, so callers can iterate without holding the lock while updates replace
        // the list.
        return operators.toList()
    }

    companion object {
        val cache = ConcurrentHashMap<Any, Any>()

        /** The entered open channels by URL, under the name their re-entry and reload steps use. */
        @Suppress("UNCHECKED_CAST")
        val cachedChannels: ConcurrentHashMap<String, OpenChannel>
            get() = cache as ConcurrentHashMap<String, OpenChannel>
    }
}
