package poll

/**
 * Whether a poll takes votes; [value] is the server's text for it.
 */
enum class PollStatus(val value: String) {
    OPEN("open"),
    CLOSED("closed"),
    REMOVED("removed");

    companion object {
        /** The status of the server's text (any case), or null for an unknown one. */
        @JvmStatic
        fun from(value: String?): PollStatus? = values().firstOrNull { it.value.equals(value, ignoreCase = true) }
    }
}
