package app.participant

import app.lambda.SessionContext
import app.message.ModelSerializer
import com.google.gson.JsonObject

/**
 * A user as a member of a group channel: its state there and whether it is muted.
 */
class GroupMember(context: SessionContext, obj: JsonObject) : User(context, obj) {

    var state: MemberState = MemberState.from(
        obj.get("state")?.takeIf { it.isJsonPrimitive }?.asString
    )
    // The member's state under the name the invite handling reads
    var memberState: MemberState
        get() = state
        set(value) {
            state = value
        }
    var isMuted: Boolean = obj.get("is_muted")?.takeIf { it.isJsonPrimitive }?.asBoolean ?: false
    var restrictionInfo: RestrictionInfo? = null

    override fun toJson(): JsonObject {
        val obj = super.toJson()
        obj.addProperty("state", state.value)
        obj.addProperty("is_muted", isMuted)
        return obj
    }

    override fun toBytes(): ByteArray = serializer.serialize(this)

    override fun toString(): String = "GroupMember(state=$state, isMuted=$isMuted) " + super.toString()

    companion object {
        /** One serializer shared by every member. */
        @JvmField
        val serializer = ModelSerializer(2)
    }
}
