package app.screenshot.config

/**
 * Marks a holder of the screenshot and user-steps settings that the SDK core hands out.
 */
interface ScreenshotConfigProvider
