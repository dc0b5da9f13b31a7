package app.result

/** The first of a [DeleteResult]'s two outcomes. */
data class DeleteSuccess(override val value: Any?) : DeleteResult()
