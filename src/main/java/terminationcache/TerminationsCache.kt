/*
 * Keeps one shared list of terminations in INSTANCE; get returns null before any put and after
 * invalidate.
 */
package terminationcache

import terminations.Termination

/**
 * The terminations read from the database, kept until invalidated.
 */
class TerminationsCache private constructor() {
    /**
     * Volatile, so get on any thread sees the latest put.
     */
    @Volatile
    private var cached: List<Termination>? = null

    fun get(): List<Termination>? = cached

    fun put(terminations: List<Termination>) {
        cached = terminations
    }

    fun invalidate() {
        cached = null
    }

    companion object {
        @JvmField
        val INSTANCE = TerminationsCache()
    }
}
