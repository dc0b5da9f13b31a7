package app.crop

/**
 * Told of a gesture by its name ("PINCH", ...) and where it began.
 */
interface ChannelListener {
    fun onGesture(gesture: String, x: Float, y: Float)
}
