package app.text

/** Joins a message and a value into one text, the way string concatenation does. */
object ConcurrentMapHelper {

    /** [text] followed by [value]'s toString; a null on either side reads "null". */
    @JvmStatic
    fun concat(text: String?, value: Any?): String = text + value
}
