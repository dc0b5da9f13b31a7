package preferences

/** A counter kept for one kind of preference (kind says which). */
class CountPreference(val kind: Int) {
    @Volatile
    var count: Int = 0
        private set

    @Synchronized
    fun increment(): Int = ++count

    @Synchronized
    fun reset() {
        count = 0
    }
}
