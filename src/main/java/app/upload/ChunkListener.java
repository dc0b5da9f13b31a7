package app.upload;

/** Told each chunk read for an upload. */
public interface ChunkListener<T> {
    void onChunkRead(T chunk);
}
