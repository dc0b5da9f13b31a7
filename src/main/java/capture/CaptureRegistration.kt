package capture

import com.instabug.library.invocation.invoker.screenshotcaptorregistery.IBGRegistryScreenCaptureCallback

/** The screen capture callback that the SDK registers on the activities it tracks (API 34+). */
class CaptureRegistration(@JvmField val callback: IBGRegistryScreenCaptureCallback)
