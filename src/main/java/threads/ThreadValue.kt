package threads

/** A value per thread, inherited by child threads, starting from the given one. */
class ThreadValue(private val initial: Any?) : InheritableThreadLocal<Any?>() {
    override fun initialValue(): Any? = initial
}
