package app.session4

import app.attachments.AttachmentHandler

/** Posted on the core bus when a session has started (or its wait timed out) for [owner]. */
data class SessionTask(val tag: Int, val owner: AttachmentHandler)
