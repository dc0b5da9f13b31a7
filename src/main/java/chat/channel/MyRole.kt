package chat.channel

/** The current user's role in a channel; value is what the server sends and the sender JSON keeps. */
enum class MyRole(val value: String) {
    OPERATOR("operator"),
    NONE("none")
}
