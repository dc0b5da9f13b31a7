package runtime

/** A runtime switch read before array copies; off unless set. */
object RuntimeFlags {
    @JvmField
    var flag = false
}
