package stream

import callbacks.ForwardListener

/**
 * The end of a stream that forwards refreshes to its listener.
 */
class StreamEndpoint {
    @JvmField
    var forwardListener: ForwardListener? = null
}
