package rxinternal

import app.core.CallbackAdapter
import reporting.ReportUploader

/**
 * A step posted for later, chosen by kind: 20 retries the uploads of the report uploader that
 * owner (an upload callback) holds.
 */
class DelayedTask(private val owner: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            20 -> ((owner as CallbackAdapter).uploader as ReportUploader).uploadPending()
        }
    }
}
