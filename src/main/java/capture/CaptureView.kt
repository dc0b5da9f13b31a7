package capture

/** The screen a capture is shown on (its presenter is told when the capture is done). */
interface CaptureView
