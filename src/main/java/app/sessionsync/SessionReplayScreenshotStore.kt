package app.sessionsync

import android.graphics.Bitmap
import compression.ScreenshotCompressor as Compressor
import logging.SrLogger
import app.extensions.errorLogger
import app.image.ImageData
import monitoring.SessionDataTracker as DefaultSessionDataTracker
import monitoring.SessionDataTracker
import reporting.NonFatalReporter
import app.scaling.Logger2
import app.sdklog.InstabugSDKLogger
import app.strings.ErrorMessages
import app.tasks.OrderedTask
import app.threads.OrderedExecutorService
import kotlin.math.ceil

/**
 * Screenshot storage for session replay. Screenshots are scaled down, then
 * written only when session replay screenshots are enabled and the session
 * limits are not reached.
 */
internal class SessionReplayScreenshotStore(
    val sessionReplayStore: SessionReplayStore,
    val scaler: Logger2,
    val sessionReplayDirectory: BaseCommand,
    val dataProvider: Compressor,
    val executor: OrderedExecutorService,
    val loggingController: SessionBytesTracker,
    loggingMonitor: DefaultSessionDataTracker,
) {
    val loggingMonitor: SessionDataTracker = loggingMonitor

    /**
     * Scales down the screenshot bitmap and schedules the screenshot for
     * storage on the ordered executor.
     *
     * @param log The screenshot data to store
     */
    fun saveScreenshot(log: ImageData) {
        runCatching {
            log.bitmap = log.bitmap?.let { bitmap ->
                val width = bitmap.width
                val height = bitmap.height
                // Example: 1080x2400 with minDimension 320 gives a quarter of 270x600. 270 is
                // under 320, so ratio = 320 / 1080 and the result is 320x711. A source whose
                // smaller side is below minDimension gets a ratio above 1 and is enlarged.
                var newWidth = width * 0.25
                var newHeight = 0.25 * height
                val minSize = scaler.minDimension
                // Keep the smaller side at the minimum size when a quarter would be too small
                if (newWidth < minSize || newHeight < minSize) {
                    val ratio = minSize / (if (width > height) height else width)
                    newWidth = width * ratio
                    newHeight = height * ratio
                }
                Bitmap.createScaledBitmap(bitmap, newWidth.toInt(), newHeight.toInt(), true)
            }
            // Scheduled even when the bitmap is null. That case is rejected later with status 256.
            executor.executeOrdered(
                name = "SR-ordered-exec",
                task = OrderedTask(7, this, log)
            )
        }.onFailure { err ->
            val errorMsg = ErrorMessages.withCause(
                "Something went wrong while saving session replay screenshot",
                err
            )
            // Failures are reported as non-fatal and logged, never thrown to the caller.
            NonFatalReporter.report(0, errorMsg, err)
            InstabugSDKLogger.e("IBG-Core", errorMsg, err)
        }

    }

    companion object {
        /**
         * Stores a screenshot if it passes all validation checks.
         *
         * Order:
         * 1. Store the screenshot's log unless it is already stored
         * 2. Check if session replay logging is enabled
         * 3. Check if screenshots capture is enabled in the configuration
         * 4. Check the aggregate limit
         * 5. Check the maximum screenshots size per session
         * 6. Check that the screenshot has a bitmap
         * 7. Save the screenshot file
         */
        @JvmStatic
        fun storeScreenshotLog(
            store: SessionReplayScreenshotStore, log: ImageData
        ) {
            // Step 1: Store the log first
            val logStored = log.isLogStored || store.sessionReplayStore.storeLog(log)

            // Same status codes as the log store, plus 256 for a missing bitmap. The bitmap check
            // comes last, so limit statuses take precedence.
            val summary = store.loggingController.let { controller ->
                when {
                    !controller.isEnabled -> 64
                    "SCREENSHOT" != "SCREENSHOT" -> 64
                    !controller.configurations.isReproScreenshotsCaptureEnabled() -> 64
                    controller.isAggregateLimitReached() -> 129
                    // The default of 2 MB caps screenshot bytes at 2097152 per session. The check
                    // runs before writing, so the last screenshot may cross it.
                    controller.pendingBytes >=
                        ceil(controller.configurations.maxSessionScreenshotsMb * 1024f * 1024f).toLong() -> {
                        SrLogger.log(
                            2,
                            "Screenshots storing blocked (Max screenshots/session size reached)",
                            "IBG-SR"
                        )
                        130
                    }
                    log.bitmap == null -> 256
                    else -> 32
                }
            }

            // The status is tracked for every attempt, whether or not the file is saved.
            store.loggingMonitor.trackScreenshotStatus(summary)

            // Step 7: Only save the screenshot file if all previous checks passed
            if (logStored && summary == 32) {
                // The file is saved only if the screenshot's log was stored, even when every check
                // passed.
                runCatching {
                    val writtenBytes = store.sessionReplayDirectory.executor.submit(
                        "SR-dir-exec",
                        SessionFileOperation2(
                            store.sessionReplayDirectory,
                            FileOperation2(log, store.dataProvider),
                            1
                        )
                    ).get() as Long?

                    if (writtenBytes != null) {
                        // Only screenshot file bytes count toward pendingBytes. Log bytes are
                        // tracked separately in lastSentBytes.
                        store.loggingController.pendingBytes += (writtenBytes)
                    }
                }.onFailure { error ->
                    store.loggingMonitor.trackError(error)
                }.errorLogger(
                    message = "Error while storing screenshot in SR",
                    tag = "IBG-SR"
                )
            }
        }

    }
}
