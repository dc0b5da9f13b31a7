package app.reporting

import app.crashreport.ReportingHelper

/**
 * A disk step of the crash reporter's user data: kind 0 writes the user id when it changed since
 * the last write (the reference's mark), then clears the mark.
 */
class ReportingTask(@JvmField val metadata: ReportingHelper, @JvmField val kind: Int) : Runnable {
    override fun run() {
        val marked = BooleanArray(1)
        val userId = synchronized(metadata.userIdRef) {
            val id = metadata.userIdRef.get(marked)
            if (marked[0]) metadata.userIdRef.set(id, false)
            id
        }
        if (!marked[0]) return
        metadata.userIdFile.parentFile?.mkdirs()
        metadata.userIdFile.writeText(userId ?: "")
    }
}
