package app.message

/** One value a message form item offers or was answered with. */
internal data class MessageFormOption(val value: String)
