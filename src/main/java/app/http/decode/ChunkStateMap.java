/*
 * Holds a static table, filled once when the class loads, that turns a ChunkState ordinal into a
 * case number. CHUNK_LEN, CHUNK_LEN_CR, CHUNK, CHUNK_CR, CHUNK_CRLF and COMPLETE map to 1 through
 * 6, while CHUNK_LEN_CRLF and ERROR keep the array default of 0.
 */
package app.http.decode;

/**
 * Lookup table from {@link ChunkState} ordinals to switch case indices.
 */
public abstract class ChunkStateMap {
    public static final int[] $SwitchMap$app$http$decode$ChunkState = new int[ChunkState.values().length];

    static {
        // Each assignment has its own try, so a constant missing at run time, which raises
        // NoSuchFieldError, leaves only that slot at 0 and does not stop the class from loading.
        try {
            $SwitchMap$app$http$decode$ChunkState[ChunkState.CHUNK_LEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$http$decode$ChunkState[ChunkState.CHUNK_LEN_CR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$http$decode$ChunkState[ChunkState.CHUNK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$http$decode$ChunkState[ChunkState.CHUNK_CR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$http$decode$ChunkState[ChunkState.CHUNK_CRLF.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$http$decode$ChunkState[ChunkState.COMPLETE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
