package service

/**
 * The push side of the chat session's device dependencies (the session manager's first one),
 * sized for [capacity] push registrations at a time.
 */
class PushService(val capacity: Int)
