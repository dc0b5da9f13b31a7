/*
 * Runs session replay sync as a background job. start and onStop both queue the same TaskRunnable
 * on the "CORE" runner. featureState combines the session replay feature's RateLimiter with
 * SessionManagerLogic into one gate. deleteSession removes a session that has no files from both
 * the metadata repository and the files directory.
 */
package app.sessionsync

import app.listeners3.CombinedCallback as Configurations
import app.core.JobRunner as SessionHandler
import app.ratelimit.RateLimiter as FeatureAvailability
import app.ratelimit.FeatureInfo
import app.ratelimit.RateLimitGate as FeatureState
import com.instabug.library.networkv2.NetworkManager
import app.sessionlogic.SessionManagerLogic
import app.tasks.TaskRunnable
import app.model2.Logger2

internal class SessionManager2(
    val networkManager: NetworkManager,
    val metadataHandler: SessionMetadataRepository,
    val filesDirectory: BaseCommand,
    val configurations: Configurations
) : SessionHandler() {
    val featureState =
        FeatureState(
            FeatureAvailability(FeatureInfo.SESSION_REPLAY.featureName),
            SessionManagerLogic(1, filesDirectory, metadataHandler),
            FeatureInfo.SESSION_REPLAY
        )

    override fun start() {
        // runAsync only queues the TaskRunnable, so start returns without waiting for any sync
        // work.
        runAsync("CORE", TaskRunnable(this, 4))
    }

    // A replay session's end: the sessions ready by then are synced as at start
    fun onStop() = start()

    /**
     * The metadata record is deleted first, then file operation 0 runs for the same uuid.
     */
    fun deleteSession(metadata: SRSessionMetadata) {
        with(metadata) {
            Logger2.log(3, "No logs or screenshots found for session $uuid, deleting...", null)
            metadataHandler.deleteSession(uuid)
            filesDirectory.execute(SessionFileOperation(uuid, 0))
        }
    }
}
