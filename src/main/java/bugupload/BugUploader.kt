package bugupload

import android.content.Context
import bugdb.BugDbCache
import bugs.Bug
import bugs.BugState
import bugsettings.BugSettings
import values.StateValues

/**
 * Uploads bug reports one at a time: after the report and its logs, the attachments; isUploading is set
 * while one is in flight.
 */
class BugUploader {
    private val pending = ArrayList<Bug>()

    /**
     * Queues the bug's attachments; its state moves to ATTACHMENTS_READY_TO_BE_UPLOADED and is stored.
     */
    fun uploadAttachments(bug: Bug, context: Context?) {
        bug.state = BugState.ATTACHMENTS_READY_TO_BE_UPLOADED
        val values = StateValues(1)
        values.put("bug_state", bug.state.name, true)
        if (bug.id != null) {
            BugDbCache.update(bug.id, values)
        }
        synchronized(pending) { pending.add(bug) }
    }

    fun onUploadFinished() {
        isUploading = false
    }

    companion object {
        @JvmStatic
        @Volatile
        var isUploading: Boolean = false

        @JvmStatic
        val settings: BugSettings
            get() = BugSettings
    }
}
