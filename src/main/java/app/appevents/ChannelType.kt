package app.appevents

import org.json.JSONObject

/**
 * One app event waiting to be sent: its name and its parameters as JSON.
 */
class ChannelType(
    @JvmField val eventName: String,
    @JvmField val jsonObject: JSONObject = JSONObject(),
)
