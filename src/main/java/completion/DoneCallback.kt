package completion

/** Told that the work it waits for is done. */
fun interface DoneCallback {
    fun onDone()
}
