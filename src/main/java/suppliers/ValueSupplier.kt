package suppliers

/** Produces a value when asked (a preference write or read, ...). */
fun interface ValueSupplier {
    fun run(): Any?
}
