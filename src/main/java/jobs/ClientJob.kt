package jobs

/**
 * A job on a client for its owner; kind names it. A Runnable owner is run.
 */
class ClientJob(private val kind: Int, private val owner: Any?, private val client: Any?) : Runnable {
    override fun run() {
        (owner as? Runnable)?.run()
    }
}
