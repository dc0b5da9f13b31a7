package queries

/** The where-clause argument of the SDK's database helper. */
typealias ListToArrayConverter = app.database.ListToArrayConverter
