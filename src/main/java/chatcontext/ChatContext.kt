package chatcontext

import app.lambda.SessionContext

/** What the chat handlers run in: the session (its current user, ...). */
class ChatContext(val session: SessionContext)
