package screenshot

/**
 * A screenshot being captured and who gets the bitmap.
 */
class ScreenshotCapture(@JvmField var callback: Any?)
