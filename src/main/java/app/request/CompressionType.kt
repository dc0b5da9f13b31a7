package app.request

/** How request bodies to the chat API are compressed. */
enum class CompressionType {
    NONE,
    GZIP,
}
