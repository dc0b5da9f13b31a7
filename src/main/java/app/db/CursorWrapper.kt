package app.db

/** The query cursor of the SDK's database helper. */
typealias CursorWrapper = app.storage.CursorWrapper
