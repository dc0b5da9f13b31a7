package app.thread

/** A thread summary change, as the message cache job names it. */
typealias ThreadInfoUpdateEvent = app.tasks2.QueryParams
