package util

/** The one-element lists the chat code builds for a single channel, url or message. */
object Lists {
    @JvmStatic
    fun <T> listOf(element: T): List<T> = java.util.Collections.singletonList(element)
}
