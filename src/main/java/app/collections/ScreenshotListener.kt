package app.collections

/**
 * The screenshot hook handed to the capture pipeline and to the chat client's service set-up;
 * the base hook observes nothing, subclasses override what they watch.
 */
open class ScreenshotListener
