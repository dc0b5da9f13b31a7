package app.bugreport.util

/** The one empty, unmodifiable map that requests without headers, options or params answer. */
object EmptyMaps {
    @JvmField
    val EMPTY: Map<String, String> = emptyMap()

    /** The same map, under the name the Java callers use. */
    @JvmField
    val EMPTY_MAP: Map<String, String> = EMPTY
}
