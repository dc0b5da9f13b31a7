package app.events

/** A flow finished: its name and when (microseconds). */
class CompletionEvent(@JvmField val name: String?, @JvmField val timestamp: Long)
