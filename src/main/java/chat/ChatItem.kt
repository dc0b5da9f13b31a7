package chat

/**
 * One message of a chat session, tied to the session's id.
 */
class ChatItem(@JvmField var sessionId: String?, @JvmField val body: String?)
