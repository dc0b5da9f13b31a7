package app.callbacks

import java.io.File

/** A crash report queued for sending: the session it belongs to and its file on disk (deleted once it is enqueued). */
class SessionReport(val sessionId: String, val reportFile: File)
