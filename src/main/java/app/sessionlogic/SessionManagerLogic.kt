package app.sessionlogic

import app.sessionsync.BaseCommand
import app.sessionsync.SRSessionMetadata
import app.sessionsync.SessionFileOperation
import app.sessionsync.SessionMetadataRepository

/**
 * What the session replay sync does with a session it may not send; [kind] 1 (rate limited):
 * the session's metadata and its directory are deleted.
 */
internal class SessionManagerLogic(
    private val kind: Int,
    private val filesDirectory: BaseCommand,
    private val metadataHandler: SessionMetadataRepository,
) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        if (kind != 1) return
        val metadata = data as SRSessionMetadata
        metadataHandler.deleteSession(metadata.uuid)
        filesDirectory.execute(SessionFileOperation(metadata.uuid, 0))
    }
}
