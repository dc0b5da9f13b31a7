package collect

/** Support state for the compact sets: the shared (empty) one. */
object SetSupport {
    @JvmField
    val state = CompactSet.shared
}
