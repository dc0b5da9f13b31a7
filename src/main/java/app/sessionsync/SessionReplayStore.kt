package app.sessionsync

import logging.SrLogger
import app.extensions.getOrLogError
import app.image.Log2
import monitoring.SessionDataTracker as DefaultSessionDataTracker
import monitoring.SessionDataTracker
import app.threads.OrderedExecutorService
import com.instabug.library.util.TimeUtils
import java.util.concurrent.TimeUnit
import kotlin.math.ceil

/**
 * Storage for session replay logs. A log is written only when session replay
 * and its log type are enabled, the session limits are not reached and the
 * number of logs in the current sampling interval allows it.
 */
internal class SessionReplayStore(
    val executor: OrderedExecutorService,
    val filesDirectory: BaseCommand,
    val loggingController: SessionBytesTracker,
    loggingMonitor: DefaultSessionDataTracker,
) {
    val loggingMonitor: SessionDataTracker = loggingMonitor

    /**
     * Stores a log if it passes all validation checks.
     *
     * Order:
     * 1. Check if session replay logging is enabled
     * 2. Check if the log type is enabled in the configuration
     * 3. Check the aggregate limit
     * 4. Check the maximum logs size per session
     * 5. Check the maximum number of logs per sampling interval
     * 6. Store the log
     *
     * @param log The log to store
     * @return true if stored, false otherwise
     */
    fun storeLog(log: Log2): Boolean {
        // Status codes: 64 disabled or type off, 129 aggregate limit, 130 session size limit, 131
        // cool down, 32 accepted.
        val summary = when {
            // Step 1: Logging disabled
            !loggingController.isEnabled -> 64

            else -> {
                val config = loggingController.configurations
                // Unknown log types count as not available and are rejected with 64.
                val isFeatureAvailable = when (log.getLogType()) {
                    "SCREENSHOT" -> config.isScreenshotsLoggingEnabled()
                    "NETWORK_LOG" -> config.networkEnabled && config.networkAvailable
                    "USER_STEP" -> config.userStepsEnabled && config.userStepsAvailable
                    "IBG_LOG" -> config.instabugLogEnabled && config.instabugLogAvailable
                    else -> false
                }
                when {
                    // Step 2: Log type not enabled
                    !isFeatureAvailable -> 64

                    // Step 3: Aggregate limit reached
                    loggingController.isAggregateLimitReached() -> 129

                    // Step 4: Logs size of this session reached its maximum
                    loggingController.lastSentBytes >= ceil(config.maxSessionMb * 1024f * 1024f).toLong() -> {
                        // The size check compares bytes already written against the session cap,
                        // so the log that crosses the cap is still accepted.
                        SrLogger.log(2, "Logs storing blocked (Max logs/session size reached)", "IBG-SR")
                        130
                    }

                    else -> {
                        // Step 5: Start a new sampling interval once the current one has passed
                        if (TimeUtils.currentTimeMillis() - loggingController.samplingStartTime >=
                            TimeUnit.SECONDS.toMillis(config.samplingRate.toLong())
                        ) {
                            // The window is reset before the count check, so the first log after a
                            // window expires is always counted against a fresh limit. With
                            // defaults this allows 500 logs per 30 seconds.
                            loggingController.samplingStartTime = TimeUtils.currentTimeMillis()
                            loggingController.partialIndex = 0
                        }
                        if (loggingController.partialIndex >= config.maxLogs) {
                            SrLogger.log(2, "Logs/Screenshots storing is on cool down", "IBG-SR")
                            131
                        } else {
                            // All validations passed
                            32
                        }
                    }
                }
            }
        }

        // Every log is tracked with its status, including rejected ones, before the early return.
        loggingMonitor.trackLog(log, summary)

        // Only store if all validations passed
        if (summary != 32) {
            return false
        }

        // Append the log to the session's logs file
        val stored = runCatching {
            val runTransformation = LogFileOperation(log)
            val task = SessionFileOperation2(filesDirectory, runTransformation, 1)
            // Blocks until the directory task finishes. A null result means nothing was written
            // and the counters stay unchanged.
            val writtenBytes = filesDirectory.executor.submit("SR-dir-exec", task).get() as Int?
            if (writtenBytes != null) {
                // Counters advance only after a successful write, so failed writes use no sampling
                // quota or session bytes.
                loggingController.partialIndex++
                loggingController.lastSentBytes += writtenBytes

                true
            } else {
                false
            }
        }

        // Errors are tracked and then logged, and the method returns false instead of throwing.
        stored.onFailure { error ->
            loggingMonitor.trackError(error)
        }

        return stored.getOrLogError(
            default = false,
            message = "Error while storing log in SR",
            tag = "IBG-SR"
        )
    }
}
