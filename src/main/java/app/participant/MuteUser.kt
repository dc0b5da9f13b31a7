package app.participant

import app.lambda.SessionContext
import com.google.gson.JsonObject

/** A user who is muted or banned in a channel, with how they are restricted. */
class MuteUser(context: SessionContext, obj: JsonObject, restrictionType: MuteAction) : User(context, obj) {
    val restrictionInfo = RestrictionInfo(restrictionType)
}
