package app.shake

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Whether screenshots go with the view trees sent for indexing.
 */
object ScreenshotConfig {
    @JvmField
    val enabled = AtomicBoolean(false)
}
