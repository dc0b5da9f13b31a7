package concurrency

/** A registry entry whose work has finished with [result]; its key's cleanup removes it. */
class CompletedEntry(@JvmField val result: Any?) : AttachmentsView()
