package app.dispatch6

import app.events.ComposeEventDispatcher
import app.threads.ExecutorHandle

/**
 * Creates a ComposeEventDispatcher that runs on the shared ordered executor.
 */
object ComposeEventDispatcherProvider : Function0<ComposeEventDispatcher> {

    /**
     * Each call builds a new dispatcher; instances share only the executor taken from
     * ExecutorHandle.
     */
    override fun invoke(): ComposeEventDispatcher = ComposeEventDispatcher(
        ExecutorHandle.getInstance().orderedExecutor,
        "ComposeEventDispatcher",
    )

}
