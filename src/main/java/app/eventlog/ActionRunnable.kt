package app.eventlog

/** Helpers of the user action log. */
object ActionRunnable {
    /** [text] cut to at most [maxLength] characters. */
    @JvmStatic
    fun trimString(maxLength: Int, text: String): String =
        if (text.length > maxLength) text.substring(0, maxLength) else text
}
