package sessionevents

/** Session event: the app came to the foreground, so a session starts (or goes on). */
class ChannelUpsertType
