package app.participant

/**
 * A member's state in a group channel; [value] is the "state" the server sends.
 */
enum class MemberState(val value: String) {
    NONE("none"),
    INVITED("invited"),
    JOINED("joined"),
    LEFT("left");

    companion object {
        /** NONE for a missing or unknown value. */
        @JvmStatic
        fun from(value: String?): MemberState = values().firstOrNull { it.value.equals(value, ignoreCase = true) } ?: NONE
    }
}
