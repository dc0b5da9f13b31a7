package stream

/**
 * Where stream data comes from; the listener gets each chunk.
 */
interface StreamSource {
    fun setChunkListener(listener: callbacks.ChunkListener?)
}
