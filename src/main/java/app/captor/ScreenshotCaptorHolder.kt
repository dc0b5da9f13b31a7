package app.captor

import com.google.firebase.messaging.m_2

/** Takes a screenshot for a capture request (the callback in b, the activity in c). */
interface ScreenshotCaptorHolder {
    fun onMessage(captureRequest: m_2)
}
