package app.session5

/**
 * The session services the seventh and eighth suppliers of [SessionServiceFactory] hand out; nothing
 * asks them for more than themselves yet.
 */
object ChannelListener

object ChannelType
