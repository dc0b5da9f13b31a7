package app.core

/** The SDK core's event bus, as the session consumers name it. */
typealias EventBus = events.CoreEventBus
