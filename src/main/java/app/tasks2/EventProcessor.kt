package app.tasks2

import android.content.Context

/** Processes the events waiting in a queue, in the given context. */
fun interface EventProcessor {
    fun process(context: Context)
}
