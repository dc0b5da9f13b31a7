/*
 * Lazy condition over an OpenChannelRequest: it reads continuousFetch for index 0 and hasNext for
 * any other index.
 */
package app.channel.request2

class FlagSupplier(private val request: OpenChannelRequest, private val flag: Int) : Function0<Boolean> {
    override fun invoke(): Boolean = when (flag) {
        0 -> request.continuousFetch
        else -> request.hasNext
    }
}
