package app.recording

/**
 * Forwards a recording encoder's events to [listener]; with no listener set they are dropped.
 */
class EncoderCallbackHandler {
    @JvmField
    var listener: EncoderListener? = null
}
