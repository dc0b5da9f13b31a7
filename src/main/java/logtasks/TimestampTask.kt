package logtasks

import logstore.LogStore

/** Stamps a session's time in the SDK's log (kind 2: the session finished) and writes the log out. */
class TimestampTask(private val time: Long, private val kind: Int, private val store: LogStore) : Runnable {
    override fun run() {
        store.add(if (kind == 2) "session finished at $time" else "session time $time")
        store.flush()
    }
}
