package app.completion

import app.functional.Predicate

/** Whether a completion may be reported: true while no result has been recorded. */
class CompletionPredicate : Predicate {
    @Volatile
    private var result: Any? = null

    fun complete(value: Any?) {
        result = value ?: Unit
    }

    override fun test(input: Any?): Boolean = result == null
}
