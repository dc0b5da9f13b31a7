package database

/** The SDK core's database helper. */
typealias DatabaseHelper = app.database.DatabaseHelper
