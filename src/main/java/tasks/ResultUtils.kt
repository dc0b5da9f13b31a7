package tasks

/** For a call made for its effect alone: the value it answers is dropped on purpose. */
object ResultUtils {
    @JvmStatic
    fun discard(@Suppress("UNUSED_PARAMETER") value: Any?) {
    }
}
