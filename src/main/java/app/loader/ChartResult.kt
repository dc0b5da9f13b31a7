package app.loader

/** Where a loaded image came from. */
enum class ChartResult {
    LOADED_FROM_MEMORY,
    LOADED_FROM_CACHE,
    LOADED_FROM_CONDITIONAL_CACHE,
    LOADED_FROM_NETWORK,
}
