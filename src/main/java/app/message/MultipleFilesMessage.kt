/*
 * Models a message that carries several files, built from server JSON and written back out in the
 * same shape. Each entry of the "files" array becomes a MultipleFilesItem, and optional create
 * params are restored through the shared Gson instance. Serialization tags the message as a FILE
 * type with an extra multiple-files flag. It writes every file with its auth flag, URL, name,
 * type, size and thumbnails. Create params are offered for sending only while the message has not
 * come from the server.
 */
package app.message

import app.groupchannel.ChannelManager
import app.lambda.SessionContext
import chat.channel.MessageType as MessageTypeEnum
import app.util2.addCollection
import app.util2.addIfNotNull
import app.util2.getJsonObjectOrNull
import app.util2.optObjectList
import com.google.gson.JsonObject
import com.sendbird.android.params.BaseMessageCreateParams
import com.sendbird.android.params.MultipleFilesMessageCreateParams
import app.gson.GsonHolder
import json.toJsonArray

internal class MultipleFilesMessage : BaseMessage {
    /**
     * Filled only by the JSON constructor, and an absent "files" array leaves it empty.
     */
    val files: ArrayList<MultipleFilesItem> = arrayListOf()
    val params: MultipleFilesMessageCreateParams?

    constructor(context: SessionContext, channelManager: ChannelManager, obj: JsonObject) : super(
        context,
        channelManager,
        obj
    ) {
        val filesJson = obj.optObjectList("files", emptyList())
        // Each JSON object in "files" maps to one item in the same order.
        files.addAll(filesJson.map { MultipleFilesItem(context, it) })

        val paramsObj = getJsonObjectOrNull("params", obj)
        // Without a "params" object this stays null, so messageCreateParams is null too.
        params =
            if (paramsObj != null) GsonHolder.gson.fromJson(
                paramsObj,
                MultipleFilesMessageCreateParams::class.java
            ) else null
    }

    override fun toJson(): JsonObject {
        return super.toJson().apply {
            addProperty("type", MessageTypeEnum.FILE.value)
            // The type alone matches a single-file message, and this flag is what tells the two
            // apart in the JSON.
            addProperty("is_multiple_files_message", true)
            addCollection(
                "files",
                files.toList().map { item ->
                    JsonObject().apply {
                        addProperty("require_auth", item.requireAuth)
                        addProperty("url", item.url)
                        // Per-file keys here are file_name, file_type and file_size, unlike the
                        // name, type and size keys of a single file message's "file" object.
                        addProperty("file_name", item.fileName)
                        addProperty("file_type", item.fileType)
                        addProperty("file_size", item.fileSize)
                        add(
                            "thumbnails",
                            item.thumbnails.map { it.toJson() }.toJsonArray()
                        )
                    }
                }
            )
            // The "params" key is left out entirely when there are no params, instead of being
            // written as null.
            addIfNotNull("params", params?.let { GsonHolder.gson.toJsonTree(it) })
        }
    }

    override val messageCreateParams: BaseMessageCreateParams?
        get() = if (sendingStatus.isFromServer()) {
            null
        } else {
            params
        }
}
