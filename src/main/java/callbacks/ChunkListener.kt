package callbacks

import stream.BufferQueue
import stream.StreamSource

/**
 * Told of each chunk of data a stream source received.
 */
interface ChunkListener {
    fun onDataChunk(source: StreamSource, queue: BufferQueue)
}
