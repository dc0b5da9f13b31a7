package app.database

/** The where-clause argument under the name the session-replay store gives it. */
typealias QueryArg = ListToArrayConverter
