package network.progress

/** Who is told an upload's progress: a [SingleProgressHandler] or a [MultiProgressHandler]. */
class ProgressListener(@JvmField val handler: Any?)
