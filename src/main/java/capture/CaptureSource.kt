package capture

import emitter.CaptureEmitter

/** Starts a pixel copy of the screen, whose outcome goes to the emitter. */
interface CaptureSource {
    fun requestPixelCopy(emitter: CaptureEmitter)
}
