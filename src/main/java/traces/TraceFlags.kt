package traces

/**
 * Which start-up traces are reported (core-cp-init, cr-cp-init, apm-cp-init, builder-main,
 * builder-bg): every trace is allowed until it is switched off.
 */
object TraceFlags {

    private val disabled = java.util.Collections.synchronizedSet(HashSet<String>())

    @JvmStatic
    fun isAllowedHost(traceName: String): Boolean = traceName !in disabled

    @JvmStatic
    fun setAllowed(traceName: String, allowed: Boolean) {
        if (allowed) disabled.remove(traceName) else disabled.add(traceName)
    }
}
