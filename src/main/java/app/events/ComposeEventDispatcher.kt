package app.events

import app.threads.ExecutorHandle

/**
 * Dispatches compose events on the shared keyed executor under [key], so they run in order.
 */
class ComposeEventDispatcher(
    val executor: ExecutorHandle.KeyedExecutor,
    val key: String,
)
