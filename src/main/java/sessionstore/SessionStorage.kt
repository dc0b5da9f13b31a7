package sessionstore

/** The v3 sessions service, as the dependency provider names it. */
typealias SessionStorage = session.SessionStorage
