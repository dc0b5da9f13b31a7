package app.compat

/**
 * The receiver that the worker threads' checks (on a background thread, on a blocking thread, off
 * the main thread) are bound to; the checks read only the current thread.
 */
object ChannelType
