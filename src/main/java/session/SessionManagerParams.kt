package session

import android.content.Context
import app.lambda.SessionContext

/** What the chat session's services are built from: the application context and the SDK's session context. */
class SessionManagerParams(val applicationContext: Context, val settings: SessionContext)
