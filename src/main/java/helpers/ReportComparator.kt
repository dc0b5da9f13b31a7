package helpers

import errorreport.ErrorDiag

/**
 * Orders error reports newest first; a report without a time goes last.
 */
class ReportComparator(@JvmField val kind: Int) : Comparator<ErrorDiag> {
    override fun compare(o1: ErrorDiag, o2: ErrorDiag): Int {
        val t1 = o1.timestamp
        val t2 = o2.timestamp
        return when {
            t1 == null && t2 == null -> 0
            t1 == null -> 1
            t2 == null -> -1
            else -> t2.compareTo(t1)
        }
    }
}
