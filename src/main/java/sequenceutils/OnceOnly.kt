package sequenceutils

/** The sequence may be iterated once; a second pass throws instead of reading the source again. */
fun <T> Sequence<T>.onceOnly(): Sequence<T> = constrainOnce()
