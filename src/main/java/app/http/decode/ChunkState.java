package app.http.decode;

/**
 * Current state of the stream in chunked encoding mode.
 */
public enum ChunkState {
    /**
     * Declaration order fixes the ordinals that ChunkStateMap indexes.
     */
    CHUNK_LEN,
    CHUNK_LEN_CR,
    CHUNK_LEN_CRLF,
    CHUNK,
    CHUNK_CR,
    CHUNK_CRLF,
    COMPLETE,
    ERROR
}
