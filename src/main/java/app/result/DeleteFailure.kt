package app.result

/** The second of a [DeleteResult]'s two outcomes. */
data class DeleteFailure(override val value: Any?) : DeleteResult()
