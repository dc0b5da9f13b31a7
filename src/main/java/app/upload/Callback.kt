package app.upload

import app.sessionsync.SRSessionMetadata
import app.sessionsync.SessionDir
import app.sessionsync.SessionManager2
import com.instabug.library.networkv2.RequestResponse
import requests.RequestCallbacks

/**
 * Answers the upload of a session's replay file: [kind] 1 its logs, any other kind its screenshots.
 * Sent logs move the session on to its screenshots and are deleted; sent screenshots end its sync.
 * A failure leaves the status as it is, so the file is sent again on the next sync.
 */
internal class Callback(
    private val metadata: SRSessionMetadata,
    private val manager: SessionManager2,
    private val files: SessionDir,
    private val kind: Int
) : RequestCallbacks<RequestResponse, Throwable> {

    override fun onSucceeded(result: RequestResponse) {
        val next = if (kind == 1) "READY_FOR_SCREENSHOTS_SYNC" else "SYNCED"
        manager.metadataHandler.updateSessionStatus(metadata.uuid, next)
        metadata.status = next
        (if (kind == 1) files.getLogsFile() else files.getScreenshotsZip()).takeIf { it.exists() }?.delete()
    }

    override fun onFailed(error: Throwable) {
        android.util.Log.w("SessionReplay", "Session ${metadata.uuid} upload failed", error)
    }
}
