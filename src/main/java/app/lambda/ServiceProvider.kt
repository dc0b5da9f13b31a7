/*
 * Builds ChatClient's other lazy services by index. Index 0 gives a ChannelManager from the
 * owner's context, request queue, database and stat uploader, which forces those lazies first.
 * Index 1 gives IndexedComponent(17), and index 2 gives a StatUploader. Any other index forces the
 * channel manager before returning IndexedComponent(21).
 */
package app.lambda

import app.channel.DatabaseHelper as ChatCache
import app.groupchannel.ChannelManager
import app.helpers.IndexedComponent
import app.stats2.StatUploader
import kotlin.jvm.internal.Lambda

internal class ServiceProvider(
    val owner: ChatClient,
    val index: Int,
) : Lambda<Any>(0), Function0<Any> {

    @Override
    override fun invoke(): Any {
        return when (index) {
            0 -> {
                val owner = this.owner
                val channelManager = ChannelManager(
                    owner.context,
                    owner.requestQueue(),
                    owner.chatCacheLazy.value as ChatCache,
                    owner.statUploader()
                )
                channelManager
            }
            1 -> {
                val component = IndexedComponent(17)
                ArrayList<Any>()
                component
            }
            2 -> {
                val statUploader = StatUploader(owner.context)
                statUploader
            }
            else -> {
                // The result is discarded; the call only forces the channel manager lazy to build
                // before this component is created.
                owner.channelManager()

                val component = IndexedComponent(21)
                component
            }
        }
    }
}
