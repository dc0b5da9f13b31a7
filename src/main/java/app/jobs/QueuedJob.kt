package app.jobs

/** A job waiting in a sender's queue: its name and the data it sends. */
class QueuedJob(val name: String, val data: Any?)
