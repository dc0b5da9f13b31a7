/*
 * Pulls one page of group channel change logs from the server, writes the changes into the local
 * database and returns them as a ChannelChangeLogsResult. checkValid must pass before a fetch: it
 * needs either a channel sync token or a sync timestamp from tokenDataSource.
 * fetchChangeLogsBlocking sends one request and handles the response in this order: stamp, upsert,
 * reload, delete. Callers page by passing the returned token back in while hasMore is true.
 */
package app.channelsync

import app.channel.StorageTarget
import app.channel.request2.ChangeLogsRequest
import app.request.CommandResult
import app.result.DeleteResult
import app.request.ResultSuccess
import app.util2.getLongOrNull
import app.util2.getStringOrNull
import app.extensions.lookupGroupChannelById
import app.util2.optBoolean
import app.util2.optObjectList
import app.util2.optStringList
import app.groupchannel.ChannelManager
import app.holder.SwitchingHolder
import app.lambda.SessionContext
import app.logging2.Logger2
import app.message.send.BaseSync
import app.params.ChangeLogsParams
import app.socket.SyncMode
import chat.channel.GroupChannel
import com.google.gson.JsonObject
import com.sendbird.android.exception.SendbirdException

internal class ChannelChangeLogsSync(
    context: SessionContext,
    channelManager: ChannelManager,
    val params: ChangeLogsParams,
    val tokenDataSource: SwitchingHolder
) : BaseSync(context, channelManager) {

    private val keepInMemory = false

    var retries = 0
    var initial = true

    @Throws(SendbirdException::class)
    override fun checkValid() {
        super.checkValid()

        Logger2.logFormatted(">> ChannelChangeLogsSync::checkValid()")

        val token = tokenDataSource.getChannelSyncToken()
        val defaultTimestamp: Long = tokenDataSource.getSyncTimestamp()

        // Passes when the token is non-empty or the timestamp is positive. For example, token null
        // with timestamp 5 passes, but token "" with timestamp 0 throws with code 400111.
        if (token != null && token.isNotEmpty() || defaultTimestamp > 0) {
        } else {
            Logger2.logFormatted(
                "token is null or empty (" + tokenDataSource.getChannelSyncToken()
                    .toString() + ") and defaultTimestamp is less than 0 (" + tokenDataSource.getSyncTimestamp() + ")."
            )

            throw SendbirdException("Invalid token and ts", 400111)
        }
    }

    override fun getSyncName(): String {
        return ChannelChangeLogsSync::class.simpleName ?: ""
    }

    @Throws(SendbirdException::class)
    fun fetchChangeLogsBlocking(token: DeleteResult): ChannelChangeLogsResult {

        Logger2.logFormatted("getMyGroupChannelChangeLogsBlocking($token)")

        val commandParams = ChangeLogsRequest(
            token,params,
            sessionContext.currentUser,
            SyncMode.BACK_SYNC)

        commandParams.active = initial
        // requestOrThrow returns either ResultSuccess carrying the JSON response or a
        // CommandResult whose error is rethrown below.
        val syncResult = requestOrThrow(commandParams.apiRequest)

        when (syncResult) {
            is ResultSuccess -> {

                val response = syncResult.value as JsonObject
                channelManager.apply {

                    Logger2.logFormatted("ChannelChangeLogsResult::newInstance(keepInMem=" + keepInMemory + "): $response")
                    // Add a "ts" field in each channel of the "updated" list.
                    val timestamp = response.getLongOrNull("ts")
                    // When "ts" is absent, the updated channels are stored without a stamp; a
                    // missing "updated" list gives an empty list.
                    val updatedFromResponse = response.optObjectList("updated", emptyList())
                    timestamp?.let {
                        updatedFromResponse.forEach { ch ->
                            ch.addProperty("ts", timestamp)
                        }
                    }
                    // Because keepInMemory is false, this writes to the database only. It runs
                    // before the lookup below so that each returned URL can be read back from the
                    // database.
                    val updatedChannelUrls = upsertChannelUrls(
                        updatedFromResponse,
                        if (keepInMemory) StorageTarget.MEMORY_AND_DB else StorageTarget.DB
                    )

                    // URLs whose row cannot be found, or that are not group channels, are dropped.
                    // updatedChannels can therefore be shorter than updatedChannelUrls.
                    val updatedChannels: List<GroupChannel> = updatedChannelUrls
                        .mapNotNull { url -> getDb().lookupGroupChannelById(url) }
                        .filterIsInstance<GroupChannel>()

                    // A missing "deleted" key gives an empty list, so deleteChannels gets nothing
                    // to remove.
                    val deletedChannelUrls = response.optStringList("deleted", emptyList())
                    getDb().deleteChannels(deletedChannelUrls, false)

                    // For example,
                    // {"ts":100,"updated":[a,b],"deleted":["c"],"has_more":true,"next":"t2"}
                    // stamps a and b with 100, stores them and deletes "c". It returns hasMore
                    // true and token "t2". With no "next" the token is null.
                    return ChannelChangeLogsResult(
                        updatedChannels = updatedChannels,
                        updatedChannelUrls = updatedChannelUrls,
                        deletedChannelUrls = deletedChannelUrls,
                        hasMore = response.optBoolean("has_more", false),
                        token = response.getStringOrNull("next"),
                    )
                }
            }

            is CommandResult -> throw syncResult.error
        }
    }

    override fun toString(): String {
        return "ChannelChangeLogsSync(params=$params, tokenDataSource=$tokenDataSource) ${super.toString()}"
    }
}
