package app.wrappers

import app.selector.DownloadRequest

/** A step posted to an I/O loop, by kind: kind 28 reads the next chunk of a file being streamed. */
class TaskWrapper(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            28 -> (target as DownloadRequest).readNext()
            else -> throw IllegalArgumentException("Unknown task kind $kind")
        }
    }
}
