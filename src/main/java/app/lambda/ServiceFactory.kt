/*
 * Builds one of three services for ChatClient's lazy fields, chosen by index. Index 0 gives a
 * plain DatabaseHelper after logging a warning. Index 1 gives a RequestManager wired to the
 * owner's context, its command router and the owner itself. Any other index gives a
 * WebSocketClient. invoke never reads the stored provider.
 */
package app.lambda

import app.channel.DatabaseHelper as ChatCache
import app.collections.ScreenshotListener
import connect.WebSocketClient
import app.logging2.LogTag
import app.logging2.Logger2
import app.request.RequestManager
import app.socket.ApiCommandRouter
import kotlin.jvm.internal.Lambda

internal class ServiceFactory(
    val provider: ScreenshotListener,
    val owner: ChatClient,
    val index: Int,
) : Lambda<Any>(0), Function0<Any> {

    @Override
    override fun invoke(): Any {
        return when (index) {
            0 -> {
                Logger2.warnTag(
                    LogTag.DB,
                    "No SqlcipherConfig. try initialize plain db"
                )
                val chatCache = ChatCache()
                chatCache
            }
            1 -> {
                val owner = this.owner
                val requestManager = RequestManager(
                    owner.context,
                    owner.commandRouterLazy.value as ApiCommandRouter,
                    owner
                )
                requestManager
            }
            else -> {
                val webSocketClient = WebSocketClient(owner.context)
                webSocketClient
            }
        }
    }
}
