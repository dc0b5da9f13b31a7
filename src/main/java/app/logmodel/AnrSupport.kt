package app.logmodel

/** The lock under which log records are handed to the log distributor. */
object AnrSupport
