/*
 * Runs one upload pass for sessions in the READY_FOR_SYNC state, scheduled as an async CORE job.
 * It reads a capped batch, collects extra per-session data from plugin handlers, loads experiments
 * and feature flags by session serial, and flattens each session into a map of short keys. Keys
 * whose value is identical across the batch become shared request params, and the rest go per
 * session into the ses array. A rate-limit gate, cached weakly in the service locator, can end the
 * pass before the request is built.
 */
package app.async

import app.callbacks.SessionSyncCallback
import app.config.CacheSettings
import app.core.InstabugFacade as CoreFacade
import app.core.JobRunner
import app.diagnostics.ErrorReporter
import app.featureflags.featuresFlagsAsJson
import app.instabug.core.ServiceLocator
import app.ratelimit.FeatureInfo
import app.ratelimit.RateLimitGate
import app.ratelimit.FeatureInfo as RateLimitedFeature
import app.ratelimit.RateLimiter
import app.session3.FeatureData
import app.session3.SessionExperiments
import app.session3.SessionState
import app.session3.StitchingState
import app.session6.SessionLogger
import app.sessionsync.CrashSyncRequestModels2
import app.sessionsync.SessionReplayServiceLocator
import app.rating.SessionSettings
import app.state.DeviceInfoUtils
import app.state.DeviceStateUtils
import app.threads.ExecutorHandle
import app.util.JsonUtils
import com.instabug.library.networkv2.NetworkManager
import java.lang.ref.WeakReference
import net.ellazo.Header2
import net.ellazo.RequestBuilder
import net.ellazo.SessionsEndpoint
import org.json.JSONArray
import org.json.JSONObject

/** Batches ready sessions and submits them to the configured session sync endpoint. */
internal object SessionSyncer2 : JobRunner() {
    // Rate limiting for sync requests, weakly cached in the service locator
    fun getRateLimiter(): RateLimitGate {
        // The gate is looked up by class name in the service locator's weak map; once the referent
        // is collected, the next call builds a new gate and stores it again.
        val instances = ServiceLocator.weakInstances
        (instances[RateLimitGate::class.java.name]?.get() as RateLimitGate?)?.let { return it }
        val feature = RateLimitedFeature.V3_SESSION
        // The lambda passes the ids it receives from the gate to
        // SessionRepositories.deleteSessions, which clears plugin data first and then the store
        // rows.
        return RateLimitGate(RateLimiter(feature.featureName), { SessionRepositories.deleteSessions(it as List<String>) }, feature).also {
            instances[RateLimitGate::class.java.name] = WeakReference(it)
        }
    }

    override fun start() {
        // start only schedules the pass; syncSessions itself runs synchronously on whatever thread
        // calls it.
        runAsync("CORE", Runnable { syncSessions() })
    }

    /** Executes a single sync attempt for sessions that are ready to be sent upstream. */
    fun syncSessions() {
        val sessionStore = SessionRepositories.sessionStore
        // maxSessions caps the batch, so with 50 ready sessions and a cap of 20, one pass reads at
        // most 20 of them.
        val batchSize = SessionRepositories.configStore.maxSessions
        val sessions =
            sessionStore.getSessions(SessionState.READY_FOR_SYNC, batchSize).takeIf { it.isNotEmpty() }

        if (!sessions.isNullOrEmpty()) {
            SessionLogger.logDebug("IBG-Core", "Synced a batch of ${sessions.size} session/s.")
        } else {
            SessionLogger.logDebug("IBG-Core", "No sessions ready for sync. Skipping...")
            // An empty result ends the pass before any plugin, store or network work.
            return
        }

        val batch = sessions.takeIf { it != null }!!

        val sessionSerialList: List<Long> = batch.map { it.sessionSerial }
        val sessionList =
            batch.map {
                it.uuid
            }
        // Async collect session data from other modules
        val keys: List<Map<String, FeatureData>> =
            runCatching {
                // Each handler collects on the executor with its own copy of the uuid list, and
                // the futures are awaited in order. If any collection or cast fails, the whole
                // result becomes an empty list, so no session in this pass gets module data.
                com.instabug.library.core.plugin.PluginsManager
                    .getSessionDataHandlers()
                    .map { controller -> ExecutorHandle.submit { controller.collectSessionData(ArrayList(sessionList)) } }
                    .map { future -> future.get() as Map<String, FeatureData> }
            }.onFailure {
                val message = "couldn't collect data from other modules ${it.message}"
                ErrorReporter.report(0, message, it)
                SessionLogger.logErrorWithCause("IBG-Core", message, it)
            }.getOrDefault(emptyList())

        // Module data keys are never merged into the common session data
        keys
            .asSequence()
            .flatMap { it.values }
            .mapNotNull { it.featureName }
            .toSet()
            .let { SessionRepositories.sessionKeyStore.addDoNotSerializeKeys(it) }

        // Failures here and in the feature-flag query below are reported and replaced by an empty
        // map, so sessions are still sent without that data.
        val sessionModuleData =
            runCatching {
                val experimentStore = SessionRepositories.experimentStore
                experimentStore.getExperimentsAssociatedWithSessions(sessionSerialList)
            }.onFailure {
                val message = "something went wrong while querying experiments${it.message}"
                ErrorReporter.report(0, message, it)
                SessionLogger.logErrorWithCause("IBG-Core", message, it)
            }.getOrNull().orEmpty()

        val featureFlags =
            runCatching {
                SessionRepositories.featureFlagStore.getFeatureFlagsAssociatedWithSessions(sessionSerialList)
            }.onFailure {
                val message = "Something went wrong while querying features flags${it.message}"
                ErrorReporter.report(0, message, it)
                SessionLogger.logErrorWithCause("IBG-Core", message, it)
            }.getOrNull().orEmpty()

        val syncableSessions =
            batch.map { session ->
                val experimentsData = sessionModuleData[session.sessionSerial]
                val featuresFlags = featureFlags[session.sessionSerial]
                // Each plugin map is looked up by the session uuid; plugins with no entry for it
                // contribute nothing, and entries with a null featureName are dropped in the next
                // line.
                val moduleData: List<FeatureData> = keys.mapNotNull { it[session.uuid] }
                val externalData: List<Pair<String, JSONObject>> = moduleData.mapNotNull { data -> data.featureName?.let { Pair(it, data.featureData) } }

                val sessionData: MutableMap<String, Any> = hashMapOf()

                // uu, os, de, id, s2s, d and sre are always set; the other fields are added only
                // when present, non-empty or not a sentinel.
                sessionData["uu"] = session.userData.uuid
                session.userData.userEmail?.takeIf { it.isNotEmpty() }?.let {
                    sessionData["uem"] = it
                }
                session.userData.userName?.takeIf { it.isNotEmpty() }?.let {
                    sessionData["un"] = it
                }
                // Serialized JSON strings holding an empty array or object are treated as absent,
                // so "[]" or "{}" never reaches the payload.
                session.userData.userEvents?.takeIf { it != "[]" && it != "{}" }?.let {
                    sessionData["ue"] = it
                }
                session.userData.customAttributes?.takeIf { it != "[]" && it != "{}" }?.let {
                    sessionData["ca"] = it
                }
                sessionData["os"] = session.appData.os
                sessionData["de"] = session.appData.device
                session.appData.appVersion?.let { sessionData["av"] = it }
                session.appData.sdkVersion?.let { sessionData["sv"] = it }
                session.appData.appToken?.let { sessionData["at"] = it }
                session.appData.locale?.let { sessionData["lc"] = it }
                session.appData.screenSize?.let { sessionData["sz"] = it }
                // -1 marks an unknown time, so a session with foregroundTime -1 has no fs key at
                // all rather than a negative value.
                session.times.foregroundTime.takeIf { it != -1L }?.let { sessionData["fs"] = it }
                session.times.backgroundTime.takeIf { it != -1L }?.let { sessionData["bs"] = it }
                session.productionUsage?.appendTo(sessionData)

                sessionData["id"] = session.uuid
                sessionData["s2s"] = session.s2s
                // Background sessions carry no ss key; other sessions get true for SESSION_LEAD
                // and false for any other state.
                if (session.stitchingState != StitchingState.BACKGROUND_SESSION) {
                    sessionData["ss"] = session.stitchingState == StitchingState.SESSION_LEAD
                }
                sessionData["d"] = session.duration
                session
                    .pid
                    .takeIf { it != -1 }
                    ?.let {
                        // -1 means no pid; any other int is widened as unsigned, so a pid stored
                        // as -2 is sent as 4294967294.
                        sessionData["pid"] = it.toLong() and 0xFFFFFFFFL
                    }
                session.referrerPath?.let { sessionData["rp"] = it }
                sessionData["sre"] = session.sre

                experimentsData?.let { experiments ->
                    val sessionLog = SessionLogger.toExperimentsJson(experiments)
                    sessionLog.takeIf { it != null }?.let { sessionData["exp"] = it }
                }

                when (CacheSettings().mode) {
                    // Feature flags to be added to the session attribute in the array mode
                    1 -> {
                        // Mode 1 sends the flags as a separate ff string, and only when the flag
                        // array is non-empty.
                        featuresFlags?.takeIf { it.length() > 0 }?.let {
                            sessionData["ff"] = featuresFlagsAsJson(it).toString()
                        }
                    }
                    2 -> {
                        // Experiments with feature flags or simply experiments snapshot
                        if (experimentsData != null) {
                            // Mode 2 folds flags into the experiment list instead; when the
                            // session has no experiments, its flags are not sent at all.
                            val experimentsWithFlags =
                                mutableListOf<String>().apply {
                                    addAll(experimentsData.experiments.map { it.toString() })
                                    featuresFlags?.let {
                                        val formattedFF =
                                            (0 until it.length()).map { index ->
                                                val obj = it.optJSONObject(index)
                                                val key = obj.optString("key")
                                                // A flag with key dark and value on becomes "dark ->
                                                // on"; an empty or missing value leaves just "dark".
                                                val value = obj.optString("value").takeIf { it.isNotEmpty() }?.let { " -> ${obj.optString("value")}" }.orEmpty()
                                                "$key$value"
                                            }
                                        addAll(formattedFF)
                                    }
                                }
                            val updatedExperiment =
                                SessionExperiments(
                                    experimentsData.sessionSerial,
                                    experimentsWithFlags,
                                    experimentsData.droppedCount,
                                )
                            val sessionLog = SessionLogger.toExperimentsJson(updatedExperiment)
                            sessionLog.takeIf { it != null }?.let { sessionData["exp"] = it }
                        }
                    }
                }

                // Plugin data goes in last under its featureName, so it overwrites a built-in key
                // of the same name.
                sessionData.putAll(externalData)
                sessionData
            }

        // Keys with the same value in every session are sent once for the whole batch
        val commonSessionData =
            syncableSessions
                .map { it.keys }
                .flatten()
                .distinct()
                .mapNotNull { key ->
                    val values = syncableSessions.map { session -> session[key] }
                    // A key is shared only when it is not on the do-not-serialize list and every
                    // session holds the same value. A key missing from some session yields a null
                    // next to a value, so it stays per session. In a single-session batch, every
                    // other key becomes shared, including id.
                    if (!SessionKeyStore.doNotSerializeOnNetworkAttributes.contains(key) &&
                        values.distinct().size == 1 &&
                        values.size == syncableSessions.size
                    ) {
                        // The !! holds because the key came from at least one session and all
                        // values are equal, so none of them can be null.
                        Pair(key, values.first()!!)
                    } else {
                        null
                    }
                }.toMap()

        val batchData =
            syncableSessions.map {
                it.filterKeys { key -> !commonSessionData.containsKey(key) }
            }
        val uuids =
            syncableSessions.mapNotNull {
                // uuids come from the full maps, so every id is listed even when id ended up in
                // the shared data.
                it["id"] as String?
            }

        CrashSyncRequestModels2(
            commonSessionData,
            batchData,
            uuids,
        ).run {
            // The replay manager is told that a batch is ready before the rate-limit check, so it
            // is notified even on passes that send nothing.
            SessionReplayServiceLocator.replayManager.onSessionsBatchReady()
            // A true result from the gate ends the pass without building or sending the request.
            if (getRateLimiter().tryRun(sessionIds)) {
                return
            }
            val sessionSettings = SessionSettings
            val sessionsSyncRequest =
                RequestBuilder().apply {
                    url = SessionsEndpoint
                    method = "POST"
                    // The dropped-sessions count is logged and sent as dsc only when it is above
                    // zero.
                    sessionSettings.droppedSessionsCount().takeIf { it > 0 }?.let {
                        val log =
                            "$it sessions have been dropped due to reaching sessions " +
                                "storage limit. Please contact support for more information."
                        SessionLogger.logWarning("IBG-Core", log)
                        addParam(Header2("dsc", it))
                    }
                    commonSessionData
                        .forEach { (key, value) ->
                            addParam(Header2(key, JsonUtils.toJsonValue(value)))
                        }
                    encodeBody = true
                    val context = CoreFacade.getApplicationContext()
                    addParam(
                        Header2("dst", DeviceStateUtils.getDeviceType(context)),
                    )
                    addParam(Header2("bid", DeviceInfoUtils.getAppIdentifier(context)))
                    // ses holds one JSON object per session from the model's sessionsData, with
                    // each value converted the same way as the shared params.
                    addParam(
                        Header2(
                            "ses",
                            JSONArray(
                                sessionsData.map { session ->
                                    session.map { (key, value) -> Pair(key, JsonUtils.toJsonValue(value)) }.toMap()
                                },
                            ),
                        ),
                    )
                    if (sessionSettings.isDebugModeEnabled()) {
                        addHeader(Header2("IBG-APM-DEBUG-MODE", "true"))
                        addParam(Header2("dm", true))
                    }
                    shouldLog = true
                }.build()
            // The callback gets the same session ids that the rate gate was given.
            NetworkManager.newInstance().doRequestOnSameThread(
                1,
                sessionsSyncRequest,
                SessionSyncCallback(sessionIds),
            )
        }
    }
}
