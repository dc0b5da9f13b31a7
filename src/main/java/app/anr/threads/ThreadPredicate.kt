/*
 * Matches threads: kind 0 accepts the given thread or the main thread, and other kinds accept only
 * the given thread.
 */
package app.anr.threads

import app.model2.CoreConfigHolder

class ThreadPredicate(
    private val thread: Thread,
    private val kind: Int
) : (Thread) -> Boolean
{
    override fun invoke(t: Thread): Boolean = when (kind) {
        0 -> CoreConfigHolder.isMain(t) || t == thread
        else -> t == thread
    }
}
