package tasks

/**
 * Runs an action against a store on the store's executor; kind names the action.
 */
class StoreTask(private val kind: Int, private val action: Any?, private val store: Any?) : Runnable {
    override fun run() {
        (action as? Runnable)?.run()
    }
}
