package app.chat

/** Which channels a list keeps by whether they are public; value is what the server takes. */
enum class PublicChannelFilter(val value: String) {
    ALL("all"),
    PUBLIC("public"),
    PRIVATE("private")
}
