package ibgmedia

/** Tells debuggable apps about deprecated SDK calls they made (made once per process). */
class DeprecationNotifier(val kind: Int) {
    private val notified = HashSet<Int>()

    /** True the first time an API id is seen, so each notice is logged once. */
    @Synchronized
    fun shouldNotify(apiId: Int): Boolean = notified.add(apiId)

    companion object {
        @JvmStatic
        @Volatile
        var instance: DeprecationNotifier? = null
    }
}
