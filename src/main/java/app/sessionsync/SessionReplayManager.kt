/*
 * Reacts to core session events by starting, ending or tearing down session replay recording,
 * passing each event to executeOrdered under one key. A session start refreshes feature modes,
 * starts monitoring and resets the byte tracker from a counted aggregate. It then marks older
 * RUNNING sessions OFFLINE, records the new one as RUNNING and starts the events handler. A
 * fetched configuration either starts a session when none is set, or deletes every stored session
 * and its metadata. A session end waits on the pending job and queues onStop.
 */
package app.sessionsync

import app.log.Consumer
import app.repro3.ConfigProxy as ConfigurationsUpdater
import app.instabug.core.IncludeToolbarBinding
import app.instabug.core.ServiceLocator
import app.coresession.CoreSessionScope
import app.di3.PreferenceFactory
import app.errorhandling.onError
import app.features2.CoreEvent
import app.features2.FeaturesFetchedEvent
import app.features2.SessionV3Ended
import app.features2.SessionV3Started
import app.listeners3.CombinedCallback
import logging.SrLogger
import app.misc.MultiRoleHolder
import monitoring.SessionReplayConfig
import app.rating.SessionSettings
import app.session6.SessionStore
import app.settings.currentFeatureSettings
import app.threads.OrderedExecutorService
import com.instabug.library.sessionreplay.monitoring.FinalizationException
import com.instabug.library.util.TimeUtils
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

internal class SessionReplayManager(features: IncludeToolbarBinding) : Consumer<CoreEvent> {
    /**
     * Each collaborator is cast from features at construction, so a mismatched type fails with
     * ClassCastException when the manager is created.
     */
    private val sessionEventsHandler = features.eventsHandler as SessionManager2
    private val directoryManager = features.directoryManager as BaseCommand
    private val sessionFileManager = features.fileManager as FileOperation2
    private val executor = features.orderedExecutor as OrderedExecutorService
    private val metadataRepository = features.metadataRepository as SessionMetadataRepository
    private val sessionFileTracker = features.bytesTracker as SessionBytesTracker

    private val recordingController = features.syncController as MultiRoleHolder

    private val configurations = features.configurations as app.listeners3.SessionReplayConfig
    private val configurationUpdater: ConfigurationsUpdater = ServiceLocator.getConfigProxy()
    private val bandwidthGuard = features.bandwidthGuard as ManualLocationRunnable

    // Pending job awaited when a running v3 session ends
    private var pendingSrJob: Future<*>? = null

    // Whether session replay was available when the v3 session started
    private var isSrV3Started: Boolean = false
    private val monitorExecutor = ServiceLocator.monitor.value

    override fun invoke(event: CoreEvent) {
        executor.executeOrdered("SR-ordered-exec") {
            // Events of any other type fall through the when and are ignored.
            when (event) {
                is SessionV3Started -> handleSrV3SessionStarted(event)
                is SessionV3Ended -> handleSrV3SessionEnded()
                is FeaturesFetchedEvent -> handleConfigurationsFetched(event)
            }
        }
    }

    private fun handleSrV3SessionStarted(_event: SessionV3Started) {
        // Later configuration events send this same value to the monitor, not the current
        // availability.
        isSrV3Started = configurations.isSessionReplayAvailable()
        startNewSession(_event)
    }

    private fun startNewSession(event: SessionV3Started) {
        SrLogger.log(2, "New session is starting", "IBG-SR")
        // Refreshed before the availability check so that the check sees the current feature
        // modes.
        refreshFeatureConfigs()
        // Abort when session replay is unavailable
        if (!configurations.isSessionReplayAvailable()) {
            SrLogger.log(
                2,
                "== Feature disabled, aborting starting process",
                "IBG-SR"
            )
            return
        }
        monitorExecutor.startSession(event.sessionId)
        monitorExecutor.onMonitoringEvent(
            SessionReplayConfig(
                configurations,
                isSrV3Started
            )
        )


        val sessionStartTime = event.startTime
        // toUInt wraps negative values; for example, -1 becomes 4294967295.
        val sessionPartialIndex = event.partialId.toUInt()
        val sessionUuid = event.sessionId
        directoryManager.put(sessionUuid)

        // Calculate aggregate bytes count
        val task = FileOperation(
            type = 0
        ).let { directoryManager.executor.submit("SR-dir-exec", SessionFileOperation2(it, directoryManager)) }

        // The tracker's start time is the current wall-clock time, not the event's startTime.
        sessionFileTracker.startTimeMillis = TimeUtils.currentTimeMillis()
        sessionFileTracker.partialIndex = 0
        sessionFileTracker.lastSentBytes = 0
        sessionFileTracker.pendingBytes = 0

        (task.get() as Long?).let { value ->
            if (value != null) {
                // A null count keeps the previous aggregateBytes instead of zeroing it.
                sessionFileTracker.aggregateBytes = value
            }
        }

        // Integer division truncates: 52,428,800 bytes logs as 50MB, and 1,048,575 bytes logs as
        // 0MB.
        SrLogger.log(
            2,
            "== Aggregate bytes count -> ${sessionFileTracker.aggregateBytes / 1024 / 1024}MB(s)",
            "IBG-SR"
        )
        sessionFileTracker.isEnabled = true

        // This runs before the new session's RUNNING row is inserted, and the current session id
        // is filtered out, so the new session is not marked OFFLINE.
        finalizeOldSessions()

        metadataRepository.insertSession(
            uuid = sessionUuid,
            startTime = sessionStartTime,
            partialIndex = sessionPartialIndex,
            status = "RUNNING"
        )

        recordingController.updateSyncState(false)
        sessionEventsHandler.start()
    }

    private fun finalizeOldSessions() = runCatching {
        SrLogger.log(2, "== Finalizing old sessions", "IBG-SR")
        val currentSrSessionUuid =
            metadataRepository.getSessionsByStatus("RUNNING").map { it.uuid }
        // Only RUNNING sessions other than the current one go to the file operation, and each uuid
        // it returns is then set to OFFLINE.
        val currentSessionUuid = SessionStore.currentSession?.id
        (directoryManager.execute(
            FileOperation2(ArrayList(currentSrSessionUuid.filter { it != currentSessionUuid }), sessionFileManager)
        ).get() as List<String>?)?.forEach { uuid ->
            metadataRepository.updateSessionStatus(
                uuid = uuid,
                status = "OFFLINE"
            )
        }
    }.onFailure {
        // A failure is reported to the monitor as FinalizationException and then logged.
        monitorExecutor.onError(FinalizationException("571", "Failed to finalized old SR sessions", it))
    }.onError("Error finalizing old SR sessions")

    private fun handleSrV3SessionEnded() {
        SrLogger.log(2, "Running session ended, waiting on pending logs", "IBG-SR")
        // Blocks until any pending job finishes, then clears it so that a later end does not wait
        // on it again.
        pendingSrJob?.get()
        pendingSrJob = null
        // onStop is queued as a separate ordered task instead of being called inline.
        executor.executeOrdered("SR-ordered-exec") {
            sessionEventsHandler.onStop()
        }
    }

    private fun handleConfigurationsFetched(event: FeaturesFetchedEvent) {
        SrLogger.log(
            2,
            "Features configurations fetched, processing new configurations",
            "IBG-SR"
        )
        // JSONObject throws on a malformed response and nothing here catches it, so the rest of
        // the handler is skipped.
        configurations.parseSessionReplayConfig(org.json.JSONObject(event.response))

        monitorExecutor.submitConfig(configurations.isMonitoringAvailable)

        SrLogger.log(2, "== Handling feature configuration changes", "IBG-SR")
        // Refreshed after parsing so that the updater receives the newly parsed configuration.
        refreshFeatureConfigs()
        monitorExecutor.onMonitoringEvent(
            SessionReplayConfig(
                configurations,
                isSrV3Started
            )
        )
        val isFeatureAvailable =
            configurations.isSessionReplayAvailable()
        bandwidthGuard.onFeatureAvailabilityChanged(isFeatureAvailable)
        when {
            isFeatureAvailable && with(CoreSessionScope) {
                SessionSettings.isEnabled()
            } -> {
                // A non-null directory means a session is already set, so no second one is
                // started.
                val firstSrSessionRootDir = directoryManager.get().get()
                if (firstSrSessionRootDir != null) {
                    SrLogger.log(
                        2,
                        "== A session already running, aborting session starting attempt",
                        "IBG-SR"
                    )
                    return
                }
                // Starting needs a current session whose aggregate limit is not reached; otherwise
                // only the log line runs.
                SessionStore.currentSession
                    ?.takeUnless { it.bytesCount.aggregateReached }
                    ?.let { sessionState ->
                        val startedAtUs = sessionState.bytesCount.startTimeMillis //microseconds
                        startNewSession(
                            SessionV3Started(
                                TimeUnit.MICROSECONDS.toMillis(startedAtUs),
                                sessionState.id,
                                sessionState.partialIndex
                            )
                        )
                    } ?: SrLogger.log(
                    2,
                    "== Starting new session is not possible, v3 is not started",
                    "IBG-SR"
                )
            }

            else -> {
                SrLogger.log(
                    2,
                    "== Feature is disabled, cleansing old files",
                    "IBG-SR"
                )
                directoryManager.put(null)
                sessionFileTracker.isEnabled = false
                monitorExecutor.submitTerminateRequest()
                // Delete every stored session directory along with its metadata
                metadataRepository.getAllSessions().map { it.uuid }.forEach { uuid ->
                    directoryManager.execute(
                        SessionFileOperation(uuid, 0)
                    ).get()
                    // Each directory deletion is awaited with get(), so a metadata row is removed
                    // only after its directory's deletion finishes.
                    metadataRepository.deleteSession(uuid)
                }
            }
        }
    }

    /**
     * A null featureModes skips applyModes, but the updater is given the configuration either way.
     */
    private fun refreshFeatureConfigs() = currentFeatureSettings().featureModes?.let { modes ->
        configurations.applyModes(modes.modesMap.toMap())
    }.also {
        configurationUpdater.update(configurations)
    }
}
