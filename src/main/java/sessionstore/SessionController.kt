package sessionstore

/** The v3 sessions service, as the dependency provider names it. */
internal typealias SessionController = session.SessionController
