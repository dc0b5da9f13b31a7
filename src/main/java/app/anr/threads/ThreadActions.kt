/*
 * A single function class that dispatches on kind, exposed through the companion as typed lambdas:
 * a terminated-state check, a main-thread check, a no-op StringBuilder consumer and a wrapper that
 * nests a JSONObject under "thread".
 */
package app.anr.threads

import app.model2.CoreConfigHolder
import org.json.JSONObject

class ThreadActions(
    private val kind: Int
) : (Any?) -> Any?
{
    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic val terminatedCheck: (Thread) -> Boolean = ThreadActions(0) as (Thread) -> Boolean
        @JvmStatic val mainCheck: (Thread) -> Boolean = ThreadActions(1) as (Thread) -> Boolean
        @JvmStatic val emptyConsumer: (StringBuilder) -> Unit = ThreadActions(2) as (StringBuilder) -> Unit
        @JvmStatic val threadWrapper: (JSONObject) -> JSONObject = ThreadActions(3) as (JSONObject) -> JSONObject
    }

    /**
     * Any kind above 2 takes the wrapper branch, and an argument of the wrong type throws
     * ClassCastException at its cast.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> (p1 as Thread).state == Thread.State.TERMINATED
        1 -> CoreConfigHolder.isMain(p1 as Thread)
        2 -> {}
        else -> JSONObject()
            .put("thread", p1 as JSONObject)
    }
}
