package app.message

/**
 * How a sent message is pushed to members: as the channel's push settings say, or not at all (SUPPRESS
 * adds push_option "suppress").
 */
enum class PushOption {
    DEFAULT,
    SUPPRESS,
}
