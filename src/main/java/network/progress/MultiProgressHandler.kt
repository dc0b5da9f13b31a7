package network.progress

/** Hands the progress of the files of a multi-file upload to [callback]. */
class MultiProgressHandler(@JvmField val callback: ((MultiProgressEvent) -> Unit)?)
