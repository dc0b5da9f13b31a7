package app.steps

/**
 * What a user step was done on: the step's listener, the view's text (trimmed), the view's class
 * and the screen's class.
 */
class AstrologerAudioViewHolder(
    val listener: Any?,
    val text: String?,
    val viewType: String,
    val contextType: String
)
