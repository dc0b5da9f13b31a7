package callbacks

/** A pending call's callback with what to tell it: the listener, the operation, a tag and the result callback. */
class CallbackHolder(
    val listener: Any?,
    val operation: Any?,
    val tag: Any?,
    val callback: Any?,
)
