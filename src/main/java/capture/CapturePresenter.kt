package capture

/** Presents a capture flow; told when the capture (screenshot saved, ...) has finished. */
interface CapturePresenter {
    fun onCaptureFinished()
}
