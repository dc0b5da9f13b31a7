package mirazo

/**
 * What the SDK draws over the app's screen; the service locator makes the one instance
 * (ServiceFactory.SCREEN_OVERLAY).
 */
class ScreenOverlay
