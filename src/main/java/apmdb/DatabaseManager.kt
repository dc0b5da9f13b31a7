package apmdb

/** The SDK's database manager, which hands out connections to the SDK's database. */
typealias DatabaseManager = app.support3.DatabaseManager
