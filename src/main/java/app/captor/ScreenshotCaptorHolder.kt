package app.captor

import app.misc.MultiKindHolder

/** Takes a screenshot for a capture request (the callback in b, the activity in c). */
interface ScreenshotCaptorHolder {
    fun onMessage(captureRequest: MultiKindHolder)
}
