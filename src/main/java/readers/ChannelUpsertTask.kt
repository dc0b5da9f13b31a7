package readers

/**
 * The step run when a reader has read the bytes it was asked for; kind names the step of the target
 * (e.g. the gzip header callback) it continues.
 */
class ChannelUpsertTask(@JvmField val target: Any?, @JvmField val kind: Int)
