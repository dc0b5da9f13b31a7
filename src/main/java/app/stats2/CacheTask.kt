/*
 * Runs one of two jobs against a StatUploader's collectors, chosen by kind. A kind of 0 flushes
 * every collector's buffer. Any other value, and only while the uploader is ENABLED, passes each
 * registered collector with its config to sendStatsIfPossible.
 */
package app.stats2

import java.util.concurrent.Callable

internal class CacheTask(val owner: StatUploader, val kind: Int) : Callable<Unit> {
    override fun call() {
        when (kind) {
            0 -> {
                val uploader = owner

                uploader.statCollectors
                    .values
                    .forEach { it.buffer.flush() }
            }

            else -> {
                val uploader = owner

                if (uploader.state != StatState.ENABLED) return

                // Send the collected stats of every registered collector.
                uploader.statCollectors.keys.forEach { key ->
                    val config = uploader.getStatConfig(key)
                    // A key with no collector mapped is skipped rather than sent with null.
                    val collector = uploader.statCollectors[key] ?: return@forEach

                    uploader.sendStatsIfPossible(
                        config,
                        collector,
                        true,
                        null
                    )
                }
            }
        }
    }
}
