package app.text

/**
 * Fills a %s pattern with arguments.
 */
class MessageFormatter(private val pattern: String) {
    fun format(args: Any?): String = when (args) {
        is Array<*> -> String.format(pattern, *args)
        else -> String.format(pattern, args)
    }
}
