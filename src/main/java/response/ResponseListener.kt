package response

/** Told when a DelayedStopTask's time is up (each time, for a repeating one). */
interface ResponseListener {
    fun onTimeout()
}
