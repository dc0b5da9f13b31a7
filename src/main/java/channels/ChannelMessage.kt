package channels

/** A message that came in on a realtime channel: the channel it is for and its body. */
class ChannelMessage(val channelId: String, val body: String?)
