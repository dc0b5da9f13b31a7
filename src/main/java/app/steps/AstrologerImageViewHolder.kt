package app.steps

/**
 * A user step: when it happened, its gesture ("TAP", "SWIPE", ...), the sentence describing it and
 * what it was done on ([event]).
 */
class AstrologerImageViewHolder {
    var timestamp: Long = 0L
    private var gestureName: String? = null

    val gesture: String?
        get() = gestureName
    var description: String? = null
    var listener: Any? = null
    var event: AstrologerAudioViewHolder? = null

    fun setGesture(gesture: String) {
        gestureName = gesture
    }
}
