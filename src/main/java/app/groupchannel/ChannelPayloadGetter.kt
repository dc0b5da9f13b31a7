/*
 * Reads one field of a ChannelPayload per instance, chosen by caseIndex, and converts it to a
 * Kotlin value, a member or a user object. Most cases read from payloadObject(), case 1 reads
 * source.json, and cases 7, 8, 10 and 12 read dataMap. Missing data yields null, false or an empty
 * collection depending on the case, so each caller must expect the empty form its index returns.
 */
package app.groupchannel

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import jsonarray.JsonArrayUtils
import jsonelement.JsonElementExtensions
import app.util2.AppUtils as JsonObjectExtensions
import kotlin.jvm.internal.Lambda
import app.participant.GroupMember
import app.participant.User

class ChannelPayloadGetter(val source: ChannelPayload, val caseIndex: Int) :
    Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        when (caseIndex) {
            // Null when there is no payload object or allow_auto_unhide gives no boolean; unlike
            // case 6, there is no false default.
            0 -> {
                val localThis = source
                return localThis.payloadObject()?.let {
                    JsonObjectExtensions.getBooleanOrNull("allow_auto_unhide", it)
                }

            }

            // Looks up the channel object on the full json rather than inside the payload object.
            1 -> {
                val localThis = source
                return JsonObjectExtensions.getJsonObjectOrNull(
                    "channel",
                    localThis.json
                )
            }

            // Cases 2 and 3 read the same created object: 2 converts it with toIntMap and 3 with
            // toStringMap. Both return an empty map when the payload or the key is missing.
            2 -> {
                val localThis = source
                val jsonObject = localThis.payloadObject()
                val created = jsonObject?.let {
                    JsonObjectExtensions.getJsonObjectOrNull("created", it)
                }
                return if (created != null) {
                    JsonObjectExtensions.toIntMap(created)
                } else emptyMap<Any?, Any?>()
            }

            3 -> {
                val localThis = source
                val v2 = localThis.payloadObject()
                val created = v2?.let {
                    JsonObjectExtensions.getJsonObjectOrNull("created", it)
                }
                return if (created != null) {
                    JsonObjectExtensions.toStringMap(created)
                } else emptyMap<Any?, Any?>()
            }

            // Cases 4 and 5 run identical steps: the deleted array is collected into a new list,
            // or an empty list is returned when the array is absent.
            4 -> {
                val localThis = source
                val jsonObjectOrNull = localThis.payloadObject()
                val deleted = jsonObjectOrNull?.let {
                    JsonObjectExtensions.getJsonArrayOrNull("deleted", it)
                }
                if (deleted != null) {
                    val list = ArrayList<Any?>()
                    JsonArrayUtils.collectInto(deleted, list)
                    return list
                }
                return emptyList<Any>()
            }

            5 -> {
                val localThis = source
                val jsonObjectOrNull = localThis.payloadObject()
                val deleted = jsonObjectOrNull?.let {
                    JsonObjectExtensions.getJsonArrayOrNull("deleted", it)
                }
                if (deleted != null) {
                    val list = ArrayList<Any?>()
                    JsonArrayUtils.collectInto(deleted, list)
                    return list
                }
                return emptyList<Any>()
            }

            // Defaults to false when the payload, the key or a boolean value is missing.
            6 -> {
                val localThis = source
                return localThis.payloadObject()?.let {
                    JsonObjectExtensions.getBooleanOrNull("hide_previous_messages", it)
                } ?: false
            }

            // invited_at is read from dataMap as a Long, or null when it is missing or not
            // convertible.
            7 -> {
                val localThis = source
                val jsonElement = localThis.dataMap.get("invited_at") as JsonElement?
                return jsonElement?.let { JsonElementExtensions.getAsLongOrNull(it) }
            }

            // invitee becomes a GroupMember only when it is a JSON object; otherwise the result is
            // null.
            8 -> {
                val localThis = source
                val jsonElement = localThis.dataMap.get("invitee") as JsonElement?
                return jsonElement?.let { JsonElementExtensions.asJsonObjectOrNull(it) }?.let {
                    GroupMember(localThis.context, it)
                }
            }

            // Each invitee object gets state set to invited before it becomes a GroupMember, so
            // every returned member is built from JSON carrying that state.
            9 -> {
                val localThis = source
                val localPayloadObject = localThis.payloadObject()
                if (localPayloadObject != null) {
                    val invitees = JsonObjectExtensions.optObjectList(
                        localPayloadObject,
                        "invitees",
                        emptyList<JsonObject>()
                    ) as Iterable<JsonObject>
                    for (invitee in invitees) {
                        invitee.addProperty("state", "invited")
                    }
                    return invitees.map { GroupMember(localThis.context, it) }
                }
                return emptyList<Any>()
            }

            // inviter becomes a plain User, not a GroupMember, or null.
            10 -> {
                val localThis = source
                val jsonElement = localThis.dataMap.get("inviter") as JsonElement?
                return jsonElement?.let { JsonElementExtensions.asJsonObjectOrNull(it) }?.let {
                    User(localThis.context, it)
                }
            }

            // Null, not false, when freeze is missing.
            11 -> {
                val localThis = source
                val jsonObject = localThis.payloadObject()
                return jsonObject?.let { JsonObjectExtensions.getBooleanOrNull("freeze", it) }
            }

            // A users array in dataMap takes priority, and its elements that aren't JSON objects
            // are dropped, so [object, 5, object] gives two members. An empty array gives an empty
            // list without any fallback. With no users array, the payload object itself becomes
            // the single member, or the list is empty when that is null too.
            12 -> {
                val localThis = source
                val localJsonElement = localThis.dataMap.get("users") as JsonElement?
                val usersJsonArray = localJsonElement?.let { JsonElementExtensions.asJsonArrayOrNull(it) }
                val usersContext = localThis.context
                val localGroupMember = usersJsonArray?.let { jsonObjectSeq ->
                    jsonObjectSeq.mapNotNull { localUserJsonElement ->
                        JsonElementExtensions.asJsonObjectOrNull(localUserJsonElement)
                    }.map {
                        GroupMember(usersContext, it)
                    }
                }
                return (localGroupMember ?: listOfNotNull(localThis.payloadObject()?.let {
                    GroupMember(
                        usersContext,
                        it
                    )
                }))
            }

            // Operators are built as plain Users; no payload object gives an empty list.
            13 -> {
                val localThis = source
                val jsonObject = localThis.payloadObject()
                if (jsonObject != null) {
                    val operatorsList = JsonObjectExtensions.optObjectList(
                        jsonObject,
                        "operators",
                        emptyList<JsonObject>()
                    ) as Iterable<JsonObject>
                    return operatorsList.map { User(localThis.context, it) }
                }
                return emptyList<Any>()
            }

            // Null when participant_count is missing.
            14 -> {
                val localThis = source
                val jsonObject = localThis.payloadObject()
                return jsonObject?.let { JsonObjectExtensions.getIntOrNull("participant_count", it) }
            }

            // Case 15 mirrors case 2 for the updated object.
            15 -> {
                val localThis = source
                val jsonObject = localThis.payloadObject()
                val updated = jsonObject?.let {
                    JsonObjectExtensions.getJsonObjectOrNull("updated", it)
                }
                return if (updated != null) {
                    JsonObjectExtensions.toIntMap(updated)
                } else emptyMap<Any?, Any?>()
            }

            else -> {
                // Every other index, including negative ones, converts updated with toStringMap,
                // as case 3 does for created.
                val localThis = source
                val jsonObject = localThis.payloadObject()
                val updated = jsonObject?.let {
                    JsonObjectExtensions.getJsonObjectOrNull("updated", it)
                }
                return if (updated != null) {
                    JsonObjectExtensions.toStringMap(updated)
                } else emptyMap<Any?, Any?>()
            }
        }

    }
}
