/*
 * Sends a fixed channel and message to whichever listener it is given; both mode branches make the
 * same onMessage call.
 */
package connect

class BroadcastMessageAction(
    private val channel: String,
    private val message: String,
    private val mode: Int,
) : Function1<MessageListener, Unit> {
    override fun invoke(listener: MessageListener): Unit =
        when (mode) {
            0 -> listener.onMessage(channel, message)
            else -> listener.onMessage(channel, message)
        }
}
