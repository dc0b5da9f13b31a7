package app.participant

import app.lambda.SessionContext
import com.google.gson.JsonObject

/**
 * The user who sent a message, as the message carries it.
 */
class Sender(context: SessionContext, obj: JsonObject) : User(context, obj)
