package lazyvalues

/** A value made on first read (thread-safe) and kept. */
class LazyValue(initializer: () -> Any?) {
    val value: Any? by lazy(initializer)
}
