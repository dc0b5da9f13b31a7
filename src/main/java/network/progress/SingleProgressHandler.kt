package network.progress

/** Hands a single file upload's progress to [callback]. */
class SingleProgressHandler(@JvmField val callback: ((ProgressEvent) -> Unit)?)
