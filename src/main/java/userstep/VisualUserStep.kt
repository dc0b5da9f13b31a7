package userstep

/**
 * One visual user step of a session (a screen the user saw): its name, start (epoch
 * microseconds), duration in microseconds (null while it lasts), attributes, and whether the app
 * was in the background.
 */
data class VisualUserStep(
    val name: String?,
    val startTime: Long,
    val durationMicro: Long?,
    val attributes: Map<String, String>?,
    val isBackground: Boolean
)
