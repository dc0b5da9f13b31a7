package app.core.misc

/**
 * An object of the SDK core whose runtime class the APM config maps to (apm.config.ObjectToKClass).
 */
interface CoreObject
