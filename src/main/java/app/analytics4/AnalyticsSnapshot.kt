/*
 * Groups the screenshot capture and drop counters with per-error-code counters, each held in an
 * AtomicInteger.
 */
package app.analytics4

import java.util.concurrent.atomic.AtomicInteger

internal class AnalyticsSnapshot(
    val screenShotCaptureCount: AtomicInteger = AtomicInteger(),
    val screenShotDroppedCount: AtomicInteger = AtomicInteger(),
    val capturedErrorCodes: MutableMap<String, AtomicInteger> = linkedMapOf()
)
