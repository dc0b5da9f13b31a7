package statsrepo

import com.sendbird.android.internal.stats.BaseStat

/**
 * True for a stat whose type is not among the allowed ones, so removeAll drops it. Mode 0 filters the
 * cached stats, mode 1 the pending ones; both hold stats.
 */
class StatTypeFilter(private val allowedStatTypes: Set<*>, private val mode: Int) : (Any?) -> Boolean {
    override fun invoke(stat: Any?): Boolean {
        val type = (stat as? BaseStat)?.type ?: return mode == 0 && stat == null
        return !allowedStatTypes.contains(type)
    }
}
