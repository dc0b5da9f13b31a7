package com.instabug.library.invocation.invoker.screenshotcaptorregistery

import android.app.Activity
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * The screen capture callback registered on activities (API 34+): a screenshot the user takes is
 * passed on to the SDK's capture callback, when one is set.
 */
@RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
class IBGRegistryScreenCaptureCallback(private val callback: (() -> Unit)?) : Activity.ScreenCaptureCallback {
    override fun onScreenCaptured() {
        callback?.invoke()
    }
}
