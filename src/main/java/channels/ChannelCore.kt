package channels

/**
 * What a channel needs to release the elements it could not deliver: the handler each undelivered
 * element is given to.
 */
interface ChannelCore {
    val undeliveredElementHandler: (Any?) -> Unit
}
