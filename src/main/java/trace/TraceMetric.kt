package trace

/** One measured trace: its name and how long it took, in microseconds. */
class TraceMetric(val name: String) {
    var durationUs: Long = 0L
        private set

    fun setDuration(durationUs: Long) {
        this.durationUs = durationUs
    }
}
