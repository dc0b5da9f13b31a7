/*
 * Walks the pages of a GroupChannelListQuery in back-sync mode and stores each page's channels in
 * the local database. fetchNextBlocking sends one request built from the query, copying
 * initialSync into its active flag. It then writes the response's "next" token and the hasNext
 * flag back into the query, so the query carries the paging state between calls. isRunning stops
 * the loop once the query has no next page or local caching is off.
 */
package app.channelsync

import app.channel.StorageTarget
import app.chat.GroupChannelListQuery
import app.request.CommandResult
import app.request.ResultSuccess
import app.util2.getLongOrNull
import app.util2.optString as getStringOrDefault
import app.util2.optObjectList
import json.putLong
import app.groupchannel.ChannelManager
import app.lambda.SessionContext
import app.logging2.LogTag
import app.logging2.Logger2
import app.message.send.BaseSync
import app.socket.SyncMode
import com.google.gson.JsonObject
import com.sendbird.android.exception.SendbirdException

internal class ChannelSync(
    context: SessionContext,
    channelManager: ChannelManager,
    val query: GroupChannelListQuery,
    val syncTag: String
) : BaseSync(context, channelManager) {

    private val keepInMemory = false
    var initialSync = true

    override fun getSyncName(): String {
        return ChannelSync::class.simpleName ?: ""
    }

    @Throws(SendbirdException::class)
    override fun isRunning(): Boolean {
        Logger2.logWithTag(
            LogTag.CHANNEL_SYNC,
            "lifeCycle: ${lifeCycle?.toString()}, useCache: ${sessionContext.useLocalCaching.get()}, hasNext: ${query.hasNext}"
        )
        // All three must hold, so switching local caching off stops the sync even if the lifecycle
        // is still running.
        return super.isRunning() && sessionContext.useLocalCaching.get() && query.hasNext
    }

    @Throws(SendbirdException::class)
    fun fetchNextBlocking(): ArrayList<String> {
        Logger2.logWithTag(LogTag.CHANNEL_SYNC, ">> ChannelSync[$syncTag]::nextBlocking(). hasNext: ${query.hasNext}, token: ${query.token}")

        val queryParams = query.toCommandParams(sessionContext.currentUser, SyncMode.BACK_SYNC)
        queryParams.isActive = initialSync
        val syncResult = requestOrThrow(queryParams)

        when (syncResult) {
            is ResultSuccess -> {
                val response = syncResult.value as JsonObject
                // A missing "next" becomes "". For example, a last page without "next" sets
                // hasNext to false, so isRunning returns false afterwards. The query's token is
                // still overwritten with "".
                val nextToken = response.getStringOrDefault("next", "")
                if (nextToken.isEmpty()) {
                    query.hasNext = false
                }
                query.token = nextToken
                val timestamp = response.getLongOrNull("ts")
                val channelsFromResponse = response.optObjectList("channels", emptyList())
                // Every channel gets the page's "ts", so the stored rows record the server time of
                // the page they came from.
                channelsFromResponse.forEach { channel ->
                    channel.putLong("ts", timestamp)
                }
                // Returns the URLs of the stored channels; with keepInMemory false they go to the
                // database only.
                return channelManager.upsertChannelUrls(
                    channelsFromResponse,
                    if (keepInMemory) StorageTarget.MEMORY_AND_DB else StorageTarget.DB
                )
            }

            is CommandResult -> throw syncResult.error
        }
    }

    override fun toString(): String {
        return "ChannelSync(query=$query) ${super.toString()}"
    }
}
