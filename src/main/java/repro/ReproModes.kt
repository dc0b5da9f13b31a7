package repro

/**
 * The repro-steps modes the host app chose at build time, as option flags (pairs of feature id
 * and mode); configure with null or no flags keeps the last ones.
 */
class ReproModes private constructor() {
    @Volatile
    var modes: Map<Int, Int> = emptyMap()
        private set

    fun configure(optionFlags: IntArray?) {
        if (optionFlags == null || optionFlags.isEmpty()) return
        val map = LinkedHashMap<Int, Int>()
        var i = 0
        while (i + 1 < optionFlags.size) {
            map[optionFlags[i]] = optionFlags[i + 1]
            i += 2
        }
        modes = map
    }

    companion object {
        @JvmStatic
        val instance = ReproModes()
    }
}
